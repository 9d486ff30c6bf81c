/*
 * Creates a JapanSynchronizationManager from thirteen dependencies: eleven DAOs, the AppDatabase
 * and a Context. get() asks every provider for its current value and passes the values in a fixed
 * order to newInstance, which forwards them directly to the manager's constructor. No constructor
 * or create method fills the provider fields, and they are not final. Each one must therefore be
 * assigned before get() runs, or that call throws NullPointerException.
 */
package com.application.pokecardex.database;

import android.content.Context;

import com.application.pokecardex.database.dao.AffichageSerieDao;
import com.application.pokecardex.database.dao.AjoutsDao;
import com.application.pokecardex.database.dao.AjoutsGradesDao;
import com.application.pokecardex.database.dao.BlocsDao;
import com.application.pokecardex.database.dao.CartesDao;
import com.application.pokecardex.database.dao.IllustrateursDao;
import com.application.pokecardex.database.dao.NotationDao;
import com.application.pokecardex.database.dao.SeriesDao;
import com.application.pokecardex.database.dao.SocieteDao;
import com.application.pokecardex.database.dao.VersionsDao;
import com.application.pokecardex.database.dao.WishListDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JapanSynchronizationManager_Factory
    implements Factory<JapanSynchronizationManager> {
  public Provider<CartesDao> cartesDaoProvider;

  public Provider<SeriesDao> seriesDaoProvider;

  public Provider<AffichageSerieDao> affichageSerieDaoProvider;

  public Provider<BlocsDao> blocsDaoProvider;

  public Provider<AjoutsDao> ajoutsDaoProvider;

  public Provider<AjoutsGradesDao> ajoutsGradesDaoProvider;

  public Provider<VersionsDao> versionsDaoProvider;

  public Provider<SocieteDao> societeDaoProvider;

  public Provider<NotationDao> notationDaoProvider;

  public Provider<WishListDao> wishListDaoProvider;

  public Provider<IllustrateursDao> illustrateursDaoProvider;

  public Provider<AppDatabase> databaseProvider;

  public Provider<Context> contextProvider;

  @Override
  public JapanSynchronizationManager get() {
    // Arguments are evaluated left to right, so the providers are called in field order, cartes
    // first and context last, once each per call.
    return newInstance(cartesDaoProvider.get(), seriesDaoProvider.get(), affichageSerieDaoProvider.get(), blocsDaoProvider.get(), ajoutsDaoProvider.get(), ajoutsGradesDaoProvider.get(), versionsDaoProvider.get(), societeDaoProvider.get(), notationDaoProvider.get(), wishListDaoProvider.get(), illustrateursDaoProvider.get(), databaseProvider.get(), contextProvider.get());
  }

  /**
   * Static path for callers that already hold the dependencies. It adds no null checks, so every
   * argument reaches the constructor as passed.
   */
  public static JapanSynchronizationManager newInstance(CartesDao cartesDao, SeriesDao seriesDao,
      AffichageSerieDao affichageSerieDao, BlocsDao blocsDao, AjoutsDao ajoutsDao,
      AjoutsGradesDao ajoutsGradesDao, VersionsDao versionsDao, SocieteDao societeDao,
      NotationDao notationDao, WishListDao wishListDao, IllustrateursDao illustrateursDao,
      AppDatabase database, Context context) {
    return new JapanSynchronizationManager(cartesDao, seriesDao, affichageSerieDao, blocsDao, ajoutsDao, ajoutsGradesDao, versionsDao, societeDao, notationDao, wishListDao, illustrateursDao, database, context);
  }
}
