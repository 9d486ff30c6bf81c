/*
 * Creates an IllustrateursDao on each request by taking an AppDatabase from a provider and handing
 * it to the module's providesIllustrateursDao, then rejecting null. The factory caches no DAO, so
 * repeated get() calls repeat the module call. create() wraps the constructor, and the static
 * proxy runs the module call directly.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.IllustrateursDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory for the IllustrateursDao binding of the World database. Each get() asks the provider for the database, then hands
 * it to the module's providesIllustrateursDao.
 */
@SuppressWarnings("unchecked")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvidesIllustrateursDaoFactory
    implements Factory<IllustrateursDao> {
  /**
   * Kept for the factory's lifetime; since methods are invoked on it, a null module is detected
   * only when get() executes.
   */
  public final DatabaseModule module;

  /**
   * Resolved lazily: the constructor only stores this provider and never calls it.
   */
  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesIllustrateursDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IllustrateursDao get() {
    // The database is fetched from its provider on every call, so whatever scoping that provider
    // has decides whether instances are shared.
    return proxyProvidesIllustrateursDao(module, databaseProvider.get());
  }

  /**
   * Equivalent to new, with both arguments accepted as given.
   */
  public static DatabaseModule_ProvidesIllustrateursDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesIllustrateursDaoFactory(module, databaseProvider);
  }

  /**
   * Static entry point, so callers holding a module and a database can build the DAO without a
   * factory instance.
   */
  public static IllustrateursDao proxyProvidesIllustrateursDao(DatabaseModule instance,
      AppDatabase database) {
    // If providesIllustrateursDao returns null, checkNotNullFromProvides throws
    // NullPointerException, so the failure appears here and not at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.providesIllustrateursDao(database));
  }
}
