/*
 * Wraps PreferencesModule.provideCardsFilterResult so the component can request the filter-count
 * subject. Each get() builds a new subject starting at 0, and nothing is shared unless the binding
 * is scoped.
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
public final class PreferencesModule_ProvideCardsFilterResultFactory implements Factory<BehaviorSubject<Integer>> {
  /**
   * Module instance whose method is called on each get().
   */
  public final PreferencesModule module;

  public PreferencesModule_ProvideCardsFilterResultFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<Integer> get() {
    return proxyProvideCardsFilterResult(module);
  }

  public static PreferencesModule_ProvideCardsFilterResultFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvideCardsFilterResultFactory(module);
  }

  public static BehaviorSubject<Integer> proxyProvideCardsFilterResult(PreferencesModule instance) {
    // checkNotNullFromProvides throws if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCardsFilterResult());
  }
}
