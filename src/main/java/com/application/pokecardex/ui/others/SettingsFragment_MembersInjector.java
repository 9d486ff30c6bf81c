package com.application.pokecardex.ui.others;

import android.content.SharedPreferences;

import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.managers.PreferencesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Dagger members injector for SettingsFragment; each static method assigns one field directly, so
 * the target fields must stay non-private and writable.
 */
@QualifierMetadata
@DaggerGenerated
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * The subject is untyped here, so nothing in this method restricts what element type the
   * fragment's field receives.
   */
  public static void injectSubject(SettingsFragment instance, BehaviorSubject subject) {
    instance.subject = subject;
  }

  public static void injectPreferencesManager(SettingsFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectSharedPreferences(SettingsFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Only the factory is injected, not a PurchaseViewModel, so the fragment is expected to build
   * the view model from it.
   */
  public static void injectPurchaseViewModelFactory(SettingsFragment instance,
      PurchaseViewModel.PurchaseViewModelFactory purchaseViewModelFactory) {
    instance.purchaseViewModelFactory = purchaseViewModelFactory;
  }
}
