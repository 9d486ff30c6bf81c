/*
 * Fills a SelectionRaretesActivity's two injected fields. The SharedPreferences belongs to the
 * base activity and is set through BaseActivity_MembersInjector, and the
 * SelectionRaretesRepository is the activity's own field. The constructor or create stores the
 * providers, and injectMembers asks each of them for a value on every call.
 */
package com.application.pokecardex.ui.selection;

import android.content.SharedPreferences;
import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.database.repository.SelectionRaretesRepository;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SelectionRaretesActivity_MembersInjector implements MembersInjector<SelectionRaretesActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider;

  /**
   * Only stores the providers; nothing is called or checked for null until injectMembers.
   */
  public SelectionRaretesActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.selectionRaretesRepositoryProvider = selectionRaretesRepositoryProvider;
  }

  public static MembersInjector<SelectionRaretesActivity> create(Provider<SharedPreferences> preferencesProvider, Provider<SelectionRaretesRepository> selectionRaretesRepositoryProvider) {
    return new SelectionRaretesActivity_MembersInjector(preferencesProvider, selectionRaretesRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectionRaretesActivity instance) {
    // The base activity's field comes first, then the repository; each value is fetched from its
    // provider at this point.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectSelectionRaretesRepository(instance, selectionRaretesRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, with no null check, overwriting any earlier value.
   */
  @InjectedFieldSignature("com.application.pokecardex.ui.selection.SelectionRaretesActivity.selectionRaretesRepository")
  public static void injectSelectionRaretesRepository(SelectionRaretesActivity instance, SelectionRaretesRepository selectionRaretesRepository) {
    instance.selectionRaretesRepository = selectionRaretesRepository;
  }
}
