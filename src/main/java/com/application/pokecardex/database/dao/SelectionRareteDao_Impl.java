/*
 * Stores the set of selected rarity ids in selection_raretes, which has one integer column per
 * row. findAll reads the whole set, insertSelection and insertAll add ids, and deleteById removes
 * one. All of these are deferred Rx types that touch the database only when subscribed. Inserts
 * share one INSERT OR REPLACE adapter, so an id clashing with a stored key replaces that row
 * instead of failing.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.application.pokecardex.database.entity.SelectionRareteEntity;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SelectionRareteDao_Impl implements SelectionRareteDao {
  private final RoomDatabase __db;

  // One compiled DELETE is reused through acquire/release; a caller that finds it taken gets a
  // fresh statement instead.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final EntityInsertionAdapter<SelectionRareteEntity> __insertionAdapterOfSelectionRareteEntity_REPLACE;

  public SelectionRareteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM selection_raretes WHERE idRarete = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfSelectionRareteEntity_REPLACE = new EntityInsertionAdapter<SelectionRareteEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `selection_raretes` (`idRarete`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SelectionRareteEntity value) {
        // The single column fills the single placeholder.
        statement.bindLong(1, value.getIdRarete());
      }
    };
  }

  // Returns the set in table order; nothing selected gives an empty list, not an error.
  @Override
  public Single<List<SelectionRareteEntity>> findAll() {
    final String _sql = "SELECT * FROM selection_raretes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SelectionRareteEntity>>() {
      @Override
      public List<SelectionRareteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "idRarete");
          final List<SelectionRareteEntity> _result = new ArrayList<SelectionRareteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SelectionRareteEntity _item;
            final int _tmpIdRarete;
            _tmpIdRarete = _cursor.getInt(_cursorIndexOfIdRarete);
            _item = new SelectionRareteEntity(_tmpIdRarete);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable deleteById(final int id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // id is bound on each run of the Callable, so resubscribing deletes the same id again; an
        // id that is not selected deletes nothing and still completes, since the affected-row
        // count is not checked.
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable insertAll(final List<SelectionRareteEntity> selections) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All ids land in one transaction, so a failure leaves the stored set exactly as it was.
        __db.beginTransaction();
        try {
        __insertionAdapterOfSelectionRareteEntity_REPLACE.insert(selections);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Same insert as insertAll for a single entity, still inside its own transaction.
  @Override
  public Completable insertSelection(final SelectionRareteEntity selection) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
        __insertionAdapterOfSelectionRareteEntity_REPLACE.insert(selection);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Empty because the only column is an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
