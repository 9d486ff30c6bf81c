/*
 * Supplies PreferencesManager instances to Dagger from three providers: a Context and two
 * SharedPreferences. create() wraps the providers in a factory. Each get() call then reads all
 * three providers and passes the values to newInstance, which calls the PreferencesManager
 * constructor directly. The factory caches nothing, so every get() builds a new manager.
 */
package com.application.pokecardex.managers;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesManager_Factory implements Factory<PreferencesManager> {
  public final Provider<Context> contextProvider;

  /**
   * Both preference providers have the SharedPreferences type, so only their position tells them
   * apart. Swapping these two arguments in create() or in the constructor would still compile and
   * would quietly swap the two stores.
   */
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<SharedPreferences> defaultPreferencesProvider;

  public PreferencesManager_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.defaultPreferencesProvider = defaultPreferencesProvider;
  }

  @Override
  public PreferencesManager get() {
    // Values are passed in constructor order: context, then preferences, then default preferences.
    return newInstance(contextProvider.get(), preferencesProvider.get(), defaultPreferencesProvider.get());
  }

  public static PreferencesManager_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> defaultPreferencesProvider) {
    return new PreferencesManager_Factory(contextProvider, preferencesProvider, defaultPreferencesProvider);
  }

  public static PreferencesManager newInstance(Context context, SharedPreferences preferences,
      SharedPreferences defaultPreferences) {
    return new PreferencesManager(context, preferences, defaultPreferences);
  }
}
