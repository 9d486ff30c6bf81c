/*
 * Provides the AppDatabase that every DAO factory here consumes: get() takes a Context from its
 * Provider and calls DatabaseModule.providesRoomDatabase. This class caches nothing, so a single
 * shared database depends on the binding being scoped or wrapped outside this factory.
 */
package com.application.pokecardex.dagger;

import android.content.Context;

import com.application.pokecardex.database.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvidesRoomDatabaseFactory
    implements Factory<AppDatabase> {
  public final DatabaseModule module;

  /**
   * Supplies the Android Context that is passed into providesRoomDatabase; it is read on every
   * get().
   */
  public final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesRoomDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Each call goes back to the module, so unless the binding is scoped, every call can open a
    // new database object.
    return proxyProvidesRoomDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvidesRoomDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesRoomDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase proxyProvidesRoomDatabase(DatabaseModule instance, Context context) {
    // A null database from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesRoomDatabase(context));
  }
}
