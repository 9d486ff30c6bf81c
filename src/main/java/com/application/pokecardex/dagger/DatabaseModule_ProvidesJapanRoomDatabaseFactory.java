/*
 * Produces the AppDatabase itself: get() resolves a Context from its provider and passes it to the
 * module's providesJapanRoomDatabase, with the result null-checked.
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

/**
 * Keeps no database instance, so every get() calls providesJapanRoomDatabase again.
 */
@SuppressWarnings("unchecked")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvidesJapanRoomDatabaseFactory
    implements Factory<AppDatabase> {
  /**
   * Receiver of providesJapanRoomDatabase; a null module fails only when get() runs.
   */
  public final DatabaseModule module;

  /**
   * Resolved on each get(), so the constructor never touches a Context.
   */
  public final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesJapanRoomDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The Context is obtained before the module is called; if the provider throws, the module
    // method never runs.
    return proxyProvidesJapanRoomDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvidesJapanRoomDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesJapanRoomDatabaseFactory(module, contextProvider);
  }

  /**
   * Runs the module method directly for callers that already hold a module and a Context.
   */
  public static AppDatabase proxyProvidesJapanRoomDatabase(DatabaseModule instance, Context context) {
    // A null database from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesJapanRoomDatabase(context));
  }
}
