/*
 * Supplies a BehaviorSubject of Boolean to Dagger. get() takes a PreferencesManager from its
 * provider and passes it, with the stored PreferencesModule, through the static helper to
 * provideUpdatedWishlists.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.managers.PreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesModule_ProvideUpdatedWishlistsFactory
    implements Factory<BehaviorSubject<Boolean>> {
  public final PreferencesModule module;

  public final Provider<PreferencesManager> managerProvider;

  public PreferencesModule_ProvideUpdatedWishlistsFactory(PreferencesModule module,
      Provider<PreferencesManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public BehaviorSubject<Boolean> get() {
    // A BehaviorSubject hands its latest value to each new subscriber, so one shared instance
    // matters for observers; this factory asks the module again on every call, and sharing rests
    // on the binding's scope.
    return proxyProvideUpdatedWishlists(module, managerProvider.get());
  }

  public static PreferencesModule_ProvideUpdatedWishlistsFactory create(
      PreferencesModule module, Provider<PreferencesManager> managerProvider) {
    return new PreferencesModule_ProvideUpdatedWishlistsFactory(module, managerProvider);
  }

  /**
   * Static helper usable without a factory. The module's subject passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static BehaviorSubject<Boolean> proxyProvideUpdatedWishlists(PreferencesModule instance,
      PreferencesManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdatedWishlists(manager));
  }
}
