/*
 * Supplies the PokecardexAPI to Dagger. get() takes a Retrofit from its provider and passes it,
 * with the stored EnvModule, to the static helper, where Retrofit builds the interface
 * implementation.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.networking.PokecardexAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnvModule_PokecardexAPIFactory implements Factory<PokecardexAPI> {
  public final EnvModule module;

  public final Provider<Retrofit> retrofitProvider;

  public EnvModule_PokecardexAPIFactory(EnvModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PokecardexAPI get() {
    // Every get() makes a fresh Retrofit lookup and a fresh create() call; any reuse depends on
    // how the provider is scoped, not on this factory.
    return proxyProvidePokecardexApi(module, retrofitProvider.get());
  }

  public static EnvModule_PokecardexAPIFactory create(EnvModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EnvModule_PokecardexAPIFactory(module, retrofitProvider);
  }

  /**
   * Static helper usable without a factory instance. The module's result is passed through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PokecardexAPI proxyProvidePokecardexApi(EnvModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.createPokecardexApi(retrofit));
  }
}
