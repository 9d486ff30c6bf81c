/*
 * Fills the seven injected fields of AddCardModalBottomSheet from providers. The component builds
 * this injector through create, with one provider per dependency, in the same order as the fields.
 * injectMembers performs the whole injection: it asks each provider for an instance and passes it
 * to the matching static setter. The setters assign the fields directly, which works because a
 * Kotlin lateinit property exposes its backing field with the property's own visibility. The sheet
 * needs every field set before onViewCreated, which reads all of them.
 */
package com.application.pokecardex.ui.series.modals;

import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.NotationsRepository;
import com.application.pokecardex.database.repository.SocieteRepository;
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
public final class AddCardModalBottomSheet_MembersInjector implements MembersInjector<AddCardModalBottomSheet> {
  /**
   * Providers are kept rather than instances, so each injectMembers call asks for instances again;
   * whether it gets a fresh one or a shared one depends on how each type is bound in the
   * component.
   */
  private final Provider<CartesRepository> cartesRepositoryProvider;

  private final Provider<VersionsRepository> versionsRepositoryProvider;

  private final Provider<SocieteRepository> societeRepositoryProvider;

  private final Provider<NotationsRepository> notationsRepositoryProvider;

  private final Provider<AjoutsManager> ajoutsManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ImageLoaderHelper> imageLoaderHelperProvider;

  /**
   * Only stores the providers; nothing is requested from them until injectMembers runs.
   */
  public AddCardModalBottomSheet_MembersInjector(Provider<CartesRepository> cartesRepositoryProvider, Provider<VersionsRepository> versionsRepositoryProvider, Provider<SocieteRepository> societeRepositoryProvider, Provider<NotationsRepository> notationsRepositoryProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<ImageLoaderHelper> imageLoaderHelperProvider) {
    this.cartesRepositoryProvider = cartesRepositoryProvider;
    this.versionsRepositoryProvider = versionsRepositoryProvider;
    this.societeRepositoryProvider = societeRepositoryProvider;
    this.notationsRepositoryProvider = notationsRepositoryProvider;
    this.ajoutsManagerProvider = ajoutsManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.imageLoaderHelperProvider = imageLoaderHelperProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<AddCardModalBottomSheet> create(Provider<CartesRepository> cartesRepositoryProvider, Provider<VersionsRepository> versionsRepositoryProvider, Provider<SocieteRepository> societeRepositoryProvider, Provider<NotationsRepository> notationsRepositoryProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<ImageLoaderHelper> imageLoaderHelperProvider) {
    return new AddCardModalBottomSheet_MembersInjector(cartesRepositoryProvider, versionsRepositoryProvider, societeRepositoryProvider, notationsRepositoryProvider, ajoutsManagerProvider, preferencesManagerProvider, imageLoaderHelperProvider);
  }

  /**
   * Fields are set one after another in declaration order; if a provider throws, the fields after
   * it stay uninitialised and the sheet's first read of any of them throws.
   */
  @Override
  public void injectMembers(AddCardModalBottomSheet instance) {
    injectCartesRepository(instance, cartesRepositoryProvider.get());
    injectVersionsRepository(instance, versionsRepositoryProvider.get());
    injectSocieteRepository(instance, societeRepositoryProvider.get());
    injectNotationsRepository(instance, notationsRepositoryProvider.get());
    injectAjoutsManager(instance, ajoutsManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectImageLoaderHelper(instance, imageLoaderHelperProvider.get());
  }

  /**
   * The annotation names the field this setter writes by its full class path; the setter is static
   * so a single field can be set without an injector instance.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.series.modals.AddCardModalBottomSheet.cartesRepository")
  public static void injectCartesRepository(AddCardModalBottomSheet instance, CartesRepository cartesRepository) {
    instance.cartesRepository = cartesRepository;
  }

  /**
   * Receives the repository whose getVersionById fills the version spinner's list.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.series.modals.AddCardModalBottomSheet.versionsRepository")
  public static void injectVersionsRepository(AddCardModalBottomSheet instance, VersionsRepository versionsRepository) {
    instance.versionsRepository = versionsRepository;
  }

  /**
   * Receives the repository whose getAllSocietes supplies the companies and their qualifiers.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.series.modals.AddCardModalBottomSheet.societeRepository")
  public static void injectSocieteRepository(AddCardModalBottomSheet instance, SocieteRepository societeRepository) {
    instance.societeRepository = societeRepository;
  }

  /**
   * Receives the repository whose getAllNotations supplies every company's grades before they are
   * sorted.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.series.modals.AddCardModalBottomSheet.notationsRepository")
  public static void injectNotationsRepository(AddCardModalBottomSheet instance, NotationsRepository notationsRepository) {
    instance.notationsRepository = notationsRepository;
  }

  /**
   * Receives the manager that sets the default language and performs both addGrade and addCards.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.series.modals.AddCardModalBottomSheet.ajoutsManager")
  public static void injectAjoutsManager(AddCardModalBottomSheet instance, AjoutsManager ajoutsManager) {
    instance.ajoutsManager = ajoutsManager;
  }

  /**
   * Receives the manager whose isFrench chooses between the French and US names.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.series.modals.AddCardModalBottomSheet.preferencesManager")
  public static void injectPreferencesManager(AddCardModalBottomSheet instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * The last field in order; it receives the loader the sheet hands itself to as the picture
   * listener.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.series.modals.AddCardModalBottomSheet.imageLoaderHelper")
  public static void injectImageLoaderHelper(AddCardModalBottomSheet instance, ImageLoaderHelper imageLoaderHelper) {
    instance.imageLoaderHelper = imageLoaderHelper;
  }
}
