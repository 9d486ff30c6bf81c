/*
 * Provider of the Context. get() goes through proxyProvideContext, which calls the module's
 * provideContext each time and rejects a null result.
 */
package com.application.pokecardex.dagger;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the Context given by the module's provideContext.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
    // Holds the module only; nothing is fetched until get() is called.
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvideContext(module);
  }

  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(ApplicationModule instance) {
    // Throws a NullPointerException on a null from the module, so consumers never receive a null
    // Context from here.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
