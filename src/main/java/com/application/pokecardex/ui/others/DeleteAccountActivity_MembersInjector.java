/*
 * Fills the dependency fields of a DeleteAccountActivity. Six providers are stored at
 * construction, and nothing is asked of them until injectMembers calls get() on each once. Each
 * value goes to a public static setter that writes one field, and the SharedPreferences goes to
 * the base-class field through BaseActivity_MembersInjector. The three synchronization managers
 * have distinct types, so passing them in the wrong argument positions fails to compile rather
 * than crossing the fields.
 */
package com.application.pokecardex.ui.others;

import android.content.SharedPreferences;
import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.database.JapanSynchronizationManager;
import com.application.pokecardex.database.SynchronizationManager;
import com.application.pokecardex.database.WorldSynchronizationManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.networking.ServiceAPI;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountActivity_MembersInjector implements MembersInjector<DeleteAccountActivity> {
  /**
   * Feeds the preferences field declared on the base activity, not a field of
   * DeleteAccountActivity.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ServiceAPI> serviceAPIProvider;

  private final Provider<WorldSynchronizationManager> worldSynchronizationManagerProvider;

  private final Provider<JapanSynchronizationManager> japanSynchronizationManagerProvider;

  private final Provider<SynchronizationManager> synchronizationManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public DeleteAccountActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<ServiceAPI> serviceAPIProvider, Provider<WorldSynchronizationManager> worldSynchronizationManagerProvider, Provider<JapanSynchronizationManager> japanSynchronizationManagerProvider, Provider<SynchronizationManager> synchronizationManagerProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.serviceAPIProvider = serviceAPIProvider;
    this.worldSynchronizationManagerProvider = worldSynchronizationManagerProvider;
    this.japanSynchronizationManagerProvider = japanSynchronizationManagerProvider;
    this.synchronizationManagerProvider = synchronizationManagerProvider;
    // This only stores the providers; no dependency is requested until injectMembers runs.
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Does the same as the constructor and returns the MembersInjector interface. The parameter
   * order must match the constructor's.
   */
  public static MembersInjector<DeleteAccountActivity> create(Provider<SharedPreferences> preferencesProvider, Provider<ServiceAPI> serviceAPIProvider, Provider<WorldSynchronizationManager> worldSynchronizationManagerProvider, Provider<JapanSynchronizationManager> japanSynchronizationManagerProvider, Provider<SynchronizationManager> synchronizationManagerProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    return new DeleteAccountActivity_MembersInjector(preferencesProvider, serviceAPIProvider, worldSynchronizationManagerProvider, japanSynchronizationManagerProvider, synchronizationManagerProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(DeleteAccountActivity instance) {
    // The base-class field is written first, then the activity's own fields. No write reads
    // another field, so the order holds no rule. Every call asks each provider again, so a
    // repeated injection may hand different objects, depending on the provider.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectServiceAPI(instance, serviceAPIProvider.get());
    injectWorldSynchronizationManager(instance, worldSynchronizationManagerProvider.get());
    injectJapanSynchronizationManager(instance, japanSynchronizationManagerProvider.get());
    injectSynchronizationManager(instance, synchronizationManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * The setter is public and static so code holding the activity can set this one field alone. The
   * string in InjectedFieldSignature names the field written.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.others.DeleteAccountActivity.serviceAPI")
  public static void injectServiceAPI(DeleteAccountActivity instance, ServiceAPI serviceAPI) {
    instance.serviceAPI = serviceAPI;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.others.DeleteAccountActivity.worldSynchronizationManager")
  public static void injectWorldSynchronizationManager(DeleteAccountActivity instance, WorldSynchronizationManager worldSynchronizationManager) {
    instance.worldSynchronizationManager = worldSynchronizationManager;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.others.DeleteAccountActivity.japanSynchronizationManager")
  public static void injectJapanSynchronizationManager(DeleteAccountActivity instance, JapanSynchronizationManager japanSynchronizationManager) {
    instance.japanSynchronizationManager = japanSynchronizationManager;
  }

  /**
   * Writes the field typed SynchronizationManager, which is separate from the world and japan
   * manager fields.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.others.DeleteAccountActivity.synchronizationManager")
  public static void injectSynchronizationManager(DeleteAccountActivity instance, SynchronizationManager synchronizationManager) {
    instance.synchronizationManager = synchronizationManager;
  }

  @InjectedFieldSignature("com.application.pokecardex.ui.others.DeleteAccountActivity.preferencesManager")
  public static void injectPreferencesManager(DeleteAccountActivity instance, PreferencesManager preferencesManager) {
    // The value is assigned as given, with no null check, so a null from the provider only shows
    // when the field is used.
    instance.preferencesManager = preferencesManager;
  }
}
