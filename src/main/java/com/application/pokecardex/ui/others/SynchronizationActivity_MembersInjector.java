/*
 * Fills the twelve dependency fields of a SynchronizationActivity. The providers are stored at
 * construction, and nothing is requested until injectMembers calls get() on each once, in field
 * order. Each value goes to a public static setter that writes one field, and the
 * SharedPreferences goes to the base-class field through BaseActivity_MembersInjector. Two pairs
 * share a type, the AjoutsDao pair and the AjoutsGradesDao pair, so for them only the argument
 * position decides which field receives which object.
 */
package com.application.pokecardex.ui.others;

import android.content.SharedPreferences;
import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.database.JapanSynchronizationManager;
import com.application.pokecardex.database.WorldSynchronizationManager;
import com.application.pokecardex.database.dao.AjoutsDao;
import com.application.pokecardex.database.dao.AjoutsGradesDao;
import com.application.pokecardex.database.dao.CartesDao;
import com.application.pokecardex.database.repository.ListesRepository;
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
public final class SynchronizationActivity_MembersInjector implements MembersInjector<SynchronizationActivity> {
  /**
   * Feeds the base activity's preferences field. That field is written through
   * BaseActivity_MembersInjector rather than a setter of this class.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ServiceAPI> serviceAPIProvider;

  /**
   * The world and japan managers have distinct types, so mixing them up fails to compile, unlike
   * the DAO pairs below.
   */
  private final Provider<WorldSynchronizationManager> worldSynchronizationManagerProvider;

  private final Provider<JapanSynchronizationManager> japanSynchronizationManagerProvider;

  /**
   * Each repository has a single provider, with no world or japan split in this class.
   */
  private final Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider;

  private final Provider<ListesRepository> listesRepositoryProvider;

  /**
   * This is the seventh argument; its japan counterpart is the ninth, with cartesDaoProvider
   * between them.
   */
  private final Provider<AjoutsDao> ajoutsDaoProvider;

  /**
   * This is the only CartesDao provider, with no japan counterpart in this class.
   */
  private final Provider<CartesDao> cartesDaoProvider;

  /**
   * This has the same type as ajoutsDaoProvider. Swapping the seventh and ninth arguments still
   * compiles and puts each zone's DAO in the other's field.
   */
  private final Provider<AjoutsDao> japanAjoutsDaoProvider;

  private final Provider<AjoutsGradesDao> ajoutsGradesDaoProvider;

  /**
   * The same rule as the AjoutsDao pair holds here for the tenth and eleventh arguments, which are
   * adjacent and share a type.
   */
  private final Provider<AjoutsGradesDao> japanAjoutsGradesDaoProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * This only stores the providers; no dependency is requested until injectMembers runs.
   */
  public SynchronizationActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<ServiceAPI> serviceAPIProvider, Provider<WorldSynchronizationManager> worldSynchronizationManagerProvider, Provider<JapanSynchronizationManager> japanSynchronizationManagerProvider, Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider, Provider<ListesRepository> listesRepositoryProvider, Provider<AjoutsDao> ajoutsDaoProvider, Provider<CartesDao> cartesDaoProvider, Provider<AjoutsDao> japanAjoutsDaoProvider, Provider<AjoutsGradesDao> ajoutsGradesDaoProvider, Provider<AjoutsGradesDao> japanAjoutsGradesDaoProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.serviceAPIProvider = serviceAPIProvider;
    this.worldSynchronizationManagerProvider = worldSynchronizationManagerProvider;
    this.japanSynchronizationManagerProvider = japanSynchronizationManagerProvider;
    this.selectionRaretesRepositoryProvider = selectionRaretesRepositoryProvider;
    this.listesRepositoryProvider = listesRepositoryProvider;
    this.ajoutsDaoProvider = ajoutsDaoProvider;
    this.cartesDaoProvider = cartesDaoProvider;
    this.japanAjoutsDaoProvider = japanAjoutsDaoProvider;
    this.ajoutsGradesDaoProvider = ajoutsGradesDaoProvider;
    this.japanAjoutsGradesDaoProvider = japanAjoutsGradesDaoProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Does the same as the constructor, returned as the MembersInjector interface. Its parameter
   * order must match the constructor's, since the same-typed pairs give no compile error when
   * shifted.
   */
  public static MembersInjector<SynchronizationActivity> create(Provider<SharedPreferences> preferencesProvider, Provider<ServiceAPI> serviceAPIProvider, Provider<WorldSynchronizationManager> worldSynchronizationManagerProvider, Provider<JapanSynchronizationManager> japanSynchronizationManagerProvider, Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider, Provider<ListesRepository> listesRepositoryProvider, Provider<AjoutsDao> ajoutsDaoProvider, Provider<CartesDao> cartesDaoProvider, Provider<AjoutsDao> japanAjoutsDaoProvider, Provider<AjoutsGradesDao> ajoutsGradesDaoProvider, Provider<AjoutsGradesDao> japanAjoutsGradesDaoProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    return new SynchronizationActivity_MembersInjector(preferencesProvider, serviceAPIProvider, worldSynchronizationManagerProvider, japanSynchronizationManagerProvider, selectionRaretesRepositoryProvider, listesRepositoryProvider, ajoutsDaoProvider, cartesDaoProvider, japanAjoutsDaoProvider, ajoutsGradesDaoProvider, japanAjoutsGradesDaoProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(SynchronizationActivity instance) {
    // The base-class field is written first, then the activity's own fields in field order. No
    // write reads another field, so the order holds no rule. Every call asks each provider again,
    // so injecting twice may give new objects, depending on each provider.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectServiceAPI(instance, serviceAPIProvider.get());
    injectWorldSynchronizationManager(instance, worldSynchronizationManagerProvider.get());
    injectJapanSynchronizationManager(instance, japanSynchronizationManagerProvider.get());
    injectSelectionRaretesRepository(instance, selectionRaretesRepositoryProvider.get());
    injectListesRepository(instance, listesRepositoryProvider.get());
    injectAjoutsDao(instance, ajoutsDaoProvider.get());
    injectCartesDao(instance, cartesDaoProvider.get());
    injectJapanAjoutsDao(instance, japanAjoutsDaoProvider.get());
    injectAjoutsGradesDao(instance, ajoutsGradesDaoProvider.get());
    injectJapanAjoutsGradesDao(instance, japanAjoutsGradesDaoProvider.get());
    // After this last write, all twelve fields hold values obtained during this call.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * The setter is public and static so other code can set this one field alone, as this class does
   * with the base injector's setter. The string in InjectedFieldSignature names the field written.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.others.SynchronizationActivity.serviceAPI")
  public static void injectServiceAPI(SynchronizationActivity instance, ServiceAPI serviceAPI) {
    instance.serviceAPI = serviceAPI;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.others.SynchronizationActivity.worldSynchronizationManager")
  public static void injectWorldSynchronizationManager(SynchronizationActivity instance, WorldSynchronizationManager worldSynchronizationManager) {
    instance.worldSynchronizationManager = worldSynchronizationManager;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.others.SynchronizationActivity.japanSynchronizationManager")
  public static void injectJapanSynchronizationManager(SynchronizationActivity instance, JapanSynchronizationManager japanSynchronizationManager) {
    instance.japanSynchronizationManager = japanSynchronizationManager;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.others.SynchronizationActivity.selectionRaretesRepository")
  public static void injectSelectionRaretesRepository(SynchronizationActivity instance, SelectionRaretesRepository selectionRaretesRepository) {
    instance.selectionRaretesRepository = selectionRaretesRepository;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.others.SynchronizationActivity.listesRepository")
  public static void injectListesRepository(SynchronizationActivity instance, ListesRepository listesRepository) {
    instance.listesRepository = listesRepository;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.others.SynchronizationActivity.ajoutsDao")
  public static void injectAjoutsDao(SynchronizationActivity instance, AjoutsDao ajoutsDao) {
    instance.ajoutsDao = ajoutsDao;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.others.SynchronizationActivity.cartesDao")
  public static void injectCartesDao(SynchronizationActivity instance, CartesDao cartesDao) {
    instance.cartesDao = cartesDao;
  }

  /**
   * Writes ajoutsJapDao. The string in InjectedFieldSignature, not the method name, gives the
   * field.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.others.SynchronizationActivity.ajoutsJapDao")
  public static void injectJapanAjoutsDao(SynchronizationActivity instance, AjoutsDao japanAjoutsDao) {
    instance.ajoutsJapDao = japanAjoutsDao;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.others.SynchronizationActivity.ajoutsGradesDao")
  public static void injectAjoutsGradesDao(SynchronizationActivity instance, AjoutsGradesDao ajoutsGradesDao) {
    instance.ajoutsGradesDao = ajoutsGradesDao;
  }

  /**
   * Writes ajoutsGradesJapDao, the japan counterpart of the field set by injectAjoutsGradesDao.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.others.SynchronizationActivity.ajoutsGradesJapDao")
  public static void injectJapanAjoutsGradesDao(SynchronizationActivity instance, AjoutsGradesDao japanAjoutsGradesDao) {
    instance.ajoutsGradesJapDao = japanAjoutsGradesDao;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.others.SynchronizationActivity.preferencesManager")
  public static void injectPreferencesManager(SynchronizationActivity instance, PreferencesManager preferencesManager) {
    // The value is assigned as given, with no null check, so a null from the provider is only
    // noticed when the field is used.
    instance.preferencesManager = preferencesManager;
  }
}
