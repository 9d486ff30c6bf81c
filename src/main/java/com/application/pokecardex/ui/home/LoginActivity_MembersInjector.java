/*
 * Fills the dependency fields of a LoginActivity. The constructor, or create, only stores seven
 * providers, and nothing is requested from them until injectMembers runs. injectMembers calls
 * get() on each provider once and hands the value to a public static setter that writes one field.
 * The base-class preferences field goes through BaseActivity_MembersInjector instead. The setters
 * are public and static so another injector can reuse them for a subclass, as this class reuses
 * the base injector's setter.
 */
package com.application.pokecardex.ui.home;

import android.content.SharedPreferences;
import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.database.dao.AjoutsDao;
import com.application.pokecardex.database.repository.SelectionRaretesRepository;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * This is the first of two SharedPreferences providers, and it feeds the field declared on the
   * base activity. Because defaultPreferencesProvider has the same type, swapping the first and
   * fourth arguments still compiles and gives each field the other's preferences.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ServiceAPI> serviceAPIProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<AjoutsDao> ajoutsDaoProvider;

  /**
   * This has the same type as ajoutsDaoProvider, so only the argument position tells them apart.
   * Swapping the fifth and sixth arguments of the constructor or create compiles and gives the
   * activity the two DAOs the wrong way round.
   */
  private final Provider<AjoutsDao> japanAjoutsDaoProvider;

  private final Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider;

  public LoginActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<ServiceAPI> serviceAPIProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<SharedPreferences> defaultPreferencesProvider, Provider<AjoutsDao> ajoutsDaoProvider, Provider<AjoutsDao> japanAjoutsDaoProvider, Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.serviceAPIProvider = serviceAPIProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.ajoutsDaoProvider = ajoutsDaoProvider;
    this.japanAjoutsDaoProvider = japanAjoutsDaoProvider;
    this.selectionRaretesRepositoryProvider = selectionRaretesRepositoryProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface so callers depend
   * only on that type.
   */
  public static MembersInjector<LoginActivity> create(Provider<SharedPreferences> preferencesProvider, Provider<ServiceAPI> serviceAPIProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<SharedPreferences> defaultPreferencesProvider, Provider<AjoutsDao> ajoutsDaoProvider, Provider<AjoutsDao> japanAjoutsDaoProvider, Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider) {
    return new LoginActivity_MembersInjector(preferencesProvider, serviceAPIProvider, preferencesManagerProvider, defaultPreferencesProvider, ajoutsDaoProvider, japanAjoutsDaoProvider, selectionRaretesRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Every call asks each provider again, so injecting the same activity twice may hand different
    // objects, depending on the provider. The writes do not read one another, so their order
    // carries no rule.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectServiceAPI(instance, serviceAPIProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectDefaultPreferences(instance, defaultPreferencesProvider.get());
    injectAjoutsDao(instance, ajoutsDaoProvider.get());
    injectJapanAjoutsDao(instance, japanAjoutsDaoProvider.get());
    injectSelectionRaretesRepository(instance, selectionRaretesRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.home.LoginActivity.serviceAPI")
  public static void injectServiceAPI(LoginActivity instance, ServiceAPI serviceAPI) {
    instance.serviceAPI = serviceAPI;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.home.LoginActivity.preferencesManager")
  public static void injectPreferencesManager(LoginActivity instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * The method name and the field it writes differ. The string in InjectedFieldSignature names the
   * real field, here defaultSharedPreferences.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.home.LoginActivity.defaultSharedPreferences")
  public static void injectDefaultPreferences(LoginActivity instance, SharedPreferences defaultPreferences) {
    instance.defaultSharedPreferences = defaultPreferences;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.home.LoginActivity.ajoutsDao")
  public static void injectAjoutsDao(LoginActivity instance, AjoutsDao ajoutsDao) {
    instance.ajoutsDao = ajoutsDao;
  }

  /**
   * Writes ajoutsJapDao, not a field named after the method.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.home.LoginActivity.ajoutsJapDao")
  public static void injectJapanAjoutsDao(LoginActivity instance, AjoutsDao japanAjoutsDao) {
    instance.ajoutsJapDao = japanAjoutsDao;
  }

  /**
   * The value is assigned as given, with no null check here.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.home.LoginActivity.selectionRaretesRepository")
  public static void injectSelectionRaretesRepository(LoginActivity instance, SelectionRaretesRepository selectionRaretesRepository) {
    instance.selectionRaretesRepository = selectionRaretesRepository;
  }
}
