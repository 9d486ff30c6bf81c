/*
 * Provider of the Application. get() asks the module each time and passes the result through a
 * null check, with no caching of its own.
 */
package com.application.pokecardex.dagger;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the Application given by the module's provideApplication.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return proxyProvideApplication(module);
  }

  /**
   * Same as calling the constructor.
   */
  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static Application proxyProvideApplication(ApplicationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, instead
    // of passing null on to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
