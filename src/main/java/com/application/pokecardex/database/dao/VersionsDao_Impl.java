/*
 * Implements VersionsDao on a RoomDatabase for the versions table and the versions_of_card table,
 * which links card ids to version ids. Each read method binds its arguments into a pooled query
 * when it is called and returns a Single. That Single runs the query on subscription and maps each
 * row to a VersionEntity by column name. Each write method runs one INSERT OR REPLACE or DELETE
 * inside its own transaction. Queries that join versions_of_card, cartes or illustrateurs return
 * only versions that have link rows.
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
import com.application.pokecardex.database.entity.VersionEntity;
import com.application.pokecardex.database.entity.VersionOfCardEntity;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VersionsDao_Impl implements VersionsDao {
  private final RoomDatabase __db;

  // Used by both insertAll and updateAll, so both methods add new rows and replace rows that
  // conflict.
  private final EntityInsertionAdapter<VersionEntity> __insertionAdapterOfVersionEntity_REPLACE;

  // Writes link rows from a card to a version. onlyEnglish is stored as an integer and comment may
  // be NULL.
  private final EntityInsertionAdapter<VersionOfCardEntity> __insertionAdapterOfVersionOfCardEntity_REPLACE;

  // Empties only versions_of_card. Rows in versions are kept.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVersionsOfCards;

  // Has the same DELETE FROM versions text as the statement below, so clearAll and deleteAll both
  // empty the versions table.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VersionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVersionEntity_REPLACE = new EntityInsertionAdapter<VersionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `versions` (`idVersion`,`nameVersionFr`,`nameVersionUs`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VersionEntity value) {
        // Binds in the order idVersion, nameVersionFr, nameVersionUs, matching createQuery. Either
        // name may be null and is then stored as NULL.
        statement.bindLong(1, value.getIdVersion());
        if (value.getNameVersionFr() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNameVersionFr());
        }
        if (value.getNameVersionUs() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNameVersionUs());
        }
      }
    };
    this.__insertionAdapterOfVersionOfCardEntity_REPLACE = new EntityInsertionAdapter<VersionOfCardEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `versions_of_card` (`idCard`,`idVersion`,`onlyEnglish`,`comment`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VersionOfCardEntity value) {
        statement.bindLong(1, value.getIdCard());
        statement.bindLong(2, value.getIdVersion());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        statement.bindLong(3, value.getOnlyEnglish() ? 1 : 0);
        if (value.getComment() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getComment());
        }
      }
    };
    this.__preparedStmtOfDeleteVersionsOfCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM versions_of_card";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM versions";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM versions";
        return _query;
      }
    };
  }

  // Emits the one version whose idVersion equals id. When no row matches, the Single fails with
  // EmptyResultSetException instead of emitting anything.
  @Override
  public Single<VersionEntity> findById(final int id) {
    final String _sql = "SELECT * FROM versions WHERE idVersion=?";
    // The id is bound now, at call time. The pooled query is released only in finalize, so the
    // same Single can run again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    return RxRoom.createSingle(new Callable<VersionEntity>() {
      @Override
      public VersionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because SELECT * does not fix their order. A missing column
          // throws.
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          final int _cursorIndexOfNameVersionFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionFr");
          final int _cursorIndexOfNameVersionUs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionUs");
          final VersionEntity _result;
          // Only the first matching row is used; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpIdVersion;
            _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
            final String _tmpNameVersionFr;
            if (_cursor.isNull(_cursorIndexOfNameVersionFr)) {
              _tmpNameVersionFr = null;
            } else {
              _tmpNameVersionFr = _cursor.getString(_cursorIndexOfNameVersionFr);
            }
            final String _tmpNameVersionUs;
            if (_cursor.isNull(_cursorIndexOfNameVersionUs)) {
              _tmpNameVersionUs = null;
            } else {
              _tmpNameVersionUs = _cursor.getString(_cursorIndexOfNameVersionUs);
            }
            _result = new VersionEntity(_tmpIdVersion, _tmpNameVersionFr, _tmpNameVersionUs);
          } else {
            _result = null;
          }
          if (_result == null) {
            // A Single cannot emit null, so an empty result becomes an error whose message
            // contains the SQL text.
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

  // Emits every version in ascending idVersion order. An empty table gives an empty list, not an
  // error.
  @Override
  public Single<List<VersionEntity>> findAll() {
    final String _sql = "SELECT * FROM versions ORDER BY idVersion ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<VersionEntity>>() {
      @Override
      public List<VersionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          final int _cursorIndexOfNameVersionFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionFr");
          final int _cursorIndexOfNameVersionUs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionUs");
          // Sized from the row count so the list does not have to grow while it is filled.
          final List<VersionEntity> _result = new ArrayList<VersionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VersionEntity _item;
            final int _tmpIdVersion;
            _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
            final String _tmpNameVersionFr;
            if (_cursor.isNull(_cursorIndexOfNameVersionFr)) {
              _tmpNameVersionFr = null;
            } else {
              _tmpNameVersionFr = _cursor.getString(_cursorIndexOfNameVersionFr);
            }
            final String _tmpNameVersionUs;
            if (_cursor.isNull(_cursorIndexOfNameVersionUs)) {
              _tmpNameVersionUs = null;
            } else {
              _tmpNameVersionUs = _cursor.getString(_cursorIndexOfNameVersionUs);
            }
            _item = new VersionEntity(_tmpIdVersion, _tmpNameVersionFr, _tmpNameVersionUs);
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

  // Returns the versions linked to cardId through versions_of_card, using an implicit join on
  // idVersion. For example, link rows (7, 1) and (7, 3) give versions 1 and 3 for cardId 7. No
  // DISTINCT is applied.
  @Override
  public Single<List<VersionEntity>> findByCardId(final long cardId) {
    // versions.* keeps only the columns of versions, so the name lookups below find one idVersion
    // column.
    final String _sql = "SELECT versions.* FROM versions_of_card, versions WHERE versions_of_card.idVersion = versions.idVersion AND versions_of_card.idCard = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cardId);
    _argIndex++;
    return RxRoom.createSingle(new Callable<List<VersionEntity>>() {
      @Override
      public List<VersionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          final int _cursorIndexOfNameVersionFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionFr");
          final int _cursorIndexOfNameVersionUs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionUs");
          final List<VersionEntity> _result = new ArrayList<VersionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VersionEntity _item;
            final int _tmpIdVersion;
            _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
            final String _tmpNameVersionFr;
            if (_cursor.isNull(_cursorIndexOfNameVersionFr)) {
              _tmpNameVersionFr = null;
            } else {
              _tmpNameVersionFr = _cursor.getString(_cursorIndexOfNameVersionFr);
            }
            final String _tmpNameVersionUs;
            if (_cursor.isNull(_cursorIndexOfNameVersionUs)) {
              _tmpNameVersionUs = null;
            } else {
              _tmpNameVersionUs = _cursor.getString(_cursorIndexOfNameVersionUs);
            }
            _item = new VersionEntity(_tmpIdVersion, _tmpNameVersionFr, _tmpNameVersionUs);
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

  // Matches with LIKE on either name. Each argument is used as the pattern exactly as given, so a
  // partial match needs % wildcards in the caller's string. SQLite's LIKE ignores case for ASCII
  // letters. A null argument binds NULL, and LIKE NULL is never true, so that side matches
  // nothing.
  @Override
  public Single<List<VersionEntity>> findByNames(final String nameFr, final String nameUs) {
    final String _sql = "SELECT * FROM versions WHERE nameVersionFr LIKE ? OR nameVersionUs LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (nameFr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameFr);
    }
    _argIndex++;
    if (nameUs == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameUs);
    }
    _argIndex++;
    return RxRoom.createSingle(new Callable<List<VersionEntity>>() {
      @Override
      public List<VersionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          final int _cursorIndexOfNameVersionFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionFr");
          final int _cursorIndexOfNameVersionUs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionUs");
          final List<VersionEntity> _result = new ArrayList<VersionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VersionEntity _item;
            final int _tmpIdVersion;
            _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
            final String _tmpNameVersionFr;
            if (_cursor.isNull(_cursorIndexOfNameVersionFr)) {
              _tmpNameVersionFr = null;
            } else {
              _tmpNameVersionFr = _cursor.getString(_cursorIndexOfNameVersionFr);
            }
            final String _tmpNameVersionUs;
            if (_cursor.isNull(_cursorIndexOfNameVersionUs)) {
              _tmpNameVersionUs = null;
            } else {
              _tmpNameVersionUs = _cursor.getString(_cursorIndexOfNameVersionUs);
            }
            _item = new VersionEntity(_tmpIdVersion, _tmpNameVersionFr, _tmpNameVersionUs);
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
  public Single<List<VersionEntity>> findFiltered(final boolean illustrateur, final boolean nom, final String txt) {
    // The bound flags turn each half of the WHERE on or off, since a 0 makes its AND false. With
    // illustrateur true and nom false, txt is tested only against the illustrator name. If both
    // flags are false, no rows come back. The LEFT JOIN keeps cards that have no illustrator,
    // which can then match by card name. DISTINCT collapses a version that several matching cards
    // share.
    final String _sql = "SELECT DISTINCT versions.* FROM versions INNER JOIN versions_of_card ON versions_of_card.idVersion = versions.idVersion INNER JOIN cartes ON cartes.idCarte = versions_of_card.idCard LEFT JOIN illustrateurs ON illustrateurs.idIllustrateur = cartes.idIllustrateur WHERE (? AND illustrateurs.nomIllustrateur LIKE ?) OR (? AND (cartes.nomCarteFRWithoutAccents LIKE ? OR cartes.nomCarteUS LIKE ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Placeholders are filled in the order they appear in the text: flag, txt, flag, txt, txt.
    final int _tmpIllustrateur = illustrateur ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpIllustrateur);
    _argIndex++;
    // The same txt fills all three LIKE patterns: the illustrator name, the French name without
    // accents, and the US name.
    _statement.bindString(_argIndex, txt);
    _argIndex++;
    final int _tmpNom = nom ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpNom);
    _argIndex++;
    _statement.bindString(_argIndex, txt);
    _argIndex++;
    _statement.bindString(_argIndex, txt);
    _argIndex++;
    return RxRoom.createSingle(new Callable<List<VersionEntity>>() {
      @Override
      public List<VersionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          final int _cursorIndexOfNameVersionFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionFr");
          final int _cursorIndexOfNameVersionUs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionUs");
          final List<VersionEntity> _result = new ArrayList<VersionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VersionEntity _item;
            final int _tmpIdVersion;
            _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
            final String _tmpNameVersionFr;
            if (_cursor.isNull(_cursorIndexOfNameVersionFr)) {
              _tmpNameVersionFr = null;
            } else {
              _tmpNameVersionFr = _cursor.getString(_cursorIndexOfNameVersionFr);
            }
            final String _tmpNameVersionUs;
            if (_cursor.isNull(_cursorIndexOfNameVersionUs)) {
              _tmpNameVersionUs = null;
            } else {
              _tmpNameVersionUs = _cursor.getString(_cursorIndexOfNameVersionUs);
            }
            _item = new VersionEntity(_tmpIdVersion, _tmpNameVersionFr, _tmpNameVersionUs);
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

  // Finds the versions that have at least one card in serie idSerie, through the link table.
  // DISTINCT returns a version shared by many cards of that serie only once.
  @Override
  public Single<List<VersionEntity>> findBySerie(final int idSerie) {
    final String _sql = "SELECT DISTINCT versions.* FROM versions INNER JOIN versions_of_card ON versions_of_card.idVersion = versions.idVersion INNER JOIN cartes ON cartes.idCarte = versions_of_card.idCard WHERE cartes.idSerie = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idSerie);
    _argIndex++;
    return RxRoom.createSingle(new Callable<List<VersionEntity>>() {
      @Override
      public List<VersionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          final int _cursorIndexOfNameVersionFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionFr");
          final int _cursorIndexOfNameVersionUs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionUs");
          final List<VersionEntity> _result = new ArrayList<VersionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VersionEntity _item;
            final int _tmpIdVersion;
            _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
            final String _tmpNameVersionFr;
            if (_cursor.isNull(_cursorIndexOfNameVersionFr)) {
              _tmpNameVersionFr = null;
            } else {
              _tmpNameVersionFr = _cursor.getString(_cursorIndexOfNameVersionFr);
            }
            final String _tmpNameVersionUs;
            if (_cursor.isNull(_cursorIndexOfNameVersionUs)) {
              _tmpNameVersionUs = null;
            } else {
              _tmpNameVersionUs = _cursor.getString(_cursorIndexOfNameVersionUs);
            }
            _item = new VersionEntity(_tmpIdVersion, _tmpNameVersionFr, _tmpNameVersionUs);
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
  public Single<List<VersionEntity>> findByVersion(final int idVersion) {
    // The argument is compared with versions_of_card.idCard, so this returns the versions linked
    // to that card id. The IN subquery yields each version at most once, even if it is linked to
    // the card more than once.
    final String _sql = "SELECT * FROM versions WHERE versions.idVersion IN (SELECT versions_of_card.idVersion FROM versions_of_card WHERE versions_of_card.idCard = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding. idVersion is still matched against the idCard
    // column.
    _statement.bindLong(_argIndex, idVersion);
    _argIndex++;
    return RxRoom.createSingle(new Callable<List<VersionEntity>>() {
      @Override
      public List<VersionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          final int _cursorIndexOfNameVersionFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionFr");
          final int _cursorIndexOfNameVersionUs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionUs");
          final List<VersionEntity> _result = new ArrayList<VersionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VersionEntity _item;
            final int _tmpIdVersion;
            _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
            final String _tmpNameVersionFr;
            if (_cursor.isNull(_cursorIndexOfNameVersionFr)) {
              _tmpNameVersionFr = null;
            } else {
              _tmpNameVersionFr = _cursor.getString(_cursorIndexOfNameVersionFr);
            }
            final String _tmpNameVersionUs;
            if (_cursor.isNull(_cursorIndexOfNameVersionUs)) {
              _tmpNameVersionUs = null;
            } else {
              _tmpNameVersionUs = _cursor.getString(_cursorIndexOfNameVersionUs);
            }
            _item = new VersionEntity(_tmpIdVersion, _tmpNameVersionFr, _tmpNameVersionUs);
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

  // All rows are written in one transaction. If any insert throws, endTransaction runs without the
  // success mark and the whole batch rolls back.
  @Override
  public void insertAll(final List<VersionEntity> versions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVersionEntity_REPLACE.insert(versions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same INSERT OR REPLACE adapter as insertAll, so versions not yet stored are inserted
  // rather than skipped.
  @Override
  public void updateAll(final List<VersionEntity> versions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVersionEntity_REPLACE.insert(versions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes all link rows in one transaction. A link that conflicts with an existing row replaces
  // it.
  @Override
  public void insertVersionsOfCards(final List<VersionOfCardEntity> versionsOfCards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVersionOfCardEntity_REPLACE.insert(versionsOfCards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // After this runs, findByCardId, findFiltered, findBySerie and findByVersion return empty lists
  // until links are inserted again. findAll, findById and findByNames are unaffected.
  @Override
  public void deleteVersionsOfCards() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // goes back even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVersionsOfCards.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteVersionsOfCards.release(_stmt);
    }
  }

  // Removes every row from versions, exactly as deleteAll does, while leaving versions_of_card
  // untouched.
  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  // Same effect as clearAll, but through its own shared statement, so the two calls never compete
  // for one statement.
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

  // Returns an empty list because every column maps directly to an int, long, boolean or String
  // without a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
