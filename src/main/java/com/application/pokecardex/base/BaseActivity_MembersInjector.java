/*
 * Sets BaseActivity's preferences field from a provider. injectMembers asks the provider for a
 * value on every call and assigns it straight to the field. The static injectPreferences makes the
 * same assignment for callers that already hold a value.
 */
package com.application.pokecardex.base;

import android.content.SharedPreferences;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  public BaseActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<SharedPreferences> preferencesProvider) {
    return new BaseActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // There is a new get() for each activity injected; whether all activities share one store
    // depends on the provider.
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.application.pokecardex.base.BaseActivity.preferences")
  public static void injectPreferences(BaseActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
