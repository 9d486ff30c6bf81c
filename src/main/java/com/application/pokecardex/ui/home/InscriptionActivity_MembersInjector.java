/*
 * Fills InscriptionActivity's fields in a fixed order. injectMembers first sets preferences
 * through BaseActivity_MembersInjector, then serviceAPI through its own static method. Each value
 * is taken from its provider at that call.
 */
package com.application.pokecardex.ui.home;

import android.content.SharedPreferences;
import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.networking.ServiceAPI;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class InscriptionActivity_MembersInjector implements MembersInjector<InscriptionActivity> {
  /**
   * Supplies the preferences field, written through BaseActivity_MembersInjector.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ServiceAPI> serviceAPIProvider;

  public InscriptionActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<ServiceAPI> serviceAPIProvider) {
    this.preferencesProvider = preferencesProvider;
    this.serviceAPIProvider = serviceAPIProvider;
  }

  public static MembersInjector<InscriptionActivity> create(Provider<SharedPreferences> preferencesProvider, Provider<ServiceAPI> serviceAPIProvider) {
    return new InscriptionActivity_MembersInjector(preferencesProvider, serviceAPIProvider);
  }

  @Override
  public void injectMembers(InscriptionActivity instance) {
    // Uses the base activity's injector for preferences, then sets this class's own serviceAPI.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectServiceAPI(instance, serviceAPIProvider.get());
  }

  /**
   * Names the exact field this method writes.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.home.InscriptionActivity.serviceAPI")
  public static void injectServiceAPI(InscriptionActivity instance, ServiceAPI serviceAPI) {
    instance.serviceAPI = serviceAPI;
  }
}
