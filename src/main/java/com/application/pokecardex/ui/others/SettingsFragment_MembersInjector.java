/*
 * Sets the four dependencies of a SettingsFragment from Dagger providers. The constructor stores
 * one provider per field. injectMembers takes a value from each provider and hands it to the
 * matching static setter, which writes straight into the fragment's field. The static setters can
 * also be called on their own to set a single field. In this class, prefs, cardsFilters,
 * preferencesManager and purchaseViewModelFactory are written only by these setters, so
 * injectMembers must run before the fragment reads any of them.
 */
package com.application.pokecardex.ui.others;

import android.content.SharedPreferences;

import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import io.reactivex.subjects.BehaviorSubject;

@QualifierMetadata
@DaggerGenerated
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * The subject is held as a raw BehaviorSubject, so its element type is not checked when it is
   * stored into cardsFilters.
   */
  private final Provider<BehaviorSubject> filtersProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider;

  public SettingsFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<BehaviorSubject> filtersProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.filtersProvider = filtersProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.purchaseViewModelFactoryProvider = purchaseViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each provider's get() is called once per injection, in this fixed order. If a provider
    // throws, the fields after it stay unset.
    injectPreferences(instance, preferencesProvider.get());
    injectFilters(instance, filtersProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectPurchaseViewModelFactory(instance, purchaseViewModelFactoryProvider.get());
  }

  /**
   * Each setter assigns the field directly, so every target field must be accessible from this
   * package. The fragment field is named cardsFilters, not filters.
   */
  public static void injectFilters(SettingsFragment instance, BehaviorSubject filters) {
    instance.cardsFilters = filters;
  }

  public static void injectPreferencesManager(SettingsFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectPreferences(SettingsFragment instance,
      SharedPreferences preferences) {
    instance.prefs = preferences;
  }

  public static void injectPurchaseViewModelFactory(SettingsFragment instance,
      PurchaseViewModel.PurchaseViewModelFactory purchaseViewModelFactory) {
    instance.purchaseViewModelFactory = purchaseViewModelFactory;
  }
}
