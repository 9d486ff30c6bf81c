/*
 * Supplies ServiceAPI instances to Dagger from a PokecardexAPI, a Context and a
 * PreferencesManager. create() stores the three providers. Each get() reads every provider once
 * and passes the values to newInstance, which calls the ServiceAPI constructor. Callers that
 * already hold the three objects can call newInstance directly and skip the providers.
 */
package com.application.pokecardex.networking;

import android.content.Context;

import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceAPI_Factory implements Factory<ServiceAPI> {
  public final Provider<PokecardexAPI> apiProvider;

  public final Provider<Context> contextProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public ServiceAPI_Factory(Provider<PokecardexAPI> apiProvider, Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ServiceAPI get() {
    // No instance is cached here, so every call returns a new ServiceAPI.
    return newInstance(apiProvider.get(), contextProvider.get(), preferencesManagerProvider.get());
  }

  public static ServiceAPI_Factory create(Provider<PokecardexAPI> apiProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ServiceAPI_Factory(apiProvider, contextProvider, preferencesManagerProvider);
  }

  public static ServiceAPI newInstance(PokecardexAPI api, Context context,
      PreferencesManager preferencesManager) {
    return new ServiceAPI(api, context, preferencesManager);
  }
}
