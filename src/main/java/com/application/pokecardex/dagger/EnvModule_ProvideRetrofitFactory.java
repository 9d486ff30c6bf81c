/*
 * Supplies Retrofit to Dagger by pulling an OkHttpClient and a Gson from their providers and
 * handing both, with the stored EnvModule, to the static helper.
 */
package com.application.pokecardex.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnvModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  public final EnvModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The Gson from this provider becomes the body converter of the built Retrofit, so its settings
   * decide how JSON maps to objects.
   */
  public final Provider<Gson> gsonProvider;

  public EnvModule_ProvideRetrofitFactory(EnvModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client is fetched before the Gson; both are
    // fetched anew on every call.
    return proxyProvideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static EnvModule_ProvideRetrofitFactory create(EnvModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new EnvModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  /**
   * Static helper usable without a factory. The module's Retrofit is passed through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Retrofit proxyProvideRetrofit(EnvModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.createRetrofit(okHttpClient, gson));
  }
}
