/*
 * Creates NotationDao instances: get() obtains an AppDatabase from the injected Provider and
 * passes it to DatabaseModule.providesNotationDao. No instance is kept between calls, so how often
 * a DAO is built depends on the provider's scope and on any wrapper the component adds.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.NotationDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory for the NotationDao binding of the World database. Each get() asks the provider for the database, then hands
 * it to the module's providesNotationDao.
 */
@SuppressWarnings("unchecked")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvidesNotationDaoFactory
    implements Factory<NotationDao> {
  /**
   * Module whose providesNotationDao is called on every get().
   */
  public final DatabaseModule module;

  /**
   * Not touched until get() runs, keeping factory construction free of database work.
   */
  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesNotationDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NotationDao get() {
    // The database is fetched from its provider on every call, so whatever scoping that provider
    // has decides whether instances are shared.
    return proxyProvidesNotationDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesNotationDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesNotationDaoFactory(module, databaseProvider);
  }

  /**
   * Static entry point, so callers holding a module and a database can build the DAO without a
   * factory instance.
   */
  public static NotationDao proxyProvidesNotationDao(DatabaseModule instance,
      AppDatabase database) {
    // A null from providesNotationDao makes checkNotNullFromProvides throw a NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.providesNotationDao(database));
  }
}
