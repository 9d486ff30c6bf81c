/*
 * Fills BaseFragment's eleven injected fields: the repositories, ServiceAPI, AjoutsManager, both
 * preference stores, PreferencesManager, three subjects and AppRaterManager. Each provider passed
 * to the constructor backs exactly one field. injectMembers asks every provider for a value in
 * turn and hands it to the matching static setter, which assigns the field directly. The static
 * setters can also be called alone by code that already has a value in hand.
 */
package com.application.pokecardex.base;

import android.content.SharedPreferences;
import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The shared preferences go to sharedPreferences, the default ones to settingsPreferences, and the filters, unsaved filters and filter result subjects to stateSubject, selectionSubject and loadingSubject.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Providers are held rather than values, so each injection asks again; whether fragments share
   * an instance is up to each provider.
   */
  private final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  private final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  private final Provider<ServiceAPI> serviceAPIProvider;

  private final Provider<AjoutsManager> ajoutsManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * BehaviorSubject is used as a raw type, so its element type is not checked here and any subject
   * provided is accepted.
   */
  private final Provider<BehaviorSubject> filtersProvider;

  private final Provider<BehaviorSubject> filtersNotSavedProvider;

  private final Provider<BehaviorSubject> cardsFilterResultProvider;

  private final Provider<AppRaterManager> appRaterManagerProvider;

  /**
   * Argument order matters. The two SharedPreferences providers share a type, and so do the three
   * BehaviorSubject ones. Swapping two of them still compiles but sends their values to each
   * other's fields, for example the default store into sharedPreferences.
   */
  public BaseFragment_MembersInjector(Provider<AjoutsRepository> ajoutsRepositoryProvider, Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider, Provider<ServiceAPI> serviceAPIProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<SharedPreferences> preferencesProvider, Provider<SharedPreferences> defaultPreferencesProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<BehaviorSubject> filtersProvider, Provider<BehaviorSubject> filtersNotSavedProvider, Provider<BehaviorSubject> cardsFilterResultProvider, Provider<AppRaterManager> appRaterManagerProvider) {
    this.ajoutsRepositoryProvider = ajoutsRepositoryProvider;
    this.ajoutsGradesRepositoryProvider = ajoutsGradesRepositoryProvider;
    this.serviceAPIProvider = serviceAPIProvider;
    this.ajoutsManagerProvider = ajoutsManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.filtersProvider = filtersProvider;
    this.filtersNotSavedProvider = filtersNotSavedProvider;
    this.cardsFilterResultProvider = cardsFilterResultProvider;
    // Each provider is stored as given without being called, so building the injector creates none
    // of the dependencies.
    this.appRaterManagerProvider = appRaterManagerProvider;
  }

  /**
   * Only forwards to the constructor in the same order, so the same pairing rule applies here.
   */
  public static MembersInjector<BaseFragment> create(Provider<AjoutsRepository> ajoutsRepositoryProvider, Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider, Provider<ServiceAPI> serviceAPIProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<SharedPreferences> preferencesProvider, Provider<SharedPreferences> defaultPreferencesProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<BehaviorSubject> filtersProvider, Provider<BehaviorSubject> filtersNotSavedProvider, Provider<BehaviorSubject> cardsFilterResultProvider, Provider<AppRaterManager> appRaterManagerProvider) {
    return new BaseFragment_MembersInjector(ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceAPIProvider, ajoutsManagerProvider, preferencesProvider, defaultPreferencesProvider, preferencesManagerProvider, filtersProvider, filtersNotSavedProvider, cardsFilterResultProvider, appRaterManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Fields are filled top to bottom. If a provider throws part-way, the fields before it are set
    // and the rest stay unassigned.
    injectAjoutsRepository(instance, ajoutsRepositoryProvider.get());
    injectAjoutsGradesRepository(instance, ajoutsGradesRepositoryProvider.get());
    injectServiceAPI(instance, serviceAPIProvider.get());
    injectAjoutsManager(instance, ajoutsManagerProvider.get());
    // Two separate providers serve one type; sharedPreferences and settingsPreferences hold
    // different stores only if the providers given return different ones.
    injectPreferences(instance, preferencesProvider.get());
    injectDefaultPreferences(instance, defaultPreferencesProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    // The three subjects are asked for in the order filters, filtersNotSaved, cardsFilterResult,
    // which is the order the constructor takes them.
    injectFilters(instance, filtersProvider.get());
    injectFiltersNotSaved(instance, filtersNotSavedProvider.get());
    injectCardsFilterResult(instance, cardsFilterResultProvider.get());
    // This is the last assignment; when injectMembers returns normally, every one of the eleven
    // fields has been assigned.
    injectAppRaterManager(instance, appRaterManagerProvider.get());
  }

  @InjectedFieldSignature("com.application.pokecardex.base.BaseFragment.ajoutsRepository")
  public static void injectAjoutsRepository(BaseFragment instance, AjoutsRepository ajoutsRepository) {
    instance.ajoutsRepository = ajoutsRepository;
  }

  @InjectedFieldSignature("com.application.pokecardex.base.BaseFragment.ajoutsGradesRepository")
  public static void injectAjoutsGradesRepository(BaseFragment instance, AjoutsGradesRepository ajoutsGradesRepository) {
    instance.ajoutsGradesRepository = ajoutsGradesRepository;
  }

  @InjectedFieldSignature("com.application.pokecardex.base.BaseFragment.serviceAPI")
  public static void injectServiceAPI(BaseFragment instance, ServiceAPI serviceAPI) {
    instance.serviceAPI = serviceAPI;
  }

  @InjectedFieldSignature("com.application.pokecardex.base.BaseFragment.ajoutsManager")
  public static void injectAjoutsManager(BaseFragment instance, AjoutsManager ajoutsManager) {
    instance.ajoutsManager = ajoutsManager;
  }

  @InjectedFieldSignature("com.application.pokecardex.base.BaseFragment.sharedPreferences")
  public static void injectPreferences(BaseFragment instance, SharedPreferences preferences) {
    // The setter's name and the field's name differ; the annotation names the field that is
    // actually written.
    instance.sharedPreferences = preferences;
  }

  @InjectedFieldSignature("com.application.pokecardex.base.BaseFragment.settingsPreferences")
  public static void injectDefaultPreferences(BaseFragment instance, SharedPreferences defaultPreferences) {
    instance.settingsPreferences = defaultPreferences;
  }

  @InjectedFieldSignature("com.application.pokecardex.base.BaseFragment.preferencesManager")
  public static void injectPreferencesManager(BaseFragment instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  @InjectedFieldSignature("com.application.pokecardex.base.BaseFragment.stateSubject")
  public static void injectFilters(BaseFragment instance, BehaviorSubject filters) {
    // Nothing is subscribed to or emitted here; the subject is only stored for the fragment to
    // use.
    instance.stateSubject = filters;
  }

  @InjectedFieldSignature("com.application.pokecardex.base.BaseFragment.selectionSubject")
  public static void injectFiltersNotSaved(BaseFragment instance, BehaviorSubject filtersNotSaved) {
    instance.selectionSubject = filtersNotSaved;
  }

  @InjectedFieldSignature("com.application.pokecardex.base.BaseFragment.loadingSubject")
  public static void injectCardsFilterResult(BaseFragment instance, BehaviorSubject cardsFilterResult) {
    instance.loadingSubject = cardsFilterResult;
  }

  @InjectedFieldSignature("com.application.pokecardex.base.BaseFragment.appRaterManager")
  public static void injectAppRaterManager(BaseFragment instance, AppRaterManager appRaterManager) {
    instance.appRaterManager = appRaterManager;
  }
}
