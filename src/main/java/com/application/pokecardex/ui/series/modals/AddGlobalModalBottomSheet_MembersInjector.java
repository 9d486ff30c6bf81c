/*
 * Fills the five injected fields of AddGlobalModalBottomSheet from providers. The component builds
 * this injector through create, with one provider per dependency. injectMembers performs the whole
 * injection: it asks each provider for an instance and passes it to the matching static setter.
 * The setters assign the fields directly, which works because a Kotlin lateinit property exposes
 * its backing field with the property's own visibility. Every field is set in the same way,
 * whether or not the sheet reads it.
 */
package com.application.pokecardex.ui.series.modals;

import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.PreferencesManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The qualifier list is empty, so each field is matched on its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class AddGlobalModalBottomSheet_MembersInjector implements MembersInjector<AddGlobalModalBottomSheet> {
  /**
   * Providers are kept rather than instances, so each injectMembers call requests instances again;
   * whether they are new or shared depends on how each type is bound in the component.
   */
  private final Provider<CartesRepository> cartesRepositoryProvider;

  private final Provider<SeriesRepository> seriesRepositoryProvider;

  private final Provider<VersionsRepository> versionsRepositoryProvider;

  private final Provider<AjoutsManager> ajoutsManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Only stores the providers; nothing is requested until injectMembers runs.
   */
  public AddGlobalModalBottomSheet_MembersInjector(Provider<CartesRepository> cartesRepositoryProvider, Provider<SeriesRepository> seriesRepositoryProvider, Provider<VersionsRepository> versionsRepositoryProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    this.cartesRepositoryProvider = cartesRepositoryProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.versionsRepositoryProvider = versionsRepositoryProvider;
    this.ajoutsManagerProvider = ajoutsManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the same argument order.
   */
  public static MembersInjector<AddGlobalModalBottomSheet> create(Provider<CartesRepository> cartesRepositoryProvider, Provider<SeriesRepository> seriesRepositoryProvider, Provider<VersionsRepository> versionsRepositoryProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    return new AddGlobalModalBottomSheet_MembersInjector(cartesRepositoryProvider, seriesRepositoryProvider, versionsRepositoryProvider, ajoutsManagerProvider, preferencesManagerProvider);
  }

  /**
   * Fields are set one after another in declaration order; if a provider throws, the fields after
   * it stay uninitialised.
   */
  @Override
  public void injectMembers(AddGlobalModalBottomSheet instance) {
    injectCartesRepository(instance, cartesRepositoryProvider.get());
    injectSeriesRepository(instance, seriesRepositoryProvider.get());
    injectVersionsRepository(instance, versionsRepositoryProvider.get());
    injectAjoutsManager(instance, ajoutsManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * The annotation names the written field by its full class path; this field supplies
   * getCartesInSerie when no card ids were given.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.series.modals.AddGlobalModalBottomSheet.cartesRepository")
  public static void injectCartesRepository(AddGlobalModalBottomSheet instance, CartesRepository cartesRepository) {
    instance.cartesRepository = cartesRepository;
  }

  /**
   * Static like every setter here, so one field can be set without an injector instance.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.series.modals.AddGlobalModalBottomSheet.seriesRepository")
  public static void injectSeriesRepository(AddGlobalModalBottomSheet instance, SeriesRepository seriesRepository) {
    instance.seriesRepository = seriesRepository;
  }

  /**
   * Each setter writes exactly one field and returns nothing.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.series.modals.AddGlobalModalBottomSheet.versionsRepository")
  public static void injectVersionsRepository(AddGlobalModalBottomSheet instance, VersionsRepository versionsRepository) {
    instance.versionsRepository = versionsRepository;
  }

  /**
   * Receives the manager that add uses both for defaultLangueId and for addCards.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.series.modals.AddGlobalModalBottomSheet.ajoutsManager")
  public static void injectAjoutsManager(AddGlobalModalBottomSheet instance, AjoutsManager ajoutsManager) {
    instance.ajoutsManager = ajoutsManager;
  }

  /**
   * The last field in order, set like the others.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.series.modals.AddGlobalModalBottomSheet.preferencesManager")
  public static void injectPreferencesManager(AddGlobalModalBottomSheet instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
