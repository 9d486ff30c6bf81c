/*
 * Room implementation of AjoutsDao over two tables, ajouts and ajouts_social. The prepared
 * statements and the insert, update, upsert and delete adapters are built once in the constructor
 * and reused. Every write runs in a transaction on __db and is rolled back unless
 * setTransactionSuccessful is reached. Blocking methods run on the caller's thread, while the Rx
 * and Flow methods wait for a subscription, and the observing ones re-query whenever the ajouts
 * table changes. The integer isSynchronized column holds a sync state that clearAsync (value 0)
 * and countMatching (value 3) filter on.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.application.pokecardex.database.entity.AjoutEntity;
import com.application.pokecardex.database.entity.AjoutSocialEntity;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AjoutsDao_Impl implements AjoutsDao {
  private final RoomDatabase __db;

  // Empties ajouts_social entirely; it has no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfClearSocial;

  // Despite the name lacking REPLACE, its SQL is INSERT OR REPLACE, so a social row with an
  // existing id is overwritten.
  private final EntityInsertionAdapter<AjoutSocialEntity> __insertionAdapterOfAjoutSocialEntity;

  // Used by insertAll and insertAllAsync; a row whose id already exists is replaced rather than
  // rejected.
  private final EntityInsertionAdapter<AjoutEntity> __insertionAdapterOfAjoutEntity_REPLACE;

  // The placeholder matches cardId, not id, so every ajouts row for that card is removed whatever
  // its version, language or state.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // deleteAll, clearTable, clearCache and deleteAllAsync each own a separate statement, but all
  // four run the same unconditional DELETE on ajouts.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final SharedSQLiteStatement __preparedStmtOfClearCache;

  // Plain-insert adapter that fails on a conflict; it is only reached through the upsert adapter
  // below.
  private final EntityInsertionAdapter<AjoutEntity> __insertionAdapterOfAjoutEntity;

  // Matches rows by id; an entity whose id has no row updates nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<AjoutEntity> __updateAdapterOfAjoutEntity;

  // Tries the aborting insert first and, on a key conflict, falls back to the update adapter, so
  // each item ends up inserted or updated by id.
  private final EntityUpsertionAdapter<AjoutEntity> __upsertionAdapterOfAjoutEntity;

  // Removes rows by primary key id, unlike deleteById, which removes by cardId.
  private final EntityDeletionOrUpdateAdapter<AjoutEntity> __deletionAdapterOfAjoutEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAsync;

  // Removes only rows whose isSynchronized equals 0 and leaves every other state in place.
  private final SharedSQLiteStatement __preparedStmtOfClearAsync;

  public AjoutsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearSocial = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts_social";
        return _query;
      }
    };
    this.__insertionAdapterOfAjoutSocialEntity = new EntityInsertionAdapter<AjoutSocialEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL so SQLite assigns a new key; for example, id 0
        // becomes a fresh row, while id 7 writes row 7 and replaces it if present.
        return "INSERT OR REPLACE INTO `ajouts_social` (`id`,`cardId`,`versionId`,`etatId`,`langueId`,`quantite`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AjoutSocialEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getCardId());
        statement.bindLong(3, value.getVersionId());
        statement.bindLong(4, value.getEtatId());
        statement.bindLong(5, value.getLangueId());
        statement.bindLong(6, value.getQuantite());
      }
    };
    this.__insertionAdapterOfAjoutEntity_REPLACE = new EntityInsertionAdapter<AjoutEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ajouts` (`id`,`cardId`,`versionId`,`etatId`,`langueId`,`quantite`,`isSynchronized`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AjoutEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getCardId());
        statement.bindLong(3, value.getVersionId());
        statement.bindLong(4, value.getEtatId());
        statement.bindLong(5, value.getLangueId());
        statement.bindLong(6, value.getQuantite());
        // isSynchronized is an int holding several states, not a boolean, and is bound unchanged.
        statement.bindLong(7, value.isSynchronized());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts WHERE cardId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts";
        return _query;
      }
    };
    this.__preparedStmtOfClearCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts";
        return _query;
      }
    };
    this.__insertionAdapterOfAjoutEntity = new EntityInsertionAdapter<AjoutEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ajouts` (`id`,`cardId`,`versionId`,`etatId`,`langueId`,`quantite`,`isSynchronized`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AjoutEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getCardId());
        statement.bindLong(3, value.getVersionId());
        statement.bindLong(4, value.getEtatId());
        statement.bindLong(5, value.getLangueId());
        statement.bindLong(6, value.getQuantite());
        statement.bindLong(7, value.isSynchronized());
      }
    };
    this.__updateAdapterOfAjoutEntity = new EntityDeletionOrUpdateAdapter<AjoutEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ajouts` SET `id` = ?,`cardId` = ?,`versionId` = ?,`etatId` = ?,`langueId` = ?,`quantite` = ?,`isSynchronized` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AjoutEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getCardId());
        statement.bindLong(3, value.getVersionId());
        statement.bindLong(4, value.getEtatId());
        statement.bindLong(5, value.getLangueId());
        statement.bindLong(6, value.getQuantite());
        statement.bindLong(7, value.isSynchronized());
        // The eighth parameter is the WHERE key and takes the same id as the first, so an update
        // never moves a row to another id.
        statement.bindLong(8, value.getId());
      }
    };
    // Both adapters must exist before this line, which is why the insert and update adapters are
    // built first.
    this.__upsertionAdapterOfAjoutEntity = new EntityUpsertionAdapter<AjoutEntity>(__insertionAdapterOfAjoutEntity, __updateAdapterOfAjoutEntity);
    this.__deletionAdapterOfAjoutEntity = new EntityDeletionOrUpdateAdapter<AjoutEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ajouts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AjoutEntity value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllAsync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts";
        return _query;
      }
    };
    this.__preparedStmtOfClearAsync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts WHERE isSynchronized = 0";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<AjoutEntity> modeles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list: if any row fails, endTransaction runs without the
      // success mark and nothing is kept.
      __insertionAdapterOfAjoutEntity_REPLACE.insert(modeles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteById(final int id) {
    // Deferred until subscription and run on the subscriber's thread; unlike the blocking methods,
    // it makes no suspending-transaction check.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is reused across calls; release in the outer finally returns it
        // even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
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

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public void clearCache() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCache.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearCache.release(_stmt);
    }
  }

  @Override
  public Single<List<AjoutEntity>> getAll() {
    final String _sql = "SELECT * FROM ajouts";
    // Taken from Room's query pool and released only in the callable's finalize, so the same bound
    // query is run again on every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // createSingle runs the callable on each subscription; a list result is never null, so an
    // empty table emits an empty list.
    return RxRoom.createSingle(new Callable<List<AjoutEntity>>() {
      @Override
      public List<AjoutEntity> call() throws Exception {
        // false asks Room not to copy the cursor into memory, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
          final int _cursorIndexOfEtatId = CursorUtil.getColumnIndexOrThrow(_cursor, "etatId");
          final int _cursorIndexOfLangueId = CursorUtil.getColumnIndexOrThrow(_cursor, "langueId");
          final int _cursorIndexOfQuantite = CursorUtil.getColumnIndexOrThrow(_cursor, "quantite");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
          // Sized to the row count so the list does not have to grow while rows are read.
          final List<AjoutEntity> _result = new ArrayList<AjoutEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AjoutEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCardId;
            _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
            final int _tmpVersionId;
            _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
            final int _tmpEtatId;
            _tmpEtatId = _cursor.getInt(_cursorIndexOfEtatId);
            final int _tmpLangueId;
            _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
            final int _tmpQuantite;
            _tmpQuantite = _cursor.getInt(_cursorIndexOfQuantite);
            final int _tmpIsSynchronized;
            _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
            _item = new AjoutEntity(_tmpId, _tmpCardId, _tmpVersionId, _tmpEtatId, _tmpLangueId, _tmpQuantite, _tmpIsSynchronized);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if building an entity throws.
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
  public void upsertAll(final List<AjoutEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item is inserted or, when its id already exists, updated, all inside one transaction.
      __upsertionAdapterOfAjoutEntity.upsert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable insertAllAsync(final List<AjoutEntity> items) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
        // Same replace semantics as insertAll, but deferred until the Completable is subscribed.
        __insertionAdapterOfAjoutEntity_REPLACE.insert(items);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Observable<List<AjoutEntity>> observeAll() {
    final String _sql = "SELECT * FROM ajouts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Emits once when subscribed and again each time Room reports a change to the ajouts table;
    // the false flag means the query runs outside a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"ajouts"}, new Callable<List<AjoutEntity>>() {
      @Override
      public List<AjoutEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
          final int _cursorIndexOfEtatId = CursorUtil.getColumnIndexOrThrow(_cursor, "etatId");
          final int _cursorIndexOfLangueId = CursorUtil.getColumnIndexOrThrow(_cursor, "langueId");
          final int _cursorIndexOfQuantite = CursorUtil.getColumnIndexOrThrow(_cursor, "quantite");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
          final List<AjoutEntity> _result = new ArrayList<AjoutEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AjoutEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCardId;
            _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
            final int _tmpVersionId;
            _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
            final int _tmpEtatId;
            _tmpEtatId = _cursor.getInt(_cursorIndexOfEtatId);
            final int _tmpLangueId;
            _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
            final int _tmpQuantite;
            _tmpQuantite = _cursor.getInt(_cursorIndexOfQuantite);
            final int _tmpIsSynchronized;
            _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
            _item = new AjoutEntity(_tmpId, _tmpCardId, _tmpVersionId, _tmpEtatId, _tmpLangueId, _tmpQuantite, _tmpIsSynchronized);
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
  public Observable<AjoutEntity> observeById(final long id) {
    final String _sql = "SELECT * FROM ajouts WHERE id = ?";
    // One argument slot is reserved, and the long id is bound into it below, though the column is
    // read back as an int.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    // When no row has this id the callable returns null; RxRoom passes each run through a Maybe,
    // so that run emits nothing instead of a null item.
    return RxRoom.createObservable(__db, false, new String[]{"ajouts"}, new Callable<AjoutEntity>() {
      @Override
      public AjoutEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
          final int _cursorIndexOfEtatId = CursorUtil.getColumnIndexOrThrow(_cursor, "etatId");
          final int _cursorIndexOfLangueId = CursorUtil.getColumnIndexOrThrow(_cursor, "langueId");
          final int _cursorIndexOfQuantite = CursorUtil.getColumnIndexOrThrow(_cursor, "quantite");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
          final AjoutEntity _result;
          // Only the first row is read; further rows, if any, are ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCardId;
            _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
            final int _tmpVersionId;
            _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
            final int _tmpEtatId;
            _tmpEtatId = _cursor.getInt(_cursorIndexOfEtatId);
            final int _tmpLangueId;
            _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
            final int _tmpQuantite;
            _tmpQuantite = _cursor.getInt(_cursorIndexOfQuantite);
            final int _tmpIsSynchronized;
            _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
            _result = new AjoutEntity(_tmpId, _tmpCardId, _tmpVersionId, _tmpEtatId, _tmpLangueId, _tmpQuantite, _tmpIsSynchronized);
          } else {
            _result = null;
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
  public Maybe<AjoutEntity> findByCarte(final int idCarte, final int versionId, final int langueId, final int etat) {
    // Binding order must follow the placeholders: card, version, language, then state, even though
    // the method calls the state etat.
    final String _sql = "SELECT * FROM ajouts WHERE cardId = ? AND versionId = ? AND langueId = ? AND etatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idCarte);
    _argIndex++;
    _statement.bindLong(_argIndex, versionId);
    _argIndex++;
    _statement.bindLong(_argIndex, langueId);
    _argIndex++;
    _statement.bindLong(_argIndex, etat);
    _argIndex++;
    // Maybe.fromCallable completes empty when the callable returns null, so a missing combination
    // gives an empty Maybe rather than an error.
    return Maybe.fromCallable(new Callable<AjoutEntity>() {
      @Override
      public AjoutEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
          final int _cursorIndexOfEtatId = CursorUtil.getColumnIndexOrThrow(_cursor, "etatId");
          final int _cursorIndexOfLangueId = CursorUtil.getColumnIndexOrThrow(_cursor, "langueId");
          final int _cursorIndexOfQuantite = CursorUtil.getColumnIndexOrThrow(_cursor, "quantite");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
          final AjoutEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCardId;
            _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
            final int _tmpVersionId;
            _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
            final int _tmpEtatId;
            _tmpEtatId = _cursor.getInt(_cursorIndexOfEtatId);
            final int _tmpLangueId;
            _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
            final int _tmpQuantite;
            _tmpQuantite = _cursor.getInt(_cursorIndexOfQuantite);
            final int _tmpIsSynchronized;
            _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
            _result = new AjoutEntity(_tmpId, _tmpCardId, _tmpVersionId, _tmpEtatId, _tmpLangueId, _tmpQuantite, _tmpIsSynchronized);
          } else {
            _result = null;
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
  public Completable updateAsync(final AjoutEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
        // Matches the row by id; if no row has that id, the Completable still completes normally.
        __updateAdapterOfAjoutEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteList(final List<AjoutEntity> cards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity by id in one transaction; ids with no row are passed over.
      __deletionAdapterOfAjoutEntity.handleMultiple(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> getCount() {
    // COUNT(*) always returns exactly one non-null row, so the EmptyResultSetException branch
    // below is not reached for this query.
    final String _sql = "SELECT COUNT(*) FROM ajouts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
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
  public void updateList(final List<AjoutEntity> cards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same upsert path as upsertAll: each item is inserted, or updated when its id already
      // exists.
      __upsertionAdapterOfAjoutEntity.upsert(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<AjoutEntity>> flowAll() {
    final String _sql = "SELECT * FROM ajouts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Kotlin Flow counterpart of observeAll: it emits the list on collection and again whenever
    // ajouts is invalidated.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ajouts"}, new Callable<List<AjoutEntity>>() {
      @Override
      public List<AjoutEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
          final int _cursorIndexOfEtatId = CursorUtil.getColumnIndexOrThrow(_cursor, "etatId");
          final int _cursorIndexOfLangueId = CursorUtil.getColumnIndexOrThrow(_cursor, "langueId");
          final int _cursorIndexOfQuantite = CursorUtil.getColumnIndexOrThrow(_cursor, "quantite");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
          final List<AjoutEntity> _result = new ArrayList<AjoutEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AjoutEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCardId;
            _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
            final int _tmpVersionId;
            _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
            final int _tmpEtatId;
            _tmpEtatId = _cursor.getInt(_cursorIndexOfEtatId);
            final int _tmpLangueId;
            _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
            final int _tmpQuantite;
            _tmpQuantite = _cursor.getInt(_cursorIndexOfQuantite);
            final int _tmpIsSynchronized;
            _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
            _item = new AjoutEntity(_tmpId, _tmpCardId, _tmpVersionId, _tmpEtatId, _tmpLangueId, _tmpQuantite, _tmpIsSynchronized);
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
  public Completable deleteAllAsync() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAsync.acquire();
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
          __preparedStmtOfDeleteAllAsync.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> countAll() {
    // Same query as getCount, run through its own pooled statement.
    final String _sql = "SELECT COUNT(*) FROM ajouts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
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
  public Completable clearAsync() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Unlike deleteAllAsync, this keeps every row whose isSynchronized is not 0.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAsync.acquire();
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
          __preparedStmtOfClearAsync.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> countMatching(final List<String> cardToVersionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Each row is keyed as cardId-versionId; for example cardId 12 and versionId 3 form "12-3",
    // which matches if "12-3" is among the bound strings.
    _stringBuilder.append("SELECT COUNT(*) FROM ajouts WHERE (cardId || '-' || versionId) IN (");
    // One placeholder per list entry, so ["12-3","40-1"] gives IN (?,?); an empty list gives IN
    // (), which SQLite treats as matching nothing, so the count is 0.
    StringUtil.appendPlaceholders(_stringBuilder, cardToVersionIds.size());
    // A pair is left out entirely if any of its rows has isSynchronized 3, even when its other
    // rows have a different state.
    _stringBuilder.append(") AND (cardId || '-' || versionId) NOT IN ( SELECT cardId || '-' || versionId FROM ajouts WHERE isSynchronized = 3 )");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, cardToVersionIds.size());
    int _argIndex = 1;
    for (String _item : cardToVersionIds) {
      // Strings are bound in list order, the same order as the placeholders.
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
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
  public void replaceAll(final List<AjoutEntity> toDelete, final List<AjoutEntity> toUpdate) {
    __db.beginTransaction();
    try {
      // Whatever the interface default does with toDelete and toUpdate runs inside this outer
      // transaction, so the removals and updates commit or roll back together; this method makes
      // no suspending-transaction check.
      AjoutsDao.DefaultImpls.replaceAll(AjoutsDao_Impl.this, toDelete, toUpdate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearSocial() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSocial.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs the unconditional DELETE on ajouts_social and leaves ajouts untouched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearSocial.release(_stmt);
    }
  }

  @Override
  public void insertAllSocial(final List<AjoutSocialEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the replacing social adapter in one transaction; an id of 0 gets a new key, and an
      // existing id is overwritten.
      __insertionAdapterOfAjoutSocialEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> countSocial() {
    // Counts social rows only; like the ajouts counts, this query always yields one row.
    final String _sql = "SELECT COUNT(*) FROM ajouts_social";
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

  // Empty because every column maps directly to an int, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
