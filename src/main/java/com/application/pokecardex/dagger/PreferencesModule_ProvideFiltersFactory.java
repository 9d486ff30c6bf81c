/*
 * Supplies a BehaviorSubject of CardsFilters to Dagger. get() takes a PreferencesManager from its
 * provider and passes it, with the stored PreferencesModule, through the static helper to
 * provideFilters.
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
public final class PreferencesModule_ProvideFiltersFactory
    implements Factory<BehaviorSubject<CardsFilters>> {
  public final PreferencesModule module;

  public final Provider<PreferencesManager> managerProvider;

  public PreferencesModule_ProvideFiltersFactory(PreferencesModule module,
      Provider<PreferencesManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public BehaviorSubject<CardsFilters> get() {
    // A BehaviorSubject replays its latest value to new subscribers, so whether subscribers share
    // one subject depends on the binding's scope; this factory asks the module again on every
    // call.
    return proxyProvideFilters(module, managerProvider.get());
  }

  public static PreferencesModule_ProvideFiltersFactory create(
      PreferencesModule module, Provider<PreferencesManager> managerProvider) {
    return new PreferencesModule_ProvideFiltersFactory(module, managerProvider);
  }

  /**
   * Static helper usable without a factory. The module's subject is passed through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static BehaviorSubject<CardsFilters> proxyProvideFilters(PreferencesModule instance,
      PreferencesManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilters(manager));
  }
}
