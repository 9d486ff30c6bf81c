/*
 * Stores and reads rows of the illustrateurs table, each an int id with a nullable name, in a Room
 * database for IllustrateursDao. insertAll and deleteAll run synchronously in their own
 * transactions on the calling thread. findAll returns a Single that queries every row and maps it
 * to an IllustrateurEntity only when subscribed. All three use the RoomDatabase from the
 * constructor, which also builds the insertion adapter and the reusable DELETE statement.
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
import com.application.pokecardex.database.entity.IllustrateurEntity;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IllustrateursDao_Impl implements IllustrateursDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IllustrateurEntity> __insertionAdapterOfIllustrateurEntity_REPLACE;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public IllustrateursDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIllustrateurEntity_REPLACE = new EntityInsertionAdapter<IllustrateurEntity>(__db) {
      @Override
      public String createQuery() {
        // A row whose key already exists is replaced rather than raising a conflict error, so a
        // full reload can be written over existing data.
        return "INSERT OR REPLACE INTO `illustrateurs` (`idIllustrateur`,`nomIllustrateur`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IllustrateurEntity value) {
        statement.bindLong(1, value.getIdIllustrateur());
        // A null name is bound as SQL NULL, and findAll reads it back as null.
        if (value.getNomIllustrateur() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNomIllustrateur());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM illustrateurs";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<IllustrateurEntity> illustrateurs) {
    __db.assertNotSuspendingTransaction();
    // The whole list commits together. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIllustrateurEntity_REPLACE.insert(illustrateurs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<IllustrateurEntity>> findAll() {
    // There is no ORDER BY, so rows come in whatever order SQLite returns; an empty table gives an
    // empty list.
    final String _sql = "SELECT * FROM illustrateurs";
    // The query goes back to Room's pool only when the callable is finalized, so the Single can be
    // resubscribed and rerun it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<IllustrateurEntity>>() {
      @Override
      public List<IllustrateurEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfNomIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "nomIllustrateur");
          final List<IllustrateurEntity> _result = new ArrayList<IllustrateurEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IllustrateurEntity _item;
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final String _tmpNomIllustrateur;
            if (_cursor.isNull(_cursorIndexOfNomIllustrateur)) {
              _tmpNomIllustrateur = null;
            } else {
              _tmpNomIllustrateur = _cursor.getString(_cursorIndexOfNomIllustrateur);
            }
            _item = new IllustrateurEntity(_tmpIdIllustrateur, _tmpNomIllustrateur);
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so a failing delete or commit still returns
    // it to the pool.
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

  // The list is empty because both columns are a plain int and a String, which need no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
