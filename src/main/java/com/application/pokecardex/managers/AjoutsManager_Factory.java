/*
 * Builds AjoutsManager objects for Dagger injection: get() asks each of the seven providers for
 * one value and hands them to newInstance, which calls the AjoutsManager constructor with the
 * arguments in the same order. Because newInstance is static, code that already holds the
 * dependencies can build a manager without any provider. The provider fields are public and are
 * set from outside, and each one must be set before get() is called.
 */
package com.application.pokecardex.managers;

import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.database.repository.WishListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AjoutsManager_Factory implements Factory<AjoutsManager> {
  /**
   * get() reads these seven provider fields in declaration order, and that order matches the order
   * of the constructor's parameters.
   */
  public Provider<CartesRepository> cartesRepositoryProvider;

  public Provider<AjoutsRepository> ajoutsRepositoryProvider;

  public Provider<AjoutsGradesRepository> ajoutsGradesRepositoryProvider;

  public Provider<SeriesRepository> seriesRepositoryProvider;

  public Provider<WishListRepository> wishListRepositoryProvider;

  public Provider<PreferencesManager> preferencesManagerProvider;

  public Provider<BehaviorSubject> behaviorSubjectProvider;

  @Override
  public AjoutsManager get() {
    // Java evaluates arguments left to right, so the providers are called in order from cartes to
    // the subject. If one provider throws, the providers after it are not called and no manager is
    // built.
    return newInstance(cartesRepositoryProvider.get(), ajoutsRepositoryProvider.get(), ajoutsGradesRepositoryProvider.get(), seriesRepositoryProvider.get(), wishListRepositoryProvider.get(), preferencesManagerProvider.get(), behaviorSubjectProvider.get());
  }

  public static AjoutsManager newInstance(CartesRepository cartesRepository,
      AjoutsRepository ajoutsRepository, AjoutsGradesRepository ajoutsGradesRepository,
      SeriesRepository seriesRepository, WishListRepository wishListRepository,
      PreferencesManager preferencesManager, BehaviorSubject behaviorSubject) {
    return new AjoutsManager(cartesRepository, ajoutsRepository, ajoutsGradesRepository, seriesRepository, wishListRepository, preferencesManager, behaviorSubject);
  }
}
