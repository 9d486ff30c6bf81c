/*
 * Provides the MutableLiveData plus flag by calling PreferencesModule.providePlusActive. Every
 * get() yields a new LiveData set to false; a single flag shared by all observers needs a scoped
 * binding.
 */
package com.application.pokecardex.dagger;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesModule_ProvidePlusActiveFactory implements Factory<MutableLiveData<Boolean>> {
  /**
   * Module whose providePlusActive is called each time.
   */
  public final PreferencesModule module;

  public PreferencesModule_ProvidePlusActiveFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<Boolean> get() {
    return proxyProvidePlusActive(module);
  }

  public static PreferencesModule_ProvidePlusActiveFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvidePlusActiveFactory(module);
  }

  public static MutableLiveData<Boolean> proxyProvidePlusActive(PreferencesModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePlusActive());
  }
}
