/*
 * Supplies a SharedPreferences to Dagger. It follows the default-preferences factory but calls
 * providePreferences, so both bindings are built from the same kind of Context input.
 */
package com.application.pokecardex.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesModule_ProvidePreferencesFactory
    implements Factory<SharedPreferences> {
  public final PreferencesModule module;

  public final Provider<Context> contextProvider;

  public PreferencesModule_ProvidePreferencesFactory(PreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call fetches the Context again and returns the module's result after the null check in
    // the helper.
    return proxyProvidePreferences(module, contextProvider.get());
  }

  public static PreferencesModule_ProvidePreferencesFactory create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvidePreferencesFactory(module, contextProvider);
  }

  /**
   * Static helper used by get(). The module's result goes through Preconditions.checkNotNullFromProvides.
   */
  public static SharedPreferences proxyProvidePreferences(PreferencesModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(context));
  }
}
