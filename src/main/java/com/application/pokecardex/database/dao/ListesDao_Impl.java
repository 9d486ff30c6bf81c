/*
 * Implements ListesDao over Room for the listes table and the cards_in_lists link table, all
 * through the one RoomDatabase held in __db. Each read acquires a bound RoomSQLiteQuery, wraps a
 * Callable that runs it through DBUtil.query and maps rows to ListeEntity, and hands that to
 * RxRoom, so nothing reads the database until a subscriber arrives. Each write is a Completable
 * that opens a transaction, runs one of the insertion adapters or shared DELETE statements built
 * in the constructor, and commits only when every step succeeded.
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
import com.application.pokecardex.database.entity.CardsInListesEntity;
import com.application.pokecardex.database.entity.ListeEntity;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ListesDao_Impl implements ListesDao {
  private final RoomDatabase __db;

  // Shared by insertAll and updateAll, so both run the same INSERT OR REPLACE: a row clashing on a
  // key of listes is deleted and the new one written, while rows absent from the list are left
  // alone.
  private final EntityInsertionAdapter<ListeEntity> __insertionAdapterOfListeEntity_REPLACE;

  // Used by insertCardsInListes; re-adding a link that clashes on a key overwrites it rather than
  // raising a constraint error.
  private final EntityInsertionAdapter<CardsInListesEntity> __insertionAdapterOfCardsInListesEntity_REPLACE;

  // Compiled once and lent out through acquire/release, so repeated deleteAll calls reuse one
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Touches only the listes entry in sqlite_sequence, the counter SQLite keeps for AUTOINCREMENT
  // keys; the listes rows themselves stay.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ListesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListeEntity_REPLACE = new EntityInsertionAdapter<ListeEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: idListe is 1 and idBloc is 7.
        return "INSERT OR REPLACE INTO `listes` (`idListe`,`nom`,`nomEn`,`description`,`visible`,`orderListe`,`idBloc`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ListeEntity value) {
        statement.bindLong(1, value.getIdListe());
        // Text columns take SQL NULL through bindNull when the getter returns null, which the
        // readers turn back into null through their isNull checks.
        if (value.getNom() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNom());
        }
        if (value.getNomEn() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNomEn());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        // Booleans are stored as integers, true as 1 and false as 0; the readers treat any
        // non-zero value as true.
        statement.bindLong(5, value.getVisible() ? 1 : 0);
        statement.bindLong(6, value.getOrderListe());
        statement.bindLong(7, value.getIdBloc());
      }
    };
    this.__insertionAdapterOfCardsInListesEntity_REPLACE = new EntityInsertionAdapter<CardsInListesEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cards_in_lists` (`idCard`,`idListe`,`orderInList`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CardsInListesEntity value) {
        statement.bindLong(1, value.getIdCard());
        statement.bindLong(2, value.getIdListe());
        statement.bindLong(3, value.getOrderInList());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM listes";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deleting this row makes SQLite rebuild the listes counter from the largest key still
        // present, so on an emptied table the next AUTOINCREMENT id starts again at 1.
        final String _query = "DELETE FROM sqlite_sequence WHERE name=\"listes\"";
        return _query;
      }
    };
  }

  // There is no ORDER BY, so rows come in whatever order SQLite returns; an empty table gives an
  // empty list, not an error.
  @Override
  public Single<List<ListeEntity>> findAll() {
    final String _sql = "SELECT * FROM listes";
    // Acquired once per findAll call, not per subscription, so every subscription to the returned
    // Single reruns this same query; it goes back to Room's pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ListeEntity>>() {
      @Override
      public List<ListeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so SELECT * tolerates a different column order but
          // throws if one of these names is missing.
          final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
          final int _cursorIndexOfNom = CursorUtil.getColumnIndexOrThrow(_cursor, "nom");
          final int _cursorIndexOfNomEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nomEn");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfOrderListe = CursorUtil.getColumnIndexOrThrow(_cursor, "orderListe");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final List<ListeEntity> _result = new ArrayList<ListeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ListeEntity _item;
            final long _tmpIdListe;
            _tmpIdListe = _cursor.getLong(_cursorIndexOfIdListe);
            final String _tmpNom;
            if (_cursor.isNull(_cursorIndexOfNom)) {
              _tmpNom = null;
            } else {
              _tmpNom = _cursor.getString(_cursorIndexOfNom);
            }
            final String _tmpNomEn;
            if (_cursor.isNull(_cursorIndexOfNomEn)) {
              _tmpNomEn = null;
            } else {
              _tmpNomEn = _cursor.getString(_cursorIndexOfNomEn);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpVisible;
            final int _tmpVisibleValue;
            // Read as an int and compared to zero: stored 1 gives true, 0 gives false, and a stray
            // 2 would also give true.
            _tmpVisibleValue = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmpVisibleValue != 0;
            final int _tmpOrderListe;
            _tmpOrderListe = _cursor.getInt(_cursorIndexOfOrderListe);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            _item = new ListeEntity(_tmpIdListe, _tmpNom, _tmpNomEn, _tmpDescription, _tmpVisible, _tmpOrderListe, _tmpIdBloc);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing the pooled query only when the Callable is collected keeps it bound for every
      // later subscription; releasing it earlier would let the pool rebind it under a pending
      // subscriber.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Unlike observeById, a missing id fails the Single with EmptyResultSetException instead of
  // emitting nothing.
  @Override
  public Single<ListeEntity> findById(final long id) {
    final String _sql = "SELECT * FROM listes WHERE idListe = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    return RxRoom.createSingle(new Callable<ListeEntity>() {
      @Override
      public ListeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
          final int _cursorIndexOfNom = CursorUtil.getColumnIndexOrThrow(_cursor, "nom");
          final int _cursorIndexOfNomEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nomEn");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfOrderListe = CursorUtil.getColumnIndexOrThrow(_cursor, "orderListe");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final ListeEntity _result;
          // Only the first row is read; any further matching rows are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpIdListe;
            _tmpIdListe = _cursor.getLong(_cursorIndexOfIdListe);
            final String _tmpNom;
            if (_cursor.isNull(_cursorIndexOfNom)) {
              _tmpNom = null;
            } else {
              _tmpNom = _cursor.getString(_cursorIndexOfNom);
            }
            final String _tmpNomEn;
            if (_cursor.isNull(_cursorIndexOfNomEn)) {
              _tmpNomEn = null;
            } else {
              _tmpNomEn = _cursor.getString(_cursorIndexOfNomEn);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpVisible;
            final int _tmpVisibleValue;
            _tmpVisibleValue = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmpVisibleValue != 0;
            final int _tmpOrderListe;
            _tmpOrderListe = _cursor.getInt(_cursorIndexOfOrderListe);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            _result = new ListeEntity(_tmpIdListe, _tmpNom, _tmpNomEn, _tmpDescription, _tmpVisible, _tmpOrderListe, _tmpIdBloc);
          } else {
            _result = null;
          }
          // The null check turns "no row" into an error, since an RxJava Single cannot emit null.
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

  // createObservable watches the listes table and reruns the Callable after each write to it, for
  // example after insertAll or deleteAll.
  @Override
  public Observable<ListeEntity> observeById(final long id) {
    final String _sql = "SELECT * FROM listes WHERE idListe = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    // Only the tables named in this array are watched, so writes to cards_in_lists trigger no new
    // emission.
    return RxRoom.createObservable(__db, false, new String[]{"listes"}, new Callable<ListeEntity>() {
      @Override
      public ListeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
          final int _cursorIndexOfNom = CursorUtil.getColumnIndexOrThrow(_cursor, "nom");
          final int _cursorIndexOfNomEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nomEn");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfOrderListe = CursorUtil.getColumnIndexOrThrow(_cursor, "orderListe");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final ListeEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpIdListe;
            _tmpIdListe = _cursor.getLong(_cursorIndexOfIdListe);
            final String _tmpNom;
            if (_cursor.isNull(_cursorIndexOfNom)) {
              _tmpNom = null;
            } else {
              _tmpNom = _cursor.getString(_cursorIndexOfNom);
            }
            final String _tmpNomEn;
            if (_cursor.isNull(_cursorIndexOfNomEn)) {
              _tmpNomEn = null;
            } else {
              _tmpNomEn = _cursor.getString(_cursorIndexOfNomEn);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpVisible;
            final int _tmpVisibleValue;
            _tmpVisibleValue = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmpVisibleValue != 0;
            final int _tmpOrderListe;
            _tmpOrderListe = _cursor.getInt(_cursorIndexOfOrderListe);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            _result = new ListeEntity(_tmpIdListe, _tmpNom, _tmpNomEn, _tmpDescription, _tmpVisible, _tmpOrderListe, _tmpIdBloc);
          } else {
            _result = null;
          }
          // A missing id returns null, which RxRoom's observable does not emit, so subscribers get
          // no item until a row with that id exists.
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

  // count(*) always yields exactly one row, so an unknown id gives 0 instead of an
  // EmptyResultSetException.
  @Override
  public Single<Integer> countById(final long id) {
    final String _sql = "SELECT count(*) FROM listes WHERE idListe = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the lone count(*) value, read by position because it has no column name.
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

  // Completable.fromCallable defers the write until subscription and repeats it on every
  // subscribe.
  @Override
  public Completable insertAll(final List<ListeEntity> listes) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction covers the whole list: if any row fails, endTransaction runs without
        // setTransactionSuccessful and every row of this call is rolled back.
        __db.beginTransaction();
        try {
        __insertionAdapterOfListeEntity_REPLACE.insert(listes);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs exactly what insertAll runs, so updating a list whose key matches no row inserts it as a
  // new row.
  @Override
  public Completable updateAll(final List<ListeEntity> listes) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
        __insertionAdapterOfListeEntity_REPLACE.insert(listes);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertCardsInListes(final List<CardsInListesEntity> cards) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
        __insertionAdapterOfCardsInListesEntity_REPLACE.insert(cards);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is taken before the transaction and handed back in the outer
        // finally, so it returns to the slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Empties listes but leaves sqlite_sequence untouched; clearAll resets that counter.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // Changes no listes row; it only deletes the sqlite_sequence entry, so running it after
  // deleteAll both empties the table and restarts its numbering.
  @Override
  public Completable clearAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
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
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    });
  }

  // The list is empty because every column maps directly to a long, int, boolean or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
