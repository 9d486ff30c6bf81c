/*
 * Sets an UpdateAppliActivity's injected fields from three providers. The constructor or create
 * only stores the providers. injectMembers then calls get() on each one and writes the result into
 * the activity. The SharedPreferences goes through BaseActivity_MembersInjector because that field
 * belongs to the base activity, and the other two go through this class's static setters. Those
 * setters assign non-private fields directly, so they can also set one field at a time.
 */
package com.application.pokecardex.ui.others;

import android.content.SharedPreferences;
import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.database.WorldSynchronizationManager;
import com.application.pokecardex.managers.PreferencesManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UpdateAppliActivity_MembersInjector implements MembersInjector<UpdateAppliActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<WorldSynchronizationManager> worldSynchronizationManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Stores the three providers without calling them or checking them for null; a null provider
   * only fails later, in injectMembers.
   */
  public UpdateAppliActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<WorldSynchronizationManager> worldSynchronizationManagerProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.worldSynchronizationManagerProvider = worldSynchronizationManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<UpdateAppliActivity> create(Provider<SharedPreferences> preferencesProvider, Provider<WorldSynchronizationManager> worldSynchronizationManagerProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    return new UpdateAppliActivity_MembersInjector(preferencesProvider, worldSynchronizationManagerProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(UpdateAppliActivity instance) {
    // The inherited preferences field is set first, then the activity's own two fields. Each get()
    // runs on every injection, so whether two activities share an instance depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectWorldSynchronizationManager(instance, worldSynchronizationManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Assigns the field directly, overwriting any earlier value and without a null check; the
   * annotation records which field the method writes.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.others.UpdateAppliActivity.worldSynchronizationManager")
  public static void injectWorldSynchronizationManager(UpdateAppliActivity instance, WorldSynchronizationManager worldSynchronizationManager) {
    instance.worldSynchronizationManager = worldSynchronizationManager;
  }

  /**
   * Same pattern as the setter above, for the PreferencesManager field.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.others.UpdateAppliActivity.preferencesManager")
  public static void injectPreferencesManager(UpdateAppliActivity instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
