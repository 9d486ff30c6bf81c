/*
 * Provides the MutableLiveData pro flag through PreferencesModule.provideProActive. Each get()
 * builds a new LiveData holding false, so all observers see the same flag only when the binding is
 * scoped.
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
public final class PreferencesModule_ProvideProActiveFactory implements Factory<MutableLiveData<Boolean>> {
  /**
   * Module whose provideProActive is called each time.
   */
  public final PreferencesModule module;

  public PreferencesModule_ProvideProActiveFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<Boolean> get() {
    return proxyProvideProActive(module);
  }

  public static PreferencesModule_ProvideProActiveFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvideProActiveFactory(module);
  }

  public static MutableLiveData<Boolean> proxyProvideProActive(PreferencesModule instance) {
    // A null from the module makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProActive());
  }
}
