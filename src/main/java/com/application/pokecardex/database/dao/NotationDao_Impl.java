/*
 * Reads and writes the notation table, where each row holds an id, an idSociete, an optional name
 * and an ordreNotation. insertAll and deleteAll run synchronously on the caller's thread, each
 * inside its own transaction, while findAll returns a deferred Single that queries only once
 * subscribed.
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
import com.application.pokecardex.database.entity.NotationEntity;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotationDao_Impl implements NotationDao {
  private final RoomDatabase __db;

  // The statement is INSERT OR REPLACE, so reloading ids that clash on a key overwrites those rows
  // instead of failing.
  private final EntityInsertionAdapter<NotationEntity> __insertionAdapterOfNotationEntity_REPLACE;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotationEntity_REPLACE = new EntityInsertionAdapter<NotationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `notation` (`idNotation`,`idSociete`,`nomNotation`,`ordreNotation`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NotationEntity value) {
        statement.bindLong(1, value.getIdNotation());
        statement.bindLong(2, value.getIdSociete());
        // nomNotation is the only nullable column; it binds SQL NULL when absent.
        if (value.getNomNotation() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNomNotation());
        }
        statement.bindLong(4, value.getOrdreNotation());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notation";
        return _query;
      }
    };
  }

  // Blocks until the whole batch is committed; a failing row stops setTransactionSuccessful from
  // being reached, so every row of this call is rolled back.
  @Override
  public void insertAll(final List<NotationEntity> notations) {
    // Room throws here when this blocking call is made inside a suspending coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotationEntity_REPLACE.insert(notations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rows come in table order, not sorted by ordreNotation; an empty table yields an empty list.
  @Override
  public Single<List<NotationEntity>> findAll() {
    final String _sql = "SELECT * FROM notation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<NotationEntity>>() {
      @Override
      public List<NotationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdNotation = CursorUtil.getColumnIndexOrThrow(_cursor, "idNotation");
          final int _cursorIndexOfIdSociete = CursorUtil.getColumnIndexOrThrow(_cursor, "idSociete");
          final int _cursorIndexOfNomNotation = CursorUtil.getColumnIndexOrThrow(_cursor, "nomNotation");
          final int _cursorIndexOfOrdreNotation = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreNotation");
          final List<NotationEntity> _result = new ArrayList<NotationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotationEntity _item;
            final int _tmpIdNotation;
            _tmpIdNotation = _cursor.getInt(_cursorIndexOfIdNotation);
            final int _tmpIdSociete;
            _tmpIdSociete = _cursor.getInt(_cursorIndexOfIdSociete);
            final String _tmpNomNotation;
            if (_cursor.isNull(_cursorIndexOfNomNotation)) {
              _tmpNomNotation = null;
            } else {
              _tmpNomNotation = _cursor.getString(_cursorIndexOfNomNotation);
            }
            final int _tmpOrdreNotation;
            _tmpOrdreNotation = _cursor.getInt(_cursorIndexOfOrdreNotation);
            _item = new NotationEntity(_tmpIdNotation, _tmpIdSociete, _tmpNomNotation, _tmpOrdreNotation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the Callable is collected, so every subscription
      // reruns the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Removes every notation row before returning; the shared statement is handed back in the outer
  // finally even if the delete throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Empty because every notation column is an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
