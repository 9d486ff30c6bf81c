/*
 * Supplies the BehaviorSubject of unsaved CardsFilters through
 * PreferencesModule.provideFiltersNotSaved. Each get() makes a new subject holding a fresh default
 * CardsFilters, so screens share one only if the binding is scoped.
 */
package com.application.pokecardex.dagger;

import io.reactivex.subjects.BehaviorSubject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesModule_ProvideFiltersNotSavedFactory implements Factory<BehaviorSubject<CardsFilters>> {
  /**
   * Module that builds the subject on each call.
   */
  public final PreferencesModule module;

  public PreferencesModule_ProvideFiltersNotSavedFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<CardsFilters> get() {
    return proxyProvideFiltersNotSaved(module);
  }

  public static PreferencesModule_ProvideFiltersNotSavedFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvideFiltersNotSavedFactory(module);
  }

  public static BehaviorSubject<CardsFilters> proxyProvideFiltersNotSaved(PreferencesModule instance) {
    // A null subject from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFiltersNotSaved());
  }
}
