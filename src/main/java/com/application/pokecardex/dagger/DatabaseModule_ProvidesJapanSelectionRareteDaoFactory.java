/*
 * Supplies a SelectionRareteDao by resolving an AppDatabase from a provider and handing it to the
 * module's providesJapanSelectionRareteDao, then checking the result for null. Because no DAO is
 * stored, every get() runs the module method again. The static proxy lets code that already holds
 * a module and a database make the same call.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.SelectionRareteDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory for the SelectionRareteDao binding of the Japan database. Each get() asks the provider for the database, then hands
 * it to the module's providesJapanSelectionRareteDao.
 */
@SuppressWarnings("unchecked")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvidesJapanSelectionRareteDaoFactory
    implements Factory<SelectionRareteDao> {
  /**
   * Set once and used on every request; a null module goes undetected until get() invokes
   * providesJapanSelectionRareteDao on it.
   */
  public final DatabaseModule module;

  /**
   * Only the provider is kept, so building the factory does no database work; the database is
   * resolved in get().
   */
  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesJapanSelectionRareteDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SelectionRareteDao get() {
    // The database is fetched from its provider on every call, so whatever scoping that provider
    // has decides whether instances are shared.
    return proxyProvidesJapanSelectionRareteDao(module, databaseProvider.get());
  }

  /**
   * Same as calling the constructor directly, and nothing is validated.
   */
  public static DatabaseModule_ProvidesJapanSelectionRareteDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesJapanSelectionRareteDaoFactory(module, databaseProvider);
  }

  /**
   * Static entry point, so callers holding a module and a database can build the DAO without a
   * factory instance.
   */
  public static SelectionRareteDao proxyProvidesJapanSelectionRareteDao(DatabaseModule instance,
      AppDatabase database) {
    // The module builds the DAO first; checkNotNullFromProvides then throws NullPointerException
    // on a null result, so the failure is reported here.
    return Preconditions.checkNotNullFromProvides(instance.providesJapanSelectionRareteDao(database));
  }
}
