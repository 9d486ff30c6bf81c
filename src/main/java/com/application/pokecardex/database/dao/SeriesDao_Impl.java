/*
 * Reads and writes rows of the `series` table through Room, mapping each row to a SerieEntity, or
 * to a SerieEntityAffichage when a visibility flag is joined in. Every read acquires a
 * RoomSQLiteQuery, binds its arguments in placeholder order, and then runs at once (getAll), on
 * each Single subscription, or on each emission of a Flow. Every mapping loop resolves column
 * indexes by name, reads nullable text with isNull checks, turns integer flags into booleans with
 * != 0, and passes category text through the single SerieConverter the writer also uses. insertAll
 * and deleteAll run inside explicit transactions and refuse to run inside a suspending
 * transaction.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.application.pokecardex.database.SerieConverter;
import com.application.pokecardex.database.entity.SerieCategory;
import com.application.pokecardex.database.entity.SerieEntity;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements SeriesDao against one RoomDatabase. It holds no per-call state beyond the reusable
 * insert adapter and delete statement, so a single instance can serve every caller of that
 * database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SeriesDao_Impl implements SeriesDao {
  // Converts SerieCategory to and from its stored text. The insert adapter and every read loop
  // share this one instance, so whatever categoryToName writes is what categoryFromName later
  // receives.
  private final SerieConverter __serieConverter = new SerieConverter();

  // Database that every query, flow, Single and transaction here goes through. It is also the
  // source of the invalidation notices that make observeAll re-run.
  private final RoomDatabase __db;

  // Insert adapter built once and reused for every insertAll call. Its statement uses INSERT OR
  // REPLACE, so a row that collides with an existing row on a unique or primary-key constraint
  // replaces that row instead of failing the batch.
  private final EntityInsertionAdapter<SerieEntity> __insertionAdapterOfSerieEntity_REPLACE;

  // Reusable DELETE statement. Each use must pair acquire with release so the compiled statement
  // returns to this holder for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the insert adapter and the delete statement. No SQL runs here, so a DAO can be
  // constructed before any table is touched.
  public SeriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds one SerieEntity per row. The twelve placeholders are filled strictly by position, so
    // the column list in createQuery and the index numbers in bind must change together.
    this.__insertionAdapterOfSerieEntity_REPLACE = new EntityInsertionAdapter<SerieEntity>(__db) {
      @Override
      public String createQuery() {
        // Columns are listed in the same order that bind fills indexes 1 to 12. Adding a column
        // means adding both a name here and a bind step, or the values shift into the wrong
        // columns.
        return "INSERT OR REPLACE INTO `series` (`idSerie`,`nomSerieFR`,`nomSerieUS`,`nomCourt`,`nbCartes`,`total`,`idBloc`,`sortInBloc`,`count`,`isJap`,`category`,`releasedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SerieEntity value) {
        // The id is a primitive int and cannot be null, so it is always bound as a number and
        // widened to long.
        statement.bindLong(1, value.getIdSerie());
        // The three name columns may be absent. A null property is written as SQL NULL explicitly
        // instead of handing a null reference to bindString, and the readers map NULL back to null
        // with isNull.
        if (value.getNomSerieFR() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNomSerieFR());
        }
        if (value.getNomSerieUS() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNomSerieUS());
        }
        if (value.getNomCourt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getNomCourt());
        }
        // Counts, block id and in-block position are primitive ints widened to long. They are
        // never NULL in rows written here.
        statement.bindLong(5, value.getNbCartes());
        statement.bindLong(6, value.getTotal());
        statement.bindLong(7, value.getIdBloc());
        statement.bindLong(8, value.getSortInBloc());
        statement.bindLong(9, value.getCount());
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The readers accept any
        // nonzero value as true.
        statement.bindLong(10, value.isJap() ? 1 : 0);
        // Category is stored as the converter's text name with no null branch, so whatever
        // categoryToName returns is bound as a string.
        statement.bindString(11, __serieConverter.categoryToName(value.getCategory()));
        // Release date is stored as a long. observeAll, findAllSorted and the search queries order
        // by this column.
        statement.bindLong(12, value.getReleasedDate());
      }
    };
    // Shared DELETE with no arguments. Holding it lets deleteAll reuse one compiled statement
    // instead of preparing it on every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM series";
        return _query;
      }
    };
  }

  // Emits every series, newest release first, and emits again whenever Room reports a change to
  // `series`. The query object lives as long as the flow's Callable, because each emission re-runs
  // the same statement.
  @Override
  public Flow<List<SerieEntity>> observeAll() {
    // DESC puts the largest releasedDate first. Rows with equal dates have no tie-breaker, so
    // their relative order is whatever SQLite returns.
    final String _sql = "SELECT * FROM series ORDER BY releasedDate DESC";
    // No arguments, hence zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The `false` argument means the query runs outside a transaction. Only `series` is watched,
    // so changes to other tables trigger no new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"series"}, new Callable<List<SerieEntity>>() {
      @Override
      public List<SerieEntity> call() throws Exception {
        // Opens a cursor for one emission. The `false` argument asks for no copy of the cursor,
        // and the null cancellation signal means the read cannot be cancelled midway.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws if a
          // column is missing, so a renamed column fails the read immediately instead of mapping
          // data into the wrong field.
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomSerieFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieFR");
          final int _cursorIndexOfNomSerieUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieUS");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfNbCartes = CursorUtil.getColumnIndexOrThrow(_cursor, "nbCartes");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final int _cursorIndexOfSortInBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInBloc");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsJap = CursorUtil.getColumnIndexOrThrow(_cursor, "isJap");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          // Sized to the row count. An empty table yields an empty list, never null.
          final List<SerieEntity> _result = new ArrayList<SerieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SerieEntity _item;
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final String _tmpNomSerieFR;
            // NULL text is kept as null instead of being read with getString, matching the
            // explicit bindNull on insert.
            if (_cursor.isNull(_cursorIndexOfNomSerieFR)) {
              _tmpNomSerieFR = null;
            } else {
              _tmpNomSerieFR = _cursor.getString(_cursorIndexOfNomSerieFR);
            }
            final String _tmpNomSerieUS;
            if (_cursor.isNull(_cursorIndexOfNomSerieUS)) {
              _tmpNomSerieUS = null;
            } else {
              _tmpNomSerieUS = _cursor.getString(_cursorIndexOfNomSerieUS);
            }
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            // Numeric columns use getInt without isNull checks, so a NULL in any of them would
            // come back as 0.
            final int _tmpNbCartes;
            _tmpNbCartes = _cursor.getInt(_cursorIndexOfNbCartes);
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            final int _tmpSortInBloc;
            _tmpSortInBloc = _cursor.getInt(_cursorIndexOfSortInBloc);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final boolean _tmpIsJap;
            final int _tmpIsJapValue;
            _tmpIsJapValue = _cursor.getInt(_cursorIndexOfIsJap);
            // Any nonzero stored value reads as true. With the 1/0 written by the insert adapter,
            // 1 gives true and 0 gives false.
            _tmpIsJap = _tmpIsJapValue != 0;
            final SerieCategory _tmpCategory;
            // Category text goes back through the same converter that produced it on insert. The
            // mapping of unknown or NULL text depends on categoryFromName.
            _tmpCategory = __serieConverter.categoryFromName(_cursor.getString(_cursorIndexOfCategory));
            final long _tmpReleasedDate;
            _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
            // Arguments are passed by position, so their order must match SerieEntity's
            // constructor exactly.
            _item = new SerieEntity(_tmpIdSerie, _tmpNomSerieFR, _tmpNomSerieUS, _tmpNomCourt, _tmpNbCartes, _tmpTotal, _tmpIdBloc, _tmpSortInBloc, _tmpCount, _tmpIsJap, _tmpCategory, _tmpReleasedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a mapping exception still frees the cursor before the error
          // propagates to the flow.
          _cursor.close();
        }
      }

      // The statement is reused by every emission, so it can only be returned to Room's pool once
      // this Callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists all series in one of two date orders chosen by isOld, with idSerie as a stable
  // tie-breaker.
  @Override
  public Single<List<SerieEntity>> findAllSorted(final boolean isOld) {
    // With isOld bound as 1, the CASE yields releasedDate and sorts oldest first. With 0, it
    // yields the negated date, so dates 100 and 200 become keys -100 and -200; ascending order
    // then puts 200 first, which gives newest first. Equal dates fall back to ascending idSerie.
    final String _sql = "SELECT * FROM series ORDER BY CASE WHEN ? THEN releasedDate ELSE -releasedDate END, idSerie";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite has no boolean parameter, so the flag becomes 1 or 0, which the CASE tests as true or
    // false.
    final int _tmpIsOld = isOld ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpIsOld);
    _argIndex++;
    // Nothing runs until subscription. The Callable executes the bound statement and passes the
    // list, or any exception, to the Single.
    return RxRoom.createSingle(new Callable<List<SerieEntity>>() {
      @Override
      public List<SerieEntity> call() throws Exception {
        // Same cursor mapping as observeAll. Each subscription re-runs the query with the isOld
        // value bound at call time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomSerieFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieFR");
          final int _cursorIndexOfNomSerieUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieUS");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfNbCartes = CursorUtil.getColumnIndexOrThrow(_cursor, "nbCartes");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final int _cursorIndexOfSortInBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInBloc");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsJap = CursorUtil.getColumnIndexOrThrow(_cursor, "isJap");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          // No rows produce an empty list, and the Single still succeeds.
          final List<SerieEntity> _result = new ArrayList<SerieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SerieEntity _item;
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final String _tmpNomSerieFR;
            if (_cursor.isNull(_cursorIndexOfNomSerieFR)) {
              _tmpNomSerieFR = null;
            } else {
              _tmpNomSerieFR = _cursor.getString(_cursorIndexOfNomSerieFR);
            }
            final String _tmpNomSerieUS;
            if (_cursor.isNull(_cursorIndexOfNomSerieUS)) {
              _tmpNomSerieUS = null;
            } else {
              _tmpNomSerieUS = _cursor.getString(_cursorIndexOfNomSerieUS);
            }
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpNbCartes;
            _tmpNbCartes = _cursor.getInt(_cursorIndexOfNbCartes);
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            final int _tmpSortInBloc;
            _tmpSortInBloc = _cursor.getInt(_cursorIndexOfSortInBloc);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final boolean _tmpIsJap;
            final int _tmpIsJapValue;
            _tmpIsJapValue = _cursor.getInt(_cursorIndexOfIsJap);
            // Stored flag to boolean: 0 gives false, anything else gives true.
            _tmpIsJap = _tmpIsJapValue != 0;
            final SerieCategory _tmpCategory;
            _tmpCategory = __serieConverter.categoryFromName(_cursor.getString(_cursorIndexOfCategory));
            final long _tmpReleasedDate;
            _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
            _item = new SerieEntity(_tmpIdSerie, _tmpNomSerieFR, _tmpNomSerieUS, _tmpNomCourt, _tmpNbCartes, _tmpTotal, _tmpIdBloc, _tmpSortInBloc, _tmpCount, _tmpIsJap, _tmpCategory, _tmpReleasedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor closed whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      // Released only when the Callable is collected, so re-subscribing to the same Single can
      // still re-run the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the series whose idBloc equals code, in their in-block order. A code with no series
  // gives an empty list, not an error.
  @Override
  public Single<List<SerieEntity>> findByCode(final int code) {
    // Ordering by sortInBloc alone keeps series in their position within the block. Equal
    // positions have no further tie-breaker.
    final String _sql = "SELECT * FROM series WHERE idBloc = ? ORDER BY sortInBloc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // code is the only argument, bound as a long into the idBloc comparison.
    _statement.bindLong(_argIndex, code);
    _argIndex++;
    return RxRoom.createSingle(new Callable<List<SerieEntity>>() {
      @Override
      public List<SerieEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomSerieFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieFR");
          final int _cursorIndexOfNomSerieUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieUS");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfNbCartes = CursorUtil.getColumnIndexOrThrow(_cursor, "nbCartes");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final int _cursorIndexOfSortInBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInBloc");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsJap = CursorUtil.getColumnIndexOrThrow(_cursor, "isJap");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          final List<SerieEntity> _result = new ArrayList<SerieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SerieEntity _item;
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final String _tmpNomSerieFR;
            if (_cursor.isNull(_cursorIndexOfNomSerieFR)) {
              _tmpNomSerieFR = null;
            } else {
              _tmpNomSerieFR = _cursor.getString(_cursorIndexOfNomSerieFR);
            }
            final String _tmpNomSerieUS;
            if (_cursor.isNull(_cursorIndexOfNomSerieUS)) {
              _tmpNomSerieUS = null;
            } else {
              _tmpNomSerieUS = _cursor.getString(_cursorIndexOfNomSerieUS);
            }
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpNbCartes;
            _tmpNbCartes = _cursor.getInt(_cursorIndexOfNbCartes);
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            final int _tmpSortInBloc;
            _tmpSortInBloc = _cursor.getInt(_cursorIndexOfSortInBloc);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final boolean _tmpIsJap;
            final int _tmpIsJapValue;
            _tmpIsJapValue = _cursor.getInt(_cursorIndexOfIsJap);
            _tmpIsJap = _tmpIsJapValue != 0;
            final SerieCategory _tmpCategory;
            // Category text converted back through the shared converter, as in every other reader.
            _tmpCategory = __serieConverter.categoryFromName(_cursor.getString(_cursorIndexOfCategory));
            final long _tmpReleasedDate;
            _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
            _item = new SerieEntity(_tmpIdSerie, _tmpNomSerieFR, _tmpNomSerieUS, _tmpNomCourt, _tmpNbCartes, _tmpTotal, _tmpIdBloc, _tmpSortInBloc, _tmpCount, _tmpIsJap, _tmpCategory, _tmpReleasedDate);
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

  // Returns every series paired with a visibility flag, grouped by block and ordered within each
  // block.
  @Override
  public Single<List<SerieEntityAffichage>> findAll() {
    // The LEFT JOIN keeps series that have no affichage row, and IFNULL turns their missing flag
    // into 1. A series with an affichage row whose visible is 0 reads as hidden; one with no row
    // reads as visible. idSerie is qualified with series. because both tables carry that column.
    final String _sql = "SELECT series.idSerie, nomSerieFR, nomSerieUS, nomCourt, nbCartes, total, idBloc, sortInBloc, count, IFNULL(affichage.visible, 1) AS visible, isJap, category, releasedDate FROM series LEFT JOIN affichage ON affichage.idSerie = series.idSerie ORDER BY idBloc, sortInBloc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SerieEntityAffichage>>() {
      @Override
      public List<SerieEntityAffichage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomSerieFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieFR");
          final int _cursorIndexOfNomSerieUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieUS");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfNbCartes = CursorUtil.getColumnIndexOrThrow(_cursor, "nbCartes");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final int _cursorIndexOfSortInBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInBloc");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          // `visible` is the alias produced by IFNULL, not a stored column of series, so it is
          // looked up by that alias name.
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfIsJap = CursorUtil.getColumnIndexOrThrow(_cursor, "isJap");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          final List<SerieEntityAffichage> _result = new ArrayList<SerieEntityAffichage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SerieEntityAffichage _item;
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final String _tmpNomSerieFR;
            if (_cursor.isNull(_cursorIndexOfNomSerieFR)) {
              _tmpNomSerieFR = null;
            } else {
              _tmpNomSerieFR = _cursor.getString(_cursorIndexOfNomSerieFR);
            }
            final String _tmpNomSerieUS;
            if (_cursor.isNull(_cursorIndexOfNomSerieUS)) {
              _tmpNomSerieUS = null;
            } else {
              _tmpNomSerieUS = _cursor.getString(_cursorIndexOfNomSerieUS);
            }
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpNbCartes;
            _tmpNbCartes = _cursor.getInt(_cursorIndexOfNbCartes);
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            final int _tmpSortInBloc;
            _tmpSortInBloc = _cursor.getInt(_cursorIndexOfSortInBloc);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final boolean _tmpVisible;
            final int _tmpVisibleValue;
            _tmpVisibleValue = _cursor.getInt(_cursorIndexOfVisible);
            // After IFNULL the value is never NULL, so a series without an affichage row maps to
            // true here.
            _tmpVisible = _tmpVisibleValue != 0;
            final boolean _tmpIsJap;
            final int _tmpIsJapValue;
            _tmpIsJapValue = _cursor.getInt(_cursorIndexOfIsJap);
            _tmpIsJap = _tmpIsJapValue != 0;
            final SerieCategory _tmpCategory;
            _tmpCategory = __serieConverter.categoryFromName(_cursor.getString(_cursorIndexOfCategory));
            final long _tmpReleasedDate;
            _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
            // The visible flag sits between count and isJap in this constructor's argument order,
            // unlike SerieEntity, which has no such argument.
            _item = new SerieEntityAffichage(_tmpIdSerie, _tmpNomSerieFR, _tmpNomSerieUS, _tmpNomCourt, _tmpNbCartes, _tmpTotal, _tmpIdBloc, _tmpSortInBloc, _tmpCount, _tmpVisible, _tmpIsJap, _tmpCategory, _tmpReleasedDate);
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

  // Finds series that contain a card whose numero equals the given text exactly and whose total
  // equals the given total. DISTINCT collapses a series that has several matching cards into one
  // row.
  @Override
  public Single<List<SerieEntity>> searchByRange(final String numero, final String total) {
    // `series.*` keeps only the series columns, so the mapping below needs no card fields. Results
    // are newest first.
    final String _sql = "SELECT DISTINCT series.* FROM series INNER JOIN cartes ON cartes.idSerie = series.idSerie WHERE cartes.numero = ? AND series.total = ? ORDER BY series.releasedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders are filled left to right: numero first, then total. Swapping the argument order
    // would compare each value against the wrong column.
    _statement.bindString(_argIndex, numero);
    _argIndex++;
    _statement.bindString(_argIndex, total);
    _argIndex++;
    return RxRoom.createSingle(new Callable<List<SerieEntity>>() {
      @Override
      public List<SerieEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomSerieFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieFR");
          final int _cursorIndexOfNomSerieUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieUS");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfNbCartes = CursorUtil.getColumnIndexOrThrow(_cursor, "nbCartes");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final int _cursorIndexOfSortInBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInBloc");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsJap = CursorUtil.getColumnIndexOrThrow(_cursor, "isJap");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          // A numero and total pair that matches nothing yields an empty list.
          final List<SerieEntity> _result = new ArrayList<SerieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SerieEntity _item;
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final String _tmpNomSerieFR;
            if (_cursor.isNull(_cursorIndexOfNomSerieFR)) {
              _tmpNomSerieFR = null;
            } else {
              _tmpNomSerieFR = _cursor.getString(_cursorIndexOfNomSerieFR);
            }
            final String _tmpNomSerieUS;
            if (_cursor.isNull(_cursorIndexOfNomSerieUS)) {
              _tmpNomSerieUS = null;
            } else {
              _tmpNomSerieUS = _cursor.getString(_cursorIndexOfNomSerieUS);
            }
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpNbCartes;
            _tmpNbCartes = _cursor.getInt(_cursorIndexOfNbCartes);
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            final int _tmpSortInBloc;
            _tmpSortInBloc = _cursor.getInt(_cursorIndexOfSortInBloc);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final boolean _tmpIsJap;
            final int _tmpIsJapValue;
            _tmpIsJapValue = _cursor.getInt(_cursorIndexOfIsJap);
            _tmpIsJap = _tmpIsJapValue != 0;
            final SerieCategory _tmpCategory;
            _tmpCategory = __serieConverter.categoryFromName(_cursor.getString(_cursorIndexOfCategory));
            final long _tmpReleasedDate;
            _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
            _item = new SerieEntity(_tmpIdSerie, _tmpNomSerieFR, _tmpNomSerieUS, _tmpNomCourt, _tmpNbCartes, _tmpTotal, _tmpIdBloc, _tmpSortInBloc, _tmpCount, _tmpIsJap, _tmpCategory, _tmpReleasedDate);
            _result.add(_item);
          }
          // One SerieEntity per distinct series, in release-date order.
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

  // Same as searchByRange, but numero is a LIKE pattern instead of an exact value.
  @Override
  public Single<List<SerieEntity>> searchByNamedRange(final String numero, final String total) {
    // Wildcards must come from the caller. For example, the pattern "12%" matches numero values
    // that begin with 12, while a pattern without % or _ must match the whole value. SQLite's LIKE
    // ignores case only for ASCII letters.
    final String _sql = "SELECT DISTINCT series.* FROM series INNER JOIN cartes ON cartes.idSerie = series.idSerie WHERE cartes.numero LIKE ? AND series.total = ? ORDER BY series.releasedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound as text into the LIKE placeholder, then total into the equality placeholder.
    _statement.bindString(_argIndex, numero);
    _argIndex++;
    _statement.bindString(_argIndex, total);
    _argIndex++;
    return RxRoom.createSingle(new Callable<List<SerieEntity>>() {
      @Override
      public List<SerieEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomSerieFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieFR");
          final int _cursorIndexOfNomSerieUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieUS");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfNbCartes = CursorUtil.getColumnIndexOrThrow(_cursor, "nbCartes");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final int _cursorIndexOfSortInBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInBloc");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsJap = CursorUtil.getColumnIndexOrThrow(_cursor, "isJap");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          final List<SerieEntity> _result = new ArrayList<SerieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SerieEntity _item;
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final String _tmpNomSerieFR;
            if (_cursor.isNull(_cursorIndexOfNomSerieFR)) {
              _tmpNomSerieFR = null;
            } else {
              _tmpNomSerieFR = _cursor.getString(_cursorIndexOfNomSerieFR);
            }
            final String _tmpNomSerieUS;
            if (_cursor.isNull(_cursorIndexOfNomSerieUS)) {
              _tmpNomSerieUS = null;
            } else {
              _tmpNomSerieUS = _cursor.getString(_cursorIndexOfNomSerieUS);
            }
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpNbCartes;
            _tmpNbCartes = _cursor.getInt(_cursorIndexOfNbCartes);
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            final int _tmpSortInBloc;
            _tmpSortInBloc = _cursor.getInt(_cursorIndexOfSortInBloc);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final boolean _tmpIsJap;
            final int _tmpIsJapValue;
            _tmpIsJapValue = _cursor.getInt(_cursorIndexOfIsJap);
            _tmpIsJap = _tmpIsJapValue != 0;
            final SerieCategory _tmpCategory;
            _tmpCategory = __serieConverter.categoryFromName(_cursor.getString(_cursorIndexOfCategory));
            final long _tmpReleasedDate;
            _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
            _item = new SerieEntity(_tmpIdSerie, _tmpNomSerieFR, _tmpNomSerieUS, _tmpNomCourt, _tmpNbCartes, _tmpTotal, _tmpIdBloc, _tmpSortInBloc, _tmpCount, _tmpIsJap, _tmpCategory, _tmpReleasedDate);
            _result.add(_item);
          }
          // Duplicates were already removed by DISTINCT, so each series appears once.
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

  // Finds series holding a card that matches txt by illustrator name, by card name, or both,
  // depending on the two flags.
  @Override
  public Single<List<SerieEntity>> searchByName(final boolean illustrateur, final boolean nom, final String txt) {
    // Each flag gates one side of the OR. If both are false the WHERE clause is false and the list
    // is empty. The LEFT JOIN on illustrateurs lets cards without an illustrator still match by
    // name, where nomIllustrateur is NULL and that side simply fails.
    final String _sql = "SELECT DISTINCT series.* FROM series INNER JOIN cartes ON cartes.idSerie = series.idSerie LEFT JOIN illustrateurs ON illustrateurs.idIllustrateur = cartes.idIllustrateur WHERE ((? AND illustrateurs.nomIllustrateur LIKE ?) OR (? AND (cartes.nomCarteFRWithoutAccents LIKE ? OR cartes.nomCarteUS LIKE ?))) ORDER BY series.releasedDate DESC";
    // Five placeholders: the illustrator flag, txt, the name flag, txt, txt.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Slot 1 is the illustrator flag as 1 or 0, which the SQL uses directly as a truth value.
    final int _tmpIllustrateur = illustrateur ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpIllustrateur);
    _argIndex++;
    // Slot 2 receives the same txt used for the illustrator LIKE. Since txt goes straight into
    // LIKE, the caller decides on wildcards; "%pika%" matches any name containing that text.
    _statement.bindString(_argIndex, txt);
    _argIndex++;
    // Slot 3 enables the card-name branch.
    final int _tmpNom = nom ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpNom);
    _argIndex++;
    // Slots 4 and 5 both receive txt. The French name is matched in its accent-free column and the
    // US name as stored, so either language can match.
    _statement.bindString(_argIndex, txt);
    _argIndex++;
    _statement.bindString(_argIndex, txt);
    _argIndex++;
    return RxRoom.createSingle(new Callable<List<SerieEntity>>() {
      @Override
      public List<SerieEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomSerieFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieFR");
          final int _cursorIndexOfNomSerieUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieUS");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfNbCartes = CursorUtil.getColumnIndexOrThrow(_cursor, "nbCartes");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final int _cursorIndexOfSortInBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInBloc");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsJap = CursorUtil.getColumnIndexOrThrow(_cursor, "isJap");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          // The mapping reads only series columns; card and illustrator columns are excluded by
          // `series.*`.
          final List<SerieEntity> _result = new ArrayList<SerieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SerieEntity _item;
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final String _tmpNomSerieFR;
            if (_cursor.isNull(_cursorIndexOfNomSerieFR)) {
              _tmpNomSerieFR = null;
            } else {
              _tmpNomSerieFR = _cursor.getString(_cursorIndexOfNomSerieFR);
            }
            final String _tmpNomSerieUS;
            if (_cursor.isNull(_cursorIndexOfNomSerieUS)) {
              _tmpNomSerieUS = null;
            } else {
              _tmpNomSerieUS = _cursor.getString(_cursorIndexOfNomSerieUS);
            }
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpNbCartes;
            _tmpNbCartes = _cursor.getInt(_cursorIndexOfNbCartes);
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            final int _tmpSortInBloc;
            _tmpSortInBloc = _cursor.getInt(_cursorIndexOfSortInBloc);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final boolean _tmpIsJap;
            final int _tmpIsJapValue;
            _tmpIsJapValue = _cursor.getInt(_cursorIndexOfIsJap);
            _tmpIsJap = _tmpIsJapValue != 0;
            final SerieCategory _tmpCategory;
            _tmpCategory = __serieConverter.categoryFromName(_cursor.getString(_cursorIndexOfCategory));
            final long _tmpReleasedDate;
            _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
            _item = new SerieEntity(_tmpIdSerie, _tmpNomSerieFR, _tmpNomSerieUS, _tmpNomCourt, _tmpNbCartes, _tmpTotal, _tmpIdBloc, _tmpSortInBloc, _tmpCount, _tmpIsJap, _tmpCategory, _tmpReleasedDate);
            _result.add(_item);
          }
          // Distinct series ordered newest first.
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

  // Same search as searchByName, but series hidden through affichage are excluded.
  @Override
  public Single<List<SerieEntity>> searchFiltered(final boolean illustrateur, final boolean nom, final String txt) {
    // IFNULL(affichage.visible, 1) = 1 keeps series with no affichage row and those explicitly
    // visible. Only a stored visible other than 1 removes a series. The flag and txt placeholders
    // follow the same order as searchByName.
    final String _sql = "SELECT DISTINCT series.* FROM series INNER JOIN cartes ON cartes.idSerie = series.idSerie LEFT JOIN illustrateurs ON illustrateurs.idIllustrateur = cartes.idIllustrateur LEFT JOIN affichage ON affichage.idSerie = series.idSerie WHERE IFNULL(affichage.visible, 1) = 1 AND ((? AND illustrateurs.nomIllustrateur LIKE ?) OR (? AND (cartes.nomCarteFRWithoutAccents LIKE ? OR cartes.nomCarteUS LIKE ?))) ORDER BY series.releasedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Binding order matches searchByName: flag, txt, flag, txt, txt.
    final int _tmpIllustrateur = illustrateur ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpIllustrateur);
    _argIndex++;
    _statement.bindString(_argIndex, txt);
    _argIndex++;
    final int _tmpNom = nom ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpNom);
    _argIndex++;
    _statement.bindString(_argIndex, txt);
    _argIndex++;
    _statement.bindString(_argIndex, txt);
    _argIndex++;
    return RxRoom.createSingle(new Callable<List<SerieEntity>>() {
      @Override
      public List<SerieEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomSerieFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieFR");
          final int _cursorIndexOfNomSerieUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieUS");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfNbCartes = CursorUtil.getColumnIndexOrThrow(_cursor, "nbCartes");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final int _cursorIndexOfSortInBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInBloc");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsJap = CursorUtil.getColumnIndexOrThrow(_cursor, "isJap");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          final List<SerieEntity> _result = new ArrayList<SerieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SerieEntity _item;
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final String _tmpNomSerieFR;
            if (_cursor.isNull(_cursorIndexOfNomSerieFR)) {
              _tmpNomSerieFR = null;
            } else {
              _tmpNomSerieFR = _cursor.getString(_cursorIndexOfNomSerieFR);
            }
            final String _tmpNomSerieUS;
            if (_cursor.isNull(_cursorIndexOfNomSerieUS)) {
              _tmpNomSerieUS = null;
            } else {
              _tmpNomSerieUS = _cursor.getString(_cursorIndexOfNomSerieUS);
            }
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpNbCartes;
            _tmpNbCartes = _cursor.getInt(_cursorIndexOfNbCartes);
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            final int _tmpSortInBloc;
            _tmpSortInBloc = _cursor.getInt(_cursorIndexOfSortInBloc);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final boolean _tmpIsJap;
            final int _tmpIsJapValue;
            _tmpIsJapValue = _cursor.getInt(_cursorIndexOfIsJap);
            _tmpIsJap = _tmpIsJapValue != 0;
            final SerieCategory _tmpCategory;
            _tmpCategory = __serieConverter.categoryFromName(_cursor.getString(_cursorIndexOfCategory));
            final long _tmpReleasedDate;
            _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
            _item = new SerieEntity(_tmpIdSerie, _tmpNomSerieFR, _tmpNomSerieUS, _tmpNomCourt, _tmpNbCartes, _tmpTotal, _tmpIdBloc, _tmpSortInBloc, _tmpCount, _tmpIsJap, _tmpCategory, _tmpReleasedDate);
            _result.add(_item);
          }
          // May be empty when every match is hidden or nothing matches.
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

  // Counts how many distinct series contain at least one card linked to the given version.
  @Override
  public Single<Integer> countByVersion(final int idVersion) {
    // COUNT(DISTINCT cartes.idSerie) counts each series once, however many of its cards carry the
    // version. For example, three linked cards spread over two series give 2.
    final String _sql = "SELECT COUNT(DISTINCT cartes.idSerie) FROM cartes INNER JOIN versions_of_card ON versions_of_card.idCard = cartes.idCarte WHERE versions_of_card.idVersion = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idVersion);
    _argIndex++;
    // The Single delivers one Integer, or an error.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate always yields exactly one non-null row, so an unmatched version produces
          // 0 instead of reaching the null branch.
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
          // A missing row or a NULL value fails the Single with EmptyResultSetException, which
          // carries the SQL text, instead of emitting null.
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

  // Counts the links between cards and the given version.
  @Override
  public Single<Integer> totalByVersion(final int idVersion) {
    // Counts rows of versions_of_card, not distinct cards or series, so it can exceed the figure
    // from countByVersion. One version linked to five cards in two series gives 5 here and 2
    // there.
    final String _sql = "SELECT COUNT(*) FROM versions_of_card WHERE idVersion = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idVersion);
    _argIndex++;
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // As with countByVersion, COUNT returns 0 instead of no row, so the exception below is
          // not reached for an unknown version.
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

  // Lists the series that contain at least one card linked to the given version, newest first.
  @Override
  public Single<List<SerieEntity>> findByVersion(final int idVersion) {
    // The two inner joins drop series with no linked cards. DISTINCT keeps one row per series, so
    // the list size matches what countByVersion reports for the same version.
    final String _sql = "SELECT DISTINCT series.* FROM series INNER JOIN cartes ON cartes.idSerie = series.idSerie INNER JOIN versions_of_card ON versions_of_card.idCard = cartes.idCarte WHERE versions_of_card.idVersion = ? ORDER BY series.releasedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The version id is the only argument.
    _statement.bindLong(_argIndex, idVersion);
    _argIndex++;
    return RxRoom.createSingle(new Callable<List<SerieEntity>>() {
      @Override
      public List<SerieEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomSerieFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieFR");
          final int _cursorIndexOfNomSerieUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieUS");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfNbCartes = CursorUtil.getColumnIndexOrThrow(_cursor, "nbCartes");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final int _cursorIndexOfSortInBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInBloc");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsJap = CursorUtil.getColumnIndexOrThrow(_cursor, "isJap");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          final List<SerieEntity> _result = new ArrayList<SerieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SerieEntity _item;
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final String _tmpNomSerieFR;
            if (_cursor.isNull(_cursorIndexOfNomSerieFR)) {
              _tmpNomSerieFR = null;
            } else {
              _tmpNomSerieFR = _cursor.getString(_cursorIndexOfNomSerieFR);
            }
            final String _tmpNomSerieUS;
            if (_cursor.isNull(_cursorIndexOfNomSerieUS)) {
              _tmpNomSerieUS = null;
            } else {
              _tmpNomSerieUS = _cursor.getString(_cursorIndexOfNomSerieUS);
            }
            final String _tmpNomCourt;
            if (_cursor.isNull(_cursorIndexOfNomCourt)) {
              _tmpNomCourt = null;
            } else {
              _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
            }
            final int _tmpNbCartes;
            _tmpNbCartes = _cursor.getInt(_cursorIndexOfNbCartes);
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            final int _tmpSortInBloc;
            _tmpSortInBloc = _cursor.getInt(_cursorIndexOfSortInBloc);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final boolean _tmpIsJap;
            final int _tmpIsJapValue;
            _tmpIsJapValue = _cursor.getInt(_cursorIndexOfIsJap);
            _tmpIsJap = _tmpIsJapValue != 0;
            final SerieCategory _tmpCategory;
            _tmpCategory = __serieConverter.categoryFromName(_cursor.getString(_cursorIndexOfCategory));
            final long _tmpReleasedDate;
            _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
            _item = new SerieEntity(_tmpIdSerie, _tmpNomSerieFR, _tmpNomSerieUS, _tmpNomCourt, _tmpNbCartes, _tmpTotal, _tmpIdBloc, _tmpSortInBloc, _tmpCount, _tmpIsJap, _tmpCategory, _tmpReleasedDate);
            _result.add(_item);
          }
          // Empty when no card carries the version.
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

  // Blocking read of the whole table on the calling thread, with no ORDER BY, so row order is
  // whatever SQLite returns.
  @Override
  public List<SerieEntity> getAll() {
    final String _sql = "SELECT * FROM series";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if the caller is inside a suspending transaction, where a blocking read is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
      final int _cursorIndexOfNomSerieFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieFR");
      final int _cursorIndexOfNomSerieUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieUS");
      final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
      final int _cursorIndexOfNbCartes = CursorUtil.getColumnIndexOrThrow(_cursor, "nbCartes");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
      final int _cursorIndexOfSortInBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInBloc");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfIsJap = CursorUtil.getColumnIndexOrThrow(_cursor, "isJap");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
      // Sized to the row count. An empty table returns an empty list.
      final List<SerieEntity> _result = new ArrayList<SerieEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SerieEntity _item;
        final int _tmpIdSerie;
        _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
        final String _tmpNomSerieFR;
        if (_cursor.isNull(_cursorIndexOfNomSerieFR)) {
          _tmpNomSerieFR = null;
        } else {
          _tmpNomSerieFR = _cursor.getString(_cursorIndexOfNomSerieFR);
        }
        final String _tmpNomSerieUS;
        if (_cursor.isNull(_cursorIndexOfNomSerieUS)) {
          _tmpNomSerieUS = null;
        } else {
          _tmpNomSerieUS = _cursor.getString(_cursorIndexOfNomSerieUS);
        }
        final String _tmpNomCourt;
        if (_cursor.isNull(_cursorIndexOfNomCourt)) {
          _tmpNomCourt = null;
        } else {
          _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
        }
        final int _tmpNbCartes;
        _tmpNbCartes = _cursor.getInt(_cursorIndexOfNbCartes);
        final int _tmpTotal;
        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
        final int _tmpIdBloc;
        _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
        final int _tmpSortInBloc;
        _tmpSortInBloc = _cursor.getInt(_cursorIndexOfSortInBloc);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final boolean _tmpIsJap;
        final int _tmpIsJapValue;
        _tmpIsJapValue = _cursor.getInt(_cursorIndexOfIsJap);
        _tmpIsJap = _tmpIsJapValue != 0;
        final SerieCategory _tmpCategory;
        _tmpCategory = __serieConverter.categoryFromName(_cursor.getString(_cursorIndexOfCategory));
        final long _tmpReleasedDate;
        _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
        _item = new SerieEntity(_tmpIdSerie, _tmpNomSerieFR, _tmpNomSerieUS, _tmpNomCourt, _tmpNbCartes, _tmpTotal, _tmpIdBloc, _tmpSortInBloc, _tmpCount, _tmpIsJap, _tmpCategory, _tmpReleasedDate);
        _result.add(_item);
      }
      // Returned directly; there is no Single or Flow around this method.
      return _result;
    } finally {
      // The cursor is closed and the statement released immediately, because nothing can re-run it
      // after this call returns.
      _cursor.close();
      _statement.release();
    }
  }

  // Writes the whole list in one transaction using the REPLACE adapter. Either every row lands or,
  // if any insert throws, none do.
  @Override
  public void insertAll(final List<SerieEntity> series) {
    // Blocking writes are refused inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts rows one after another in list order. If two entries collide on a key, the later
      // one replaces the earlier. An empty list commits an empty transaction.
      __insertionAdapterOfSerieEntity_REPLACE.insert(series);
      // Reached only when every insert succeeded. If it is skipped because of an exception,
      // endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row of `series` in one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // is returned even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The deleted-row count is not used; an empty table is simply a no-op.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // Commits if setTransactionSuccessful ran, otherwise rolls back.
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Lists no converter classes to be supplied from outside, since SerieConverter is created
  // directly by the field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
