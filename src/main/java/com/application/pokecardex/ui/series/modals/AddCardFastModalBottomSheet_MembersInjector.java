/*
 * Fills the five injected fields of AddCardFastModalBottomSheet from providers. The component
 * builds this injector through create, with one provider per dependency. injectMembers performs
 * the whole injection: it asks each provider for an instance and passes it to the matching static
 * setter. The setters assign the field directly, which works because a Kotlin lateinit property
 * exposes its backing field with the property's own visibility.
 */
package com.application.pokecardex.ui.series.modals;

import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.ui.helpers.ImageLoaderHelper;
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
public final class AddCardFastModalBottomSheet_MembersInjector implements MembersInjector<AddCardFastModalBottomSheet> {
  /**
   * Providers are kept rather than instances, so every injectMembers call asks for instances
   * again; whether it gets a new one or a shared one depends on how each type is bound in the
   * component.
   */
  private final Provider<CartesRepository> cartesRepositoryProvider;

  private final Provider<VersionsRepository> versionsRepositoryProvider;

  private final Provider<AjoutsManager> ajoutsManagerProvider;

  private final Provider<ImageLoaderHelper> imageLoaderHelperProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public AddCardFastModalBottomSheet_MembersInjector(Provider<CartesRepository> cartesRepositoryProvider, Provider<VersionsRepository> versionsRepositoryProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<ImageLoaderHelper> imageLoaderHelperProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    this.cartesRepositoryProvider = cartesRepositoryProvider;
    this.versionsRepositoryProvider = versionsRepositoryProvider;
    this.ajoutsManagerProvider = ajoutsManagerProvider;
    this.imageLoaderHelperProvider = imageLoaderHelperProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the same argument order.
   */
  public static MembersInjector<AddCardFastModalBottomSheet> create(Provider<CartesRepository> cartesRepositoryProvider, Provider<VersionsRepository> versionsRepositoryProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<ImageLoaderHelper> imageLoaderHelperProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    return new AddCardFastModalBottomSheet_MembersInjector(cartesRepositoryProvider, versionsRepositoryProvider, ajoutsManagerProvider, imageLoaderHelperProvider, preferencesManagerProvider);
  }

  /**
   * Fields are set one after another in declaration order; if a provider throws, the fields after
   * it stay uninitialised and the sheet's first read of them throws.
   */
  @Override
  public void injectMembers(AddCardFastModalBottomSheet instance) {
    injectCartesRepository(instance, cartesRepositoryProvider.get());
    injectVersionsRepository(instance, versionsRepositoryProvider.get());
    injectAjoutsManager(instance, ajoutsManagerProvider.get());
    injectImageLoaderHelper(instance, imageLoaderHelperProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * The annotation names the field this setter writes by its full class path; the setter is static
   * so it can be called for a single field without an injector instance.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.series.modals.AddCardFastModalBottomSheet.cartesRepository")
  public static void injectCartesRepository(AddCardFastModalBottomSheet instance, CartesRepository cartesRepository) {
    instance.cartesRepository = cartesRepository;
  }

  /**
   * Receives the repository whose getVersionById supplies the sheet's version list.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.series.modals.AddCardFastModalBottomSheet.versionsRepository")
  public static void injectVersionsRepository(AddCardFastModalBottomSheet instance, VersionsRepository versionsRepository) {
    instance.versionsRepository = versionsRepository;
  }

  /**
   * Receives the manager whose addCards and defaultLangueId the validate button calls.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.series.modals.AddCardFastModalBottomSheet.ajoutsManager")
  public static void injectAjoutsManager(AddCardFastModalBottomSheet instance, AjoutsManager ajoutsManager) {
    instance.ajoutsManager = ajoutsManager;
  }

  /**
   * Receives the loader that the sheet later hands itself to as the picture listener.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.series.modals.AddCardFastModalBottomSheet.imageLoaderHelper")
  public static void injectImageLoaderHelper(AddCardFastModalBottomSheet instance, ImageLoaderHelper imageLoaderHelper) {
    instance.imageLoaderHelper = imageLoaderHelper;
  }

  /**
   * The last field in order; the sheet reads it in onViewCreated to choose French or US names.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.series.modals.AddCardFastModalBottomSheet.preferencesManager")
  public static void injectPreferencesManager(AddCardFastModalBottomSheet instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
