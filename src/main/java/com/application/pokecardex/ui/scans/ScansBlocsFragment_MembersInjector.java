/*
 * Fills a ScansBlocsFragment's fields from twelve providers. Eleven serve fields the fragment
 * inherits from its base fragment, and one serves its own BlocsRepository. The constructor or
 * create stores the providers in the order they are passed. injectMembers then calls get() on each
 * provider and hands the value to BaseFragment_MembersInjector's setter for an inherited field, or
 * to injectBlocsRepository for the fragment's own field. Nothing is cached here, so each injection
 * receives whatever its provider returns at that moment.
 */
package com.application.pokecardex.ui.scans;

import android.content.SharedPreferences;
import com.application.pokecardex.base.BaseFragment_MembersInjector;
import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.BlocsRepository;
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

@QualifierMetadata
@DaggerGenerated
public final class ScansBlocsFragment_MembersInjector implements MembersInjector<ScansBlocsFragment> {
  private final Provider<AjoutsRepository> ajoutsRepositoryProvider;

  private final Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  private final Provider<ServiceAPI> serviceAPIProvider;

  private final Provider<AjoutsManager> ajoutsManagerProvider;

  /**
   * This provider and the next have the same type, so only their position in the constructor keeps
   * preferences and default preferences apart. Swapping the two arguments would still compile and
   * put each file into the other field.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> defaultPreferencesProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * The three BehaviorSubject providers are raw-typed and are also told apart only by position:
   * filters, filters not saved, then the card filter result.
   */
  private final Provider<BehaviorSubject> filtersProvider;

  private final Provider<BehaviorSubject> filtersNotSavedProvider;

  private final Provider<BehaviorSubject> cardsFilterResultProvider;

  private final Provider<AppRaterManager> appRaterManagerProvider;

  private final Provider<BlocsRepository> blocsRepositoryProvider;

  /**
   * Arguments must arrive in exactly this order; they are stored as given, with no null check.
   */
  public ScansBlocsFragment_MembersInjector(Provider<AjoutsRepository> ajoutsRepositoryProvider, Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider, Provider<ServiceAPI> serviceAPIProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<SharedPreferences> preferencesProvider, Provider<SharedPreferences> defaultPreferencesProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<BehaviorSubject> filtersProvider, Provider<BehaviorSubject> filtersNotSavedProvider, Provider<BehaviorSubject> cardsFilterResultProvider, Provider<AppRaterManager> appRaterManagerProvider, Provider<BlocsRepository> blocsRepositoryProvider) {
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
    this.appRaterManagerProvider = appRaterManagerProvider;
    this.blocsRepositoryProvider = blocsRepositoryProvider;
  }

  /**
   * A static factory that does the same as the constructor, taking the same twelve providers in
   * the same order.
   */
  public static MembersInjector<ScansBlocsFragment> create(Provider<AjoutsRepository> ajoutsRepositoryProvider, Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider, Provider<ServiceAPI> serviceAPIProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<SharedPreferences> preferencesProvider, Provider<SharedPreferences> defaultPreferencesProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<BehaviorSubject> filtersProvider, Provider<BehaviorSubject> filtersNotSavedProvider, Provider<BehaviorSubject> cardsFilterResultProvider, Provider<AppRaterManager> appRaterManagerProvider, Provider<BlocsRepository> blocsRepositoryProvider) {
    return new ScansBlocsFragment_MembersInjector(ajoutsRepositoryProvider, ajoutsGradesRepositoryProvider, serviceAPIProvider, ajoutsManagerProvider, preferencesProvider, defaultPreferencesProvider, preferencesManagerProvider, filtersProvider, filtersNotSavedProvider, cardsFilterResultProvider, appRaterManagerProvider, blocsRepositoryProvider);
  }

  @Override
  public void injectMembers(ScansBlocsFragment instance) {
    // Inherited fields are filled first, one BaseFragment_MembersInjector setter each, and the
    // fragment's own field comes last. A new get() is made for every field on every call.
    BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepositoryProvider.get());
    BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepositoryProvider.get());
    BaseFragment_MembersInjector.injectServiceAPI(instance, serviceAPIProvider.get());
    BaseFragment_MembersInjector.injectAjoutsManager(instance, ajoutsManagerProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectDefaultPreferences(instance, defaultPreferencesProvider.get());
    BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    BaseFragment_MembersInjector.injectFilters(instance, filtersProvider.get());
    BaseFragment_MembersInjector.injectFiltersNotSaved(instance, filtersNotSavedProvider.get());
    BaseFragment_MembersInjector.injectCardsFilterResult(instance, cardsFilterResultProvider.get());
    BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManagerProvider.get());
    // This is the only field ScansBlocsFragment declares itself.
    injectBlocsRepository(instance, blocsRepositoryProvider.get());
  }

  /**
   * Writes the field directly, with no null check, replacing any repository set before.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.scans.ScansBlocsFragment.blocsRepository")
  public static void injectBlocsRepository(ScansBlocsFragment instance, BlocsRepository blocsRepository) {
    instance.blocsRepository = blocsRepository;
  }
}
