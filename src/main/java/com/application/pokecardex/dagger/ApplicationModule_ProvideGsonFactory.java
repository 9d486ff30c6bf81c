/*
 * Provider of Gson. Each get() calls the module's provideGson through the null check, and since
 * that method builds a new Gson, each get() from this factory returns a fresh one.
 */
package com.application.pokecardex.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the Gson given by the module's provideGson.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideGsonFactory implements Factory<Gson> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideGsonFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return proxyProvideGson(module);
  }

  public static ApplicationModule_ProvideGsonFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGsonFactory(module);
  }

  public static Gson proxyProvideGson(ApplicationModule instance) {
    // A null from the module would throw a NullPointerException here rather than reach the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
