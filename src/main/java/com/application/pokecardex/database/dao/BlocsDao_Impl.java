/*
 * Reads and writes the blocs table of a Room database on behalf of BlocsDao. insertAll and
 * deleteAll run synchronously on the calling thread, each inside its own transaction. The reads
 * return RxJava Singles whose query runs only when subscribed, mapping each cursor row to a
 * BlocEntity or a BlocEntityWithCountSeries. Every method uses the one RoomDatabase passed to the
 * constructor, which also builds the shared insertion adapter and the reusable DELETE statement.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.application.pokecardex.database.entity.BlocEntity;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlocsDao_Impl implements BlocsDao {
  // Database that every statement and query in this class runs against; it is fixed at
  // construction.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and its binding, reused for every entity that insertAll
  // receives.
  private final EntityInsertionAdapter<BlocEntity> __insertionAdapterOfBlocEntity_REPLACE;

  // Pooled DELETE statement; each acquire must be matched by a release so the next deleteAll can
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BlocsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlocEntity_REPLACE = new EntityInsertionAdapter<BlocEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any row that conflicts on a unique key, such as an existing id, and
        // writes the new one. Re-inserting the same blocs therefore updates them instead of
        // failing.
        return "INSERT OR REPLACE INTO `blocs` (`id`,`nomFR`,`nomUS`,`sort`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BlocEntity value) {
        // Bind positions 1 to 4 follow the column order in createQuery, so changing either list
        // means changing both.
        statement.bindLong(1, value.getId());
        // Either name may be null; a null name is bound as SQL NULL instead of being passed to
        // bindString.
        if (value.getNomFR() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNomFR());
        }
        if (value.getNomUS() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNomUS());
        }
        statement.bindLong(4, value.getSort());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM blocs";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<BlocEntity> modeles) {
    // Refuses to run while a suspending Room transaction is active.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so either every entity is written or none is. If any
    // insert throws, setTransactionSuccessful is skipped and endTransaction rolls all of them
    // back. An empty list commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlocEntity_REPLACE.insert(modeles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // returns to the pool even when the delete or the commit throws.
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

  @Override
  public Single<List<BlocEntity>> getAll() {
    // There is no ORDER BY, so callers cannot rely on row order; getBlocsWithCountSeries returns
    // rows sorted by the sort column.
    final String _sql = "SELECT * FROM blocs";
    // The query is prepared once and rerun on every subscription to the Single. It goes back to
    // Room's pool only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BlocEntity>>() {
      @Override
      public List<BlocEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once per run, and a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNomFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomFR");
          final int _cursorIndexOfNomUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomUS");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // The list is sized to the row count, and an empty table yields an empty list rather
          // than an error.
          final List<BlocEntity> _result = new ArrayList<BlocEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlocEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNomFR;
            // A NULL column stays null in the entity rather than going through getString.
            if (_cursor.isNull(_cursorIndexOfNomFR)) {
              _tmpNomFR = null;
            } else {
              _tmpNomFR = _cursor.getString(_cursorIndexOfNomFR);
            }
            final String _tmpNomUS;
            if (_cursor.isNull(_cursorIndexOfNomUS)) {
              _tmpNomUS = null;
            } else {
              _tmpNomUS = _cursor.getString(_cursorIndexOfNomUS);
            }
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item = new BlocEntity(_tmpId, _tmpNomFR, _tmpNomUS, _tmpSort);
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
  public Single<BlocEntity> getById(final int idBloc) {
    final String _sql = "SELECT * FROM blocs where id =?";
    // idBloc is bound here at creation, so every subscription to this Single looks up the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idBloc);
    _argIndex++;
    return RxRoom.createSingle(new Callable<BlocEntity>() {
      @Override
      public BlocEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNomFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomFR");
          final int _cursorIndexOfNomUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomUS");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final BlocEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNomFR;
            if (_cursor.isNull(_cursorIndexOfNomFR)) {
              _tmpNomFR = null;
            } else {
              _tmpNomFR = _cursor.getString(_cursorIndexOfNomFR);
            }
            final String _tmpNomUS;
            if (_cursor.isNull(_cursorIndexOfNomUS)) {
              _tmpNomUS = null;
            } else {
              _tmpNomUS = _cursor.getString(_cursorIndexOfNomUS);
            }
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _result = new BlocEntity(_tmpId, _tmpNomFR, _tmpNomUS, _tmpSort);
          } else {
            _result = null;
          }
          // When no row matches, the Single fails with EmptyResultSetException, because an RxJava
          // Single cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Single<Integer> getCount() {
    // COUNT(*) always returns exactly one non-null row, so an empty table emits 0 and the
    // empty-result branch below is never reached.
    final String _sql = "SELECT COUNT(*) FROM blocs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Single<List<BlocEntityWithCountSeries>> getBlocsWithCountSeries() {
    // LEFT JOIN keeps blocs that have no series, and COUNT(series.idSerie) skips the NULL such a
    // join produces. A bloc with three series gives nbSeries 3, while one with none gives a single
    // row with 0. GROUP BY leaves one row per bloc, ordered by the sort column.
    final String _sql = "SELECT blocs.*, COUNT(series.idSerie) AS nbSeries FROM blocs LEFT JOIN series ON series.idBloc = blocs.id GROUP BY blocs.id ORDER BY blocs.sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BlocEntityWithCountSeries>>() {
      @Override
      public List<BlocEntityWithCountSeries> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNomFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomFR");
          final int _cursorIndexOfNomUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomUS");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // nbSeries is the alias defined in the query, not a column of blocs.
          final int _cursorIndexOfNbSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "nbSeries");
          final List<BlocEntityWithCountSeries> _result = new ArrayList<BlocEntityWithCountSeries>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlocEntityWithCountSeries _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNomFR;
            if (_cursor.isNull(_cursorIndexOfNomFR)) {
              _tmpNomFR = null;
            } else {
              _tmpNomFR = _cursor.getString(_cursorIndexOfNomFR);
            }
            final String _tmpNomUS;
            if (_cursor.isNull(_cursorIndexOfNomUS)) {
              _tmpNomUS = null;
            } else {
              _tmpNomUS = _cursor.getString(_cursorIndexOfNomUS);
            }
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpNbSeries;
            _tmpNbSeries = _cursor.getInt(_cursorIndexOfNbSeries);
            _item = new BlocEntityWithCountSeries(_tmpId, _tmpNomFR, _tmpNomUS, _tmpSort, _tmpNbSeries);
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

  // No type converters are needed, because every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
