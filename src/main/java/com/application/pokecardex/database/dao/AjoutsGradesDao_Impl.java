/*
 * Implements the Room DAO for two SQLite tables: ajouts_grades, which holds one card's grade along
 * with a server id and a sync flag, and ajouts_grades_social, a separate copy that can only be
 * cleared, filled, counted and listed by card. The constructor builds one reusable statement or
 * adapter per write on the shared RoomDatabase, and each DAO method wraps its adapter call in a
 * transaction. Blocking methods run on the calling thread. Completable and Single methods run only
 * when subscribed, and flowAll re-runs its query whenever ajouts_grades changes. Reads map each
 * cursor row to an AjoutGradeEntity column by column.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import com.application.pokecardex.database.entity.AjoutGradeEntity;
import com.application.pokecardex.database.entity.AjoutGradeSocialEntity;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AjoutsGradesDao_Impl implements AjoutsGradesDao {
  // The one database shared by all statements below; every transaction in this class is begun and
  // ended on it.
  private final RoomDatabase __db;

  // Shared statements hand out a cached compiled statement on acquire and take it back on release,
  // so every method pairs acquire with release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfClearSocial;

  // Writes into the social table with REPLACE, so a row whose key already exists is replaced
  // rather than raising a conflict.
  private final EntityInsertionAdapter<AjoutGradeSocialEntity> __insertionAdapterOfAjoutGradeSocialEntity;

  // Uses ABORT on conflict: an insert whose key already exists throws, which is what lets the
  // upsertion adapter detect an existing row.
  private final EntityInsertionAdapter<AjoutGradeEntity> __insertionAdapterOfAjoutGradeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final SharedSQLiteStatement __preparedStmtOfClearCache;

  // Rewrites every column of the row matched by idGradation; it is used only as the fallback half
  // of the upsertion adapter.
  private final EntityDeletionOrUpdateAdapter<AjoutGradeEntity> __updateAdapterOfAjoutGradeEntity;

  private final EntityUpsertionAdapter<AjoutGradeEntity> __upsertionAdapterOfAjoutGradeEntity;

  // Same column list as the ABORT adapter, but a row with a clashing key is replaced instead of
  // failing the call.
  private final EntityInsertionAdapter<AjoutGradeEntity> __insertionAdapterOfAjoutGradeEntity_REPLACE;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCarteAndVersion;

  // Deletes by idGradation alone, so only the key of each passed entity matters.
  private final EntityDeletionOrUpdateAdapter<AjoutGradeEntity> __deletionAdapterOfAjoutGradeEntity;

  // Only the SQL text and binding rules are supplied here; nothing is executed until a DAO method
  // uses a statement.
  public AjoutsGradesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearSocial = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts_grades_social";
        return _query;
      }
    };
    this.__insertionAdapterOfAjoutGradeSocialEntity = new EntityInsertionAdapter<AjoutGradeSocialEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of 0 for idGradation, so an entity with id 0 is not
        // stored under the literal key 0. The seven placeholders follow the column list in order,
        // matching bind indices 1 to 7.
        return "INSERT OR REPLACE INTO `ajouts_grades_social` (`idGradation`,`cardId`,`versionId`,`langueId`,`idNotation`,`qualifier`,`comment`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AjoutGradeSocialEntity value) {
        statement.bindLong(1, value.getIdGradation());
        statement.bindLong(2, value.getCardId());
        statement.bindLong(3, value.getVersionId());
        statement.bindLong(4, value.getLangueId());
        statement.bindLong(5, value.getIdNotation());
        statement.bindString(6, value.getQualifier());
        statement.bindString(7, value.getComment());
      }
    };
    this.__insertionAdapterOfAjoutGradeEntity = new EntityInsertionAdapter<AjoutGradeEntity>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders in column order. For example, an entity with idGradation 0 and cardId
        // 42 binds 0 at index 1, which nullif turns into NULL, and 42 at index 3.
        return "INSERT OR ABORT INTO `ajouts_grades` (`idGradation`,`idServer`,`cardId`,`versionId`,`langueId`,`idNotation`,`qualifier`,`comment`,`isSynchronized`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AjoutGradeEntity value) {
        statement.bindLong(1, value.getIdGradation());
        statement.bindLong(2, value.getIdServer());
        statement.bindLong(3, value.getCardId());
        statement.bindLong(4, value.getVersionId());
        statement.bindLong(5, value.getLangueId());
        statement.bindLong(6, value.getIdNotation());
        // qualifier and comment may be null here and are bound as SQL NULL; the reads map NULL
        // back to a null String.
        if (value.getQualifier() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getQualifier());
        }
        if (value.getComment() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getComment());
        }
        // isSynchronized is stored as an integer and read back with getInt, so the entity carries
        // it as a number rather than a boolean.
        statement.bindLong(9, value.isSynchronized());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Despite the statement's name, it removes every row whose cardId matches, which can be
        // several grades for one card.
        final String _query = "DELETE FROM ajouts_grades WHERE cardId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts_grades";
        return _query;
      }
    };
    // Same SQL as the delete-all statement, and clearCache uses it too; all three empty
    // ajouts_grades entirely.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts_grades";
        return _query;
      }
    };
    this.__preparedStmtOfClearCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts_grades";
        return _query;
      }
    };
    this.__updateAdapterOfAjoutGradeEntity = new EntityDeletionOrUpdateAdapter<AjoutGradeEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 10 is the WHERE key. The first nine overwrite the row, including idGradation
        // itself with its own value.
        return "UPDATE OR ABORT `ajouts_grades` SET `idGradation` = ?,`idServer` = ?,`cardId` = ?,`versionId` = ?,`langueId` = ?,`idNotation` = ?,`qualifier` = ?,`comment` = ?,`isSynchronized` = ? WHERE `idGradation` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AjoutGradeEntity value) {
        statement.bindLong(1, value.getIdGradation());
        statement.bindLong(2, value.getIdServer());
        statement.bindLong(3, value.getCardId());
        statement.bindLong(4, value.getVersionId());
        statement.bindLong(5, value.getLangueId());
        statement.bindLong(6, value.getIdNotation());
        if (value.getQualifier() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getQualifier());
        }
        if (value.getComment() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getComment());
        }
        statement.bindLong(9, value.isSynchronized());
        // Binding the id a second time targets the row. For an entity with idGradation 7, SET
        // idGradation = 7 WHERE idGradation = 7 leaves the key unchanged and rewrites the rest.
        statement.bindLong(10, value.getIdGradation());
      }
    };
    // The upsert tries the ABORT insert first; when that fails on a constraint conflict, it runs
    // the update adapter for the same entity.
    this.__upsertionAdapterOfAjoutGradeEntity = new EntityUpsertionAdapter<AjoutGradeEntity>(__insertionAdapterOfAjoutGradeEntity, __updateAdapterOfAjoutGradeEntity);
    this.__insertionAdapterOfAjoutGradeEntity_REPLACE = new EntityInsertionAdapter<AjoutGradeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ajouts_grades` (`idGradation`,`idServer`,`cardId`,`versionId`,`langueId`,`idNotation`,`qualifier`,`comment`,`isSynchronized`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AjoutGradeEntity value) {
        statement.bindLong(1, value.getIdGradation());
        statement.bindLong(2, value.getIdServer());
        statement.bindLong(3, value.getCardId());
        statement.bindLong(4, value.getVersionId());
        statement.bindLong(5, value.getLangueId());
        statement.bindLong(6, value.getIdNotation());
        if (value.getQualifier() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getQualifier());
        }
        if (value.getComment() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getComment());
        }
        statement.bindLong(9, value.isSynchronized());
      }
    };
    // Narrower than the card-only delete: only rows matching both the card and the version are
    // removed.
    this.__preparedStmtOfDeleteByCarteAndVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts_grades WHERE cardId = ? AND versionId = ?";
        return _query;
      }
    };
    this.__deletionAdapterOfAjoutGradeEntity = new EntityDeletionOrUpdateAdapter<AjoutGradeEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ajouts_grades` WHERE `idGradation` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AjoutGradeEntity value) {
        statement.bindLong(1, value.getIdGradation());
      }
    };
  }

  // One transaction for the whole list. If any item clashes with an existing key, the ABORT insert
  // throws, endTransaction runs without success, and none of the list is kept.
  @Override
  public void insertAll(final List<AjoutGradeEntity> modeles) {
    // Guards against calling this blocking method inside a coroutine-based Room transaction, which
    // could deadlock on the transaction's connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAjoutGradeEntity.insert(modeles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing runs until the Completable is subscribed, and each subscription deletes again. The
  // statement is acquired inside call so that each run gets its own binding.
  @Override
  public Completable deleteById(final int id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            // The row count returned by executeUpdateDelete is discarded; deleting a card with no
            // rows completes normally.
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

  // Blocking; on an empty table the delete simply affects zero rows.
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

  // Runs the same DELETE as deleteAll through its own cached statement.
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

  // Also empties ajouts_grades; the social table is not touched here, since only clearSocial
  // clears that one.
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

  // The query runs once per subscription, not when this method is called, so each subscriber sees
  // the table as it is at that moment. An empty table yields an empty list, not an error.
  @Override
  public Single<List<AjoutGradeEntity>> getAll() {
    final String _sql = "SELECT * FROM ajouts_grades";
    // The query object is acquired once here and shared by every run of the callable; it is
    // returned to Room's pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return RxRoom.createSingle(new Callable<List<AjoutGradeEntity>>() {
      @Override
      public List<AjoutGradeEntity> call() throws Exception {
        // false means no cancellation signal and no copy of the cursor; the cursor is closed in
        // finally even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name, not position, so the mapping survives a reordered
          // schema; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfIdGradation = CursorUtil.getColumnIndexOrThrow(_cursor, "idGradation");
          final int _cursorIndexOfIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idServer");
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
          final int _cursorIndexOfLangueId = CursorUtil.getColumnIndexOrThrow(_cursor, "langueId");
          final int _cursorIndexOfIdNotation = CursorUtil.getColumnIndexOrThrow(_cursor, "idNotation");
          final int _cursorIndexOfQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "qualifier");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
          // The row count only sizes the list in advance; rows are still added one per moveToNext.
          final List<AjoutGradeEntity> _result = new ArrayList<AjoutGradeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AjoutGradeEntity _item;
            final int _tmpIdGradation;
            _tmpIdGradation = _cursor.getInt(_cursorIndexOfIdGradation);
            final int _tmpIdServer;
            _tmpIdServer = _cursor.getInt(_cursorIndexOfIdServer);
            final int _tmpCardId;
            _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
            final int _tmpVersionId;
            _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
            final int _tmpLangueId;
            _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
            final int _tmpIdNotation;
            _tmpIdNotation = _cursor.getInt(_cursorIndexOfIdNotation);
            final String _tmpQualifier;
            // Only the two text columns are null-checked. The int columns use getInt directly,
            // which Android cursors typically return as 0 for a NULL value.
            if (_cursor.isNull(_cursorIndexOfQualifier)) {
              _tmpQualifier = null;
            } else {
              _tmpQualifier = _cursor.getString(_cursorIndexOfQualifier);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final int _tmpIsSynchronized;
            _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
            _item = new AjoutGradeEntity(_tmpIdGradation, _tmpIdServer, _tmpCardId, _tmpVersionId, _tmpLangueId, _tmpIdNotation, _tmpQualifier, _tmpComment, _tmpIsSynchronized);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the shared query to Room's pool once the callable is garbage-collected, rather
      // than after each subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // For each item, an insert is tried first and, on a key clash, the row is updated by
  // idGradation. Everything runs in one transaction, so a failure partway through rolls back the
  // whole list.
  @Override
  public void upsertAll(final List<AjoutGradeEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfAjoutGradeEntity.upsert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the REPLACE adapter, so clashing keys overwrite existing rows instead of failing. Work
  // happens only on subscription, and the whole list is committed or rolled back together.
  @Override
  public Completable insertAllAsync(final List<AjoutGradeEntity> items) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
        __insertionAdapterOfAjoutGradeEntity_REPLACE.insert(items);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Uses the ABORT adapter: inserting an item whose idGradation already exists makes the
  // Completable complete with an error, and the transaction rolls back.
  @Override
  public Completable insertAsync(final AjoutGradeEntity item) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
        __insertionAdapterOfAjoutGradeEntity.insert(item);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Both values are bound on each subscription. For example, idCarte 12 and versionId 3 remove the
  // grades of card 12 in version 3 only, while card 12's other versions stay.
  @Override
  public Completable deleteByCarteAndVersion(final int idCarte, final int versionId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCarteAndVersion.acquire();
        _stmt.bindLong(1, idCarte);
        _stmt.bindLong(2, versionId);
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
          __preparedStmtOfDeleteByCarteAndVersion.release(_stmt);
        }
      }
    });
  }

  // handleMultiple binds each item's idGradation and runs the delete once per item. Items with no
  // matching row are skipped silently, and the loop is all-or-nothing inside the transaction.
  @Override
  public void deleteList(final List<AjoutGradeEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAjoutGradeEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs on subscription and emits the number of rows in ajouts_grades, which is 0 for an empty
  // table.
  @Override
  public Single<Integer> getCount() {
    final String _sql = "SELECT COUNT(*) FROM ajouts_grades";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields exactly one non-null row, so the null and empty branches lead to the
          // exception only if the cursor has no row at all.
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
          // RxJava Single cannot emit null, so a missing result becomes an EmptyResultSetException
          // carrying the SQL text.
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

  // Builds a cold Flow; collecting it runs the query once and then again after every committed
  // write to ajouts_grades, emitting a fresh list each time.
  @Override
  public Flow<List<AjoutGradeEntity>> flowAll() {
    final String _sql = "SELECT * FROM ajouts_grades";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The table array is what Room's invalidation tracker watches. Changes to ajouts_grades_social
    // do not re-trigger this flow.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ajouts_grades"}, new Callable<List<AjoutGradeEntity>>() {
      @Override
      public List<AjoutGradeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdGradation = CursorUtil.getColumnIndexOrThrow(_cursor, "idGradation");
          final int _cursorIndexOfIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idServer");
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
          final int _cursorIndexOfLangueId = CursorUtil.getColumnIndexOrThrow(_cursor, "langueId");
          final int _cursorIndexOfIdNotation = CursorUtil.getColumnIndexOrThrow(_cursor, "idNotation");
          final int _cursorIndexOfQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "qualifier");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
          final List<AjoutGradeEntity> _result = new ArrayList<AjoutGradeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AjoutGradeEntity _item;
            final int _tmpIdGradation;
            _tmpIdGradation = _cursor.getInt(_cursorIndexOfIdGradation);
            final int _tmpIdServer;
            _tmpIdServer = _cursor.getInt(_cursorIndexOfIdServer);
            final int _tmpCardId;
            _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
            final int _tmpVersionId;
            _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
            final int _tmpLangueId;
            _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
            final int _tmpIdNotation;
            _tmpIdNotation = _cursor.getInt(_cursorIndexOfIdNotation);
            final String _tmpQualifier;
            if (_cursor.isNull(_cursorIndexOfQualifier)) {
              _tmpQualifier = null;
            } else {
              _tmpQualifier = _cursor.getString(_cursorIndexOfQualifier);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final int _tmpIsSynchronized;
            _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
            _item = new AjoutGradeEntity(_tmpIdGradation, _tmpIdServer, _tmpCardId, _tmpVersionId, _tmpLangueId, _tmpIdNotation, _tmpQualifier, _tmpComment, _tmpIsSynchronized);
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

  // Empties only ajouts_grades_social. It is a blocking call wrapped in its own transaction, like
  // the other clear methods.
  @Override
  public void clearSocial() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSocial.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearSocial.release(_stmt);
    }
  }

  // Each item goes through the REPLACE insert, so existing keys are overwritten. The whole list
  // commits or rolls back as one.
  @Override
  public void insertAllSocial(final List<AjoutGradeSocialEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The social adapter binds qualifier and comment with bindString without a null branch,
      // unlike the ajouts_grades adapters.
      __insertionAdapterOfAjoutGradeSocialEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-row COUNT(*) pattern as getCount, applied to the social table.
  @Override
  public Single<Integer> countSocial() {
    final String _sql = "SELECT COUNT(*) FROM ajouts_grades_social";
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

  // DISTINCT collapses repeats: social rows with cardId values 5, 5 and 7 yield two entries, 5 and
  // 7. With no ORDER BY, their order is whatever SQLite returns.
  @Override
  public Single<List<Integer>> getCardIdsSocial() {
    final String _sql = "SELECT DISTINCT cardId FROM ajouts_grades_social";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            // A NULL cardId would be added as a null element rather than skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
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

  // Every column is bound and read as an int or a String, so this DAO needs no type converters and
  // the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
