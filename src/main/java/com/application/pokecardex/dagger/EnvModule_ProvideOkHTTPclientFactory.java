/*
 * Supplies the OkHttpClient to Dagger. get() fetches a HttpLoggingInterceptor from its provider
 * and passes it, with the stored EnvModule, to the static helper, which calls createOkHttpClient
 * and rejects a null result.
 */
package com.application.pokecardex.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings("unchecked")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnvModule_ProvideOkHTTPclientFactory implements Factory<OkHttpClient> {
  public final EnvModule module;

  public final Provider<HttpLoggingInterceptor> interceptorProvider;

  public EnvModule_ProvideOkHTTPclientFactory(EnvModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call builds a new client with the module's 60-second connect and 3-minute read
    // timeouts; nothing here caches it.
    return proxyProvideOkHttpClient(module, interceptorProvider.get());
  }

  public static EnvModule_ProvideOkHTTPclientFactory create(EnvModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new EnvModule_ProvideOkHTTPclientFactory(module, interceptorProvider);
  }

  /**
   * Static helper sharing the module call with get(). The result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static OkHttpClient proxyProvideOkHttpClient(EnvModule instance,
      HttpLoggingInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.createOkHttpClient(interceptor));
  }
}
