/*
 * Implements SocieteDao on a RoomDatabase. The constructor builds reusable insert and delete
 * statements, and each write method runs one of them inside its own transaction. findAll first
 * reads the societe rows and collects every idSociete as a key mapped to an empty list. The
 * relationship helper then fills those lists with one batched qualifiers query. Finally the cursor
 * is rewound and each row is paired with its list. Writes run on the caller's thread, while
 * findAll runs its queries only when the returned Single is subscribed.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.application.pokecardex.database.entity.QualifierEntity;
import com.application.pokecardex.database.entity.SocieteEntity;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SocieteDao_Impl implements SocieteDao {
  private final RoomDatabase __db;

  // Writes a SocieteEntity through INSERT OR REPLACE, so a row that conflicts with an existing one
  // replaces it instead of raising an error.
  private final EntityInsertionAdapter<SocieteEntity> __insertionAdapterOfSocieteEntity_REPLACE;

  private final EntityInsertionAdapter<QualifierEntity> __insertionAdapterOfQualifierEntity_REPLACE;

  // Compiled once and reused. Every acquire must be matched by a release so that the next caller
  // can get the statement again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQualifiers;

  public SocieteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocieteEntity_REPLACE = new EntityInsertionAdapter<SocieteEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `societe` (`idSociete`,`nomSociete`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SocieteEntity value) {
        // Placeholder 1 takes idSociete and placeholder 2 takes nomSociete, matching the column
        // list in createQuery. A null name is stored as SQL NULL.
        statement.bindLong(1, value.getIdSociete());
        if (value.getNomSociete() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNomSociete());
        }
      }
    };
    this.__insertionAdapterOfQualifierEntity_REPLACE = new EntityInsertionAdapter<QualifierEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `qualifiers` (`idQualifier`,`idSociete`,`nomQualifier`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, QualifierEntity value) {
        // Binds in the order idQualifier, idSociete, nomQualifier, which must match the column
        // list in createQuery above.
        statement.bindLong(1, value.getIdQualifier());
        statement.bindLong(2, value.getIdSociete());
        if (value.getNomQualifier() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNomQualifier());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM societe";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQualifiers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM qualifiers";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<SocieteEntity> societes) {
    // The whole list is inserted in one transaction, so if one row throws, none of the rows are
    // kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSocieteEntity_REPLACE.insert(societes);
      // If insert throws, this line is skipped, and endTransaction in the finally block rolls back
      // every row written so far.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertQualifiers(final List<QualifierEntity> qualifiers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQualifierEntity_REPLACE.insert(qualifiers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows that executeUpdateDelete returns is discarded.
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
  public void deleteQualifiers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQualifiers.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteQualifiers.release(_stmt);
    }
  }

  @Override
  public Single<List<SocieteWithQualifiers>> findAll() {
    final String _sql = "SELECT * FROM societe";
    // Taken from a pool with no arguments to bind. It is released in the callable's finalize
    // rather than after the first run, so the Single can be subscribed more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SocieteWithQualifiers>>() {
      @Override
      public List<SocieteWithQualifiers> call() throws Exception {
        // One transaction covers both the societe read and the qualifier read, so the lists match
        // the societe rows that were read.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIdSociete = CursorUtil.getColumnIndexOrThrow(_cursor, "idSociete");
            final int _cursorIndexOfNomSociete = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSociete");
            // Maps idSociete to the list that will receive that societe's qualifiers.
            final LongSparseArray<ArrayList<QualifierEntity>> _collectionQualifiers = new LongSparseArray<ArrayList<QualifierEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfIdSociete);
              // A repeated id gets only one list. For example, rows with ids 3, 5, 3 give keys {3,
              // 5}, so the IN query binds each id once.
              if (!_collectionQualifiers.containsKey(_tmpKey)) {
                _collectionQualifiers.put(_tmpKey, new ArrayList<QualifierEntity>());
              }
            }
            // Rewinds to before the first row so that the second loop reads every row again.
            _cursor.moveToPosition(-1);
            // Fills the lists in place. Afterwards each key holds its qualifiers, or an empty list
            // when there are none.
            __fetchRelationshipqualifiersAscomApplicationPokecardexDatabaseEntityQualifierEntity(_collectionQualifiers);
            final List<SocieteWithQualifiers> _result = new ArrayList<SocieteWithQualifiers>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SocieteWithQualifiers _item;
              final SocieteEntity _tmpSociete;
              final int _tmpIdSociete;
              // Read as an int for the entity, then read again as a long below because the map
              // keys are longs.
              _tmpIdSociete = _cursor.getInt(_cursorIndexOfIdSociete);
              final String _tmpNomSociete;
              if (_cursor.isNull(_cursorIndexOfNomSociete)) {
                _tmpNomSociete = null;
              } else {
                _tmpNomSociete = _cursor.getString(_cursorIndexOfNomSociete);
              }
              _tmpSociete = new SocieteEntity(_tmpIdSociete, _tmpNomSociete);
              final ArrayList<QualifierEntity> _tmpQualifiersCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdSociete);
              // Always present, because the first pass stored a list for every idSociete in this
              // same cursor.
              _tmpQualifiersCollection = _collectionQualifiers.get(_tmpKey_1);
              _item = new SocieteWithQualifiers(_tmpSociete, _tmpQualifiersCollection);
              _result.add(_item);
            }
            // Marked successful only after every row is built. An exception ends the transaction
            // unmarked, and the Single fails.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Appends each qualifier row whose idSociete is a key of _map to that key's list, using a single
  // SELECT with an IN clause over all the keys. The caller reads the results from the same map it
  // passed in. An empty map returns without running any query.
  private void __fetchRelationshipqualifiersAscomApplicationPokecardexDatabaseEntityQualifierEntity(
      final LongSparseArray<ArrayList<QualifierEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound parameters in one statement. A larger map is split by
    // RelationUtil into chunks, and each chunk comes back through this method. For example, with a
    // cap of 999, 2000 keys would run as 999, 999 and 2.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipqualifiersAscomApplicationPokecardexDatabaseEntityQualifierEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `idQualifier`,`idSociete`,`nomQualifier` FROM `qualifiers` WHERE `idSociete` IN (");
    final int _inputSize = _map.size();
    // Adds one comma-separated ? per key, so three keys give (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Parameters are 1-based, so the key at position i is bound to placeholder i + 1.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idSociete");
      // If the result has no idSociete column, the method returns and every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are correct because the SELECT above names idQualifier, idSociete and
      // nomQualifier in that order.
      final int _cursorIndexOfIdQualifier = 0;
      final int _cursorIndexOfIdSociete = 1;
      final int _cursorIndexOfNomQualifier = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<QualifierEntity> _tmpRelation = _map.get(_tmpKey);
        // A row whose key has no list in the map is skipped rather than given a new entry.
        if (_tmpRelation != null) {
          final QualifierEntity _item_1;
          final int _tmpIdQualifier;
          _tmpIdQualifier = _cursor.getInt(_cursorIndexOfIdQualifier);
          final int _tmpIdSociete;
          _tmpIdSociete = _cursor.getInt(_cursorIndexOfIdSociete);
          final String _tmpNomQualifier;
          if (_cursor.isNull(_cursorIndexOfNomQualifier)) {
            _tmpNomQualifier = null;
          } else {
            _tmpNomQualifier = _cursor.getString(_cursorIndexOfNomQualifier);
          }
          _item_1 = new QualifierEntity(_tmpIdQualifier, _tmpIdSociete, _tmpNomQualifier);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Runs on every exit, including the early return above, so both the cursor and the pooled
      // query are always released.
      _cursor.close();
      _stmt.release();
    }
  }

  // Returns an empty list because every column maps directly to an int, long or String without a
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
