/*
 * Room implementation of AffichageSerieDao that writes to the affichage table, one row per idSerie
 * with a visible flag. One insertion adapter is built in the constructor, and both the single-row
 * and the list insert use it, each inside a transaction. With OR REPLACE, writing a series that
 * already has a row overwrites that row's visibility instead of failing.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.application.pokecardex.database.entity.AffichageSerieEntity;
import io.reactivex.Completable;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AffichageSerieDao_Impl implements AffichageSerieDao {
  private final RoomDatabase __db;

  // Compiled once and reused; its OR REPLACE clause means a duplicate idSerie replaces the old
  // row.
  private final EntityInsertionAdapter<AffichageSerieEntity> __insertionAdapterOfAffichageSerieEntity_REPLACE;

  public AffichageSerieDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAffichageSerieEntity_REPLACE = new EntityInsertionAdapter<AffichageSerieEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `affichage` (`idSerie`,`visible`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AffichageSerieEntity value) {
        statement.bindLong(1, value.getIdSerie());
        // SQLite has no boolean type, so visible is stored as 1 for true and 0 for false.
        statement.bindLong(2, value.getVisible() ? 1 : 0);
      }
    };
  }

  @Override
  public Completable insertAsync(final AffichageSerieEntity affichageSerie) {
    // Nothing runs until the Completable is subscribed, and the work then happens on the
    // subscribing thread; no suspending-transaction check is made on this path.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        __insertionAdapterOfAffichageSerieEntity_REPLACE.insert(affichageSerie);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void insertAll(final List<AffichageSerieEntity> affichageSeries) {
    // Room check that fails when this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any row rolls back every row.
      __insertionAdapterOfAffichageSerieEntity_REPLACE.insert(affichageSeries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because no type converters are needed for these columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
