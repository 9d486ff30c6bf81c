/*
 * Creates a WorldSynchronizationManager from the same thirteen kinds of dependency as the Japan
 * factory: eleven DAOs, the AppDatabase and a Context. get() reads every public provider field and
 * passes the values, in declaration order, through newInstance into the manager's constructor. The
 * fields are mutable and set by nothing shown here, so all thirteen need values before the first
 * get(). An unset field makes that call fail with NullPointerException.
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
public final class WorldSynchronizationManager_Factory
    implements Factory<WorldSynchronizationManager> {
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
  public WorldSynchronizationManager get() {
    // Each call performs one lookup per provider, left to right, so a provider that builds new
    // objects yields a fresh set for every manager created.
    return newInstance(cartesDaoProvider.get(), seriesDaoProvider.get(), affichageSerieDaoProvider.get(), blocsDaoProvider.get(), ajoutsDaoProvider.get(), ajoutsGradesDaoProvider.get(), versionsDaoProvider.get(), societeDaoProvider.get(), notationDaoProvider.get(), wishListDaoProvider.get(), illustrateursDaoProvider.get(), databaseProvider.get(), contextProvider.get());
  }

  /**
   * Skips the providers entirely and performs no checks; the parameter order must stay aligned
   * with the manager constructor, because several adjacent parameters are DAOs of different types.
   */
  public static WorldSynchronizationManager newInstance(CartesDao cartesDao, SeriesDao seriesDao,
      AffichageSerieDao affichageSerieDao, BlocsDao blocsDao, AjoutsDao ajoutsDao,
      AjoutsGradesDao ajoutsGradesDao, VersionsDao versionsDao, SocieteDao societeDao,
      NotationDao notationDao, WishListDao wishListDao, IllustrateursDao illustrateursDao,
      AppDatabase database, Context context) {
    return new WorldSynchronizationManager(cartesDao, seriesDao, affichageSerieDao, blocsDao, ajoutsDao, ajoutsGradesDao, versionsDao, societeDao, notationDao, wishListDao, illustrateursDao, database, context);
  }
}
