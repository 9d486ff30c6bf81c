/*
 * Supplies a SharedPreferences to Dagger. get() asks its provider for a Context and passes it,
 * with the stored PreferencesModule, to the static helper, which calls provideDefaultPreferences
 * and rejects a null result.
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
public final class PreferencesModule_ProvideDefaultPreferencesFactory
    implements Factory<SharedPreferences> {
  public final PreferencesModule module;

  public final Provider<Context> contextProvider;

  public PreferencesModule_ProvideDefaultPreferencesFactory(PreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // No caching here: each call asks the Context provider again and calls the module again.
    return proxyProvideDefaultPreferences(module, contextProvider.get());
  }

  public static PreferencesModule_ProvideDefaultPreferencesFactory create(
      PreferencesModule module, Provider<Context> contextProvider) {
    // Gives the same result as the constructor; the module and provider are kept exactly as
    // passed.
    return new PreferencesModule_ProvideDefaultPreferencesFactory(module, contextProvider);
  }

  /**
   * Static helper mirroring get(). The module's result is passed through Preconditions.checkNotNullFromProvides.
   */
  public static SharedPreferences proxyProvideDefaultPreferences(PreferencesModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultPreferences(context));
  }
}
