/*
 * Supplies an AjoutsDao by pulling an AppDatabase from a provider and giving it to the module's
 * providesAjoutsDao, with a null check on what comes back. Nothing is stored between calls, so
 * repeated get() calls each run the module method, while create() and the static proxy are the two
 * entry points to that one call.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.AjoutsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory for the AjoutsDao binding of the World database. Each get() asks the provider for the database, then hands
 * it to the module's providesAjoutsDao.
 */
@SuppressWarnings("unchecked")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvidesAjoutsDaoFactory
    implements Factory<AjoutsDao> {
  /**
   * Fixed for the factory's life; a null here is not caught at construction and fails only inside
   * get().
   */
  public final DatabaseModule module;

  /**
   * Holding the provider defers opening or looking up the database until the first get().
   */
  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesAjoutsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AjoutsDao get() {
    // The database is fetched from its provider on every call, so whatever scoping that provider
    // has decides whether instances are shared.
    return proxyProvidesAjoutsDao(module, databaseProvider.get());
  }

  /**
   * Plain wrapper around the constructor with no validation.
   */
  public static DatabaseModule_ProvidesAjoutsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesAjoutsDaoFactory(module, databaseProvider);
  }

  /**
   * Static entry point, so callers holding a module and a database can build the DAO without a
   * factory instance.
   */
  public static AjoutsDao proxyProvidesAjoutsDao(DatabaseModule instance,
      AppDatabase database) {
    // checkNotNullFromProvides turns a null from providesAjoutsDao into a NullPointerException at
    // this point, rather than at the code that later uses the DAO.
    return Preconditions.checkNotNullFromProvides(instance.providesAjoutsDao(database));
  }
}
