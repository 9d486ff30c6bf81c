/*
 * Supplies the OkHttp HttpLoggingInterceptor by calling EnvModule.createLoggingInterceptor on each
 * get(). It takes no inputs and keeps no instance, so every call builds a new interceptor unless
 * the binding is scoped.
 */
package com.application.pokecardex.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Factory for HttpLoggingInterceptor, built by the module's createLoggingInterceptor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnvModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  /**
   * Module whose createLoggingInterceptor sets up the interceptor.
   */
  public final EnvModule module;

  public EnvModule_ProvideHttpLoggingInterceptorFactory(EnvModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return proxyProvideHttpLoggingInterceptor(module);
  }

  public static EnvModule_ProvideHttpLoggingInterceptorFactory create(EnvModule module) {
    return new EnvModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(EnvModule instance) {
    // A null interceptor from the module makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createLoggingInterceptor());
  }
}
