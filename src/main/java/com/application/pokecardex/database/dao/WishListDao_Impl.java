/*
 * Implements the app's wishlist data access with Room and RxJava. The constructor builds the
 * adapters and shared statements once; each write then acquires one, binds it and runs it inside a
 * transaction on __db. Reads bind a pooled RoomSQLiteQuery when the method is called and run it
 * when the returned stream is subscribed. Observable results rerun whenever Room reports a write
 * to one of their listed tables, while Single and Maybe results run once per subscription. Nested
 * results take two passes over one cursor: the first gathers keys into LongSparseArray maps, the
 * private __fetchRelationship methods fill those maps with batched IN queries, and the second
 * assembles the result objects.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

import com.application.pokecardex.database.SerieConverter;
import com.application.pokecardex.database.entity.AjoutEntity;
import com.application.pokecardex.database.entity.AjoutEntityWithVersion;
import com.application.pokecardex.database.entity.AjoutGradeEntity;
import com.application.pokecardex.database.entity.CardsInWishlistEntity;
import com.application.pokecardex.database.entity.CarteEntity;
import com.application.pokecardex.database.entity.IllustrateurEntity;
import com.application.pokecardex.database.entity.NotationEntity;
import com.application.pokecardex.database.entity.NotationWithSociete;
import com.application.pokecardex.database.entity.SerieCategory;
import com.application.pokecardex.database.entity.SerieEntity;
import com.application.pokecardex.database.entity.SocieteEntity;
import com.application.pokecardex.database.entity.VersionEntity;
import com.application.pokecardex.database.entity.VersionOfCardEntity;
import com.application.pokecardex.database.entity.WishListEntity;
import com.application.pokecardex.database.entity.WishedCardEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The separate Callable classes in this package, such as WishListDao_Impl$18, reach __db and the
 * adapters through these public fields, so hiding or renaming them breaks those classes. The
 * methods returning void block and run on the caller's thread; the others return Rx types whose
 * work starts only on subscription.
 */
public final class WishListDao_Impl implements WishListDao {
  /**
   * The one database handle that every adapter and statement below was created for; a transaction
   * begun here covers their writes because they share it.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR REPLACE: a wishlist whose idWishlist already exists overwrites that row rather than
   * failing.
   */
  public final EntityInsertionAdapter<WishListEntity> __insertionAdapterOfWishListEntity;

  /**
   * INSERT OR ABORT: a key clash throws a constraint exception, and the caller's transaction is
   * rolled back because it never reaches setTransactionSuccessful.
   */
  public final EntityInsertionAdapter<WishedCardEntity> __insertionAdapterOfWishedCardEntity;

  /**
   * Writes membership rows that tie a wished card's local id to a wishlist; under OR REPLACE, a
   * row that clashes on a key overwrites the old one instead of failing.
   */
  public final EntityInsertionAdapter<CardsInWishlistEntity> __insertionAdapterOfCardsInWishlistEntity;

  /**
   * Rewrites a wished_card row found by its idWishLocal; WishListDao_Impl$18 uses it, and no
   * method of this class does.
   */
  public final EntityDeletionOrUpdateAdapter<WishedCardEntity> __updateAdapterOfWishedCardEntity;

  /**
   * Each SharedSQLiteStatement compiles its SQL on the first acquire() and hands the compiled
   * statement out again after release(). Every user below binds, executes and releases it, with
   * the release in a finally block so that the next caller can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteWishlist;

  /**
   * Used by deleteWishedCardsByWishlist and by WishListDao_Impl$20; both bind the wishlist id at
   * index 1.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteWishedCardsByWishlist;

  public final SharedSQLiteStatement __preparedStmtOfDeleteCardsInWishlistByWishlist;

  public final SharedSQLiteStatement __preparedStmtOfDeleteCardsInWishlistByLocalId;

  public final SharedSQLiteStatement __preparedStmtOfDeleteCardFromWishlist;

  public final SharedSQLiteStatement __preparedStmtOfDeleteWishedCardByLocalId;

  /**
   * Takes no parameter: the kept id 1 is written into the SQL itself.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteNonDefaultWishlists;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllWishedCards;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllCardsInWishlist;

  /**
   * Sets cartes.wished from the wished_card table; see markWishedCards for when that is
   * meaningful.
   */
  public final SharedSQLiteStatement __preparedStmtOfMarkWishedCards;

  /**
   * Turns the stored category text of a series back into a SerieCategory while series rows are
   * read in the series relation fetch; no other method here uses it.
   */
  public final SerieConverter serieConverter = new SerieConverter();

  /**
   * Only builds objects. Each adapter and statement compiles its SQL the first time it is
   * acquired, so constructing the DAO reads and writes no table.
   */
  public WishListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWishListEntity = new EntityInsertionAdapter<WishListEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an idWishlist of 0 into NULL, so a wishlist built with id 0 is
        // inserted without an explicit key. Any other id is stored as given and, through OR
        // REPLACE, overwrites the row with that id. Example: ids 0 and 5 bind NULL and 5.
        return "INSERT OR REPLACE INTO `wishlist` (`idWishlist`,`name`,`icon`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WishListEntity entity) {
        statement.bindLong(1, entity.getIdWishlist());
        // bindString needs a non-null value, so a null name goes through bindNull and is read back
        // as null.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getIcon());
      }
    };
    this.__insertionAdapterOfWishedCardEntity = new EntityInsertionAdapter<WishedCardEntity>(__db) {
      @Override
      public String createQuery() {
        // The same nullif rule applies: an idWishLocal of 0 is stored as NULL, which is what lets
        // insertWishedCard emit a freshly assigned id.
        return "INSERT OR ABORT INTO `wished_card` (`idWishLocal`,`idCard`,`idLangue`,`idVersion`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WishedCardEntity entity) {
        // The bind order follows the column list: 1 idWishLocal, 2 idCard, 3 idLangue, 4
        // idVersion.
        statement.bindLong(1, entity.getIdWishLocal());
        statement.bindLong(2, entity.getIdCard());
        statement.bindLong(3, entity.getIdLangue());
        statement.bindLong(4, entity.getIdVersion());
      }
    };
    this.__insertionAdapterOfCardsInWishlistEntity = new EntityInsertionAdapter<CardsInWishlistEntity>(__db) {
      @Override
      public String createQuery() {
        // No nullif here: both ids are bound as they are. A membership must therefore carry the
        // wished card's real local id, such as the one emitted by insertWishedCard, not 0.
        return "INSERT OR REPLACE INTO `cards_in_wishlist` (`idWishLocal`,`idWishlist`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CardsInWishlistEntity entity) {
        statement.bindLong(1, entity.getIdWishLocal());
        statement.bindLong(2, entity.getIdWishlist());
      }
    };
    this.__updateAdapterOfWishedCardEntity = new EntityDeletionOrUpdateAdapter<WishedCardEntity>(__db) {
      @Override
      public String createQuery() {
        // idWishLocal is written back to its own value and is also the WHERE key, so the update
        // never moves a row to another key. If no row has that id, nothing changes and no error is
        // raised.
        return "UPDATE OR ABORT `wished_card` SET `idWishLocal` = ?,`idCard` = ?,`idLangue` = ?,`idVersion` = ? WHERE `idWishLocal` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WishedCardEntity entity) {
        statement.bindLong(1, entity.getIdWishLocal());
        statement.bindLong(2, entity.getIdCard());
        statement.bindLong(3, entity.getIdLangue());
        statement.bindLong(4, entity.getIdVersion());
        // Index 5 is the WHERE key and repeats the value bound at index 1.
        statement.bindLong(5, entity.getIdWishLocal());
      }
    };
    this.__preparedStmtOfDeleteWishlist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM wishlist WHERE idWishlist = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteWishedCardsByWishlist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery reads cards_in_wishlist, so this delete must run while the wishlist's
        // memberships still exist. If the memberships are deleted first, it matches no wished card
        // and removes nothing.
        final String query = "DELETE FROM wished_card WHERE idWishLocal IN (SELECT idWishLocal FROM cards_in_wishlist WHERE idWishlist = ?)";
        return query;
      }
    };
    this.__preparedStmtOfDeleteCardsInWishlistByWishlist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all memberships of one wishlist; the wished_card rows they pointed to stay.
        final String query = "DELETE FROM cards_in_wishlist WHERE idWishlist = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteCardsInWishlistByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the memberships of one wished card from every wishlist.
        final String query = "DELETE FROM cards_in_wishlist WHERE idWishLocal = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteCardFromWishlist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes two parameters, 1 idWishLocal and 2 idWishlist. Only that single membership goes;
        // the wished card stays.
        final String query = "DELETE FROM cards_in_wishlist WHERE idWishLocal = ? AND idWishlist = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteWishedCardByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only from wished_card; memberships with the same local id are left to the
        // cards_in_wishlist statements.
        final String query = "DELETE FROM wished_card WHERE idWishLocal = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteNonDefaultWishlists = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every wishlist except id 1 is deleted; this statement does not touch memberships in
        // cards_in_wishlist.
        final String query = "DELETE FROM wishlist WHERE idWishlist != 1";
        return query;
      }
    };
    this.__preparedStmtOfDeleteAllWishedCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the table; the statement below does the same for
        // cards_in_wishlist.
        final String query = "DELETE FROM wished_card";
        return query;
      }
    };
    this.__preparedStmtOfDeleteAllCardsInWishlist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM cards_in_wishlist";
        return query;
      }
    };
    this.__preparedStmtOfMarkWishedCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only ever sets the flag to 1, so cards no longer in wished_card keep whatever wished
        // value they had. DISTINCT lists a card once even when it is wished in several languages
        // or versions: two wished_card rows with idCard 42 yield 42 once.
        final String query = "UPDATE cartes SET wished = 1 WHERE idCarte IN (SELECT DISTINCT wished_card.idCard FROM wished_card)";
        return query;
      }
    };
  }

  /**
   * Deferred: nothing is written until the Completable is subscribed, and each subscription
   * inserts again. With id 0, every run adds a new wishlist; with a fixed id, later runs rewrite
   * the same row.
   */
  @Override
  public Completable insertWishlist(final WishListEntity wishlist) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, endTransaction runs without setTransactionSuccessful, so the insert is
        // rolled back and the error reaches the subscriber.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWishListEntity.insert(wishlist);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Blocking. Runs on the caller's thread and stores the whole list in one transaction, so an
   * exception on any element leaves none of them written. Two entries with the same non-zero id
   * leave the later one, through OR REPLACE.
   */
  @Override
  public void insertWishlists(final List<WishListEntity> wishlists) {
    // Room's check that throws if this blocking call is made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWishListEntity.insert(wishlists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes only the wishlist row. Its memberships and wished cards have their own methods, and
   * deleteWishedCardsByWishlist must run before deleteCardsInWishlistByWishlist because it finds
   * the wished cards through the memberships. Deleting an id that does not exist still completes
   * normally, since the affected-row count is not checked.
   */
  @Override
  public Completable deleteWishlist(final long wishlistId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired and bound before the transaction begins. The outer finally hands the statement
        // back even when beginTransaction or the delete throws; the inner one ends the
        // transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWishlist.acquire();
        _stmt.bindLong(1, wishlistId);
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
          __preparedStmtOfDeleteWishlist.release(_stmt);
        }
      }
    });
  }

  /**
   * The id is bound once here, so this Observable always follows the same wishlist. Every write to
   * the wishlist table, for any id, runs the query again.
   */
  @Override
  public Observable<WishListEntity> observeWishlist(final long wishlistId) {
    final String _sql = "SELECT * FROM wishlist WHERE idWishlist = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, wishlistId);
    // false: the read runs without its own transaction. The table array alone decides refreshes,
    // so a table left out of it would not trigger a new emission.
    return RxRoom.createObservable(__db, false, new String[]{"wishlist"}, new Callable<WishListEntity>() {
      @Override
      public WishListEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * leaves the column order to the table
          // definition; a missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfIdWishlist = CursorUtil.getColumnIndexOrThrow(_cursor, "idWishlist");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final WishListEntity _result;
          // Only the first row is used. When no wishlist has this id, the callable returns null
          // instead of an entity.
          if (_cursor.moveToFirst()) {
            final long _tmpIdWishlist;
            _tmpIdWishlist = _cursor.getLong(_cursorIndexOfIdWishlist);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpIcon;
            _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            _result = new WishListEntity(_tmpIdWishlist,_tmpName,_tmpIcon);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when this callable is garbage collected rather than after each
      // run, because every refresh reuses the same bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits one WishListResume per wishlist, ordered by id, with its card count, and refreshes on
   * writes to wishlist or cards_in_wishlist. The query takes no argument, so the pooled query is
   * acquired with 0 slots.
   */
  @Override
  public Observable<List<WishListResume>> observeWishlistResumes() {
    // LEFT JOIN keeps wishlists that have no memberships, and COUNT(ciw.idWishLocal) skips the
    // NULL such a row carries, so an empty wishlist counts 0 rather than 1. Example: wishlist 1
    // holding local ids 4 and 9, plus an empty wishlist 2, give numberCards 2 and 0.
    final String _sql = "SELECT w.idWishlist, w.name, w.icon, COUNT(ciw.idWishLocal) AS numberCards FROM wishlist w LEFT JOIN cards_in_wishlist ciw ON ciw.idWishlist = w.idWishlist GROUP BY w.idWishlist ORDER BY w.idWishlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"wishlist","cards_in_wishlist"}, new Callable<List<WishListResume>>() {
      @Override
      public List<WishListResume> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed positions follow the SELECT list: idWishlist, name, icon, numberCards.
          final int _cursorIndexOfIdWishlist = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfIcon = 2;
          final int _cursorIndexOfNumberCards = 3;
          // getCount() only presizes the list; each moveToNext adds one item.
          final List<WishListResume> _result = new ArrayList<WishListResume>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WishListResume _item;
            final long _tmpIdWishlist;
            _tmpIdWishlist = _cursor.getLong(_cursorIndexOfIdWishlist);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpIcon;
            _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            final int _tmpNumberCards;
            _tmpNumberCards = _cursor.getInt(_cursorIndexOfNumberCards);
            _item = new WishListResume(_tmpIdWishlist,_tmpName,_tmpIcon,_tmpNumberCards);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Single: the query runs once per subscription, and later writes are not seen. An empty table
   * gives an empty list, not an error.
   */
  @Override
  public Single<List<WishedCardEntity>> getAllWishedCards() {
    final String _sql = "SELECT * FROM wished_card";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<WishedCardEntity>>() {
      @Override
      public List<WishedCardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdWishLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "idWishLocal");
          final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
          final int _cursorIndexOfIdLangue = CursorUtil.getColumnIndexOrThrow(_cursor, "idLangue");
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          final List<WishedCardEntity> _result = new ArrayList<WishedCardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WishedCardEntity _item;
            final long _tmpIdWishLocal;
            _tmpIdWishLocal = _cursor.getLong(_cursorIndexOfIdWishLocal);
            final int _tmpIdCard;
            _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
            final int _tmpIdLangue;
            _tmpIdLangue = _cursor.getInt(_cursorIndexOfIdLangue);
            final int _tmpIdVersion;
            _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
            _item = new WishedCardEntity(_tmpIdWishLocal,_tmpIdCard,_tmpIdLangue,_tmpIdVersion);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The SQL depends on the number of ids, so it is assembled here with one ? per element and bound
   * immediately; later changes to the list do not affect the returned Single. ids must not be
   * null, since size() is called on it. Example: [3, 7] gives WHERE idWishLocal IN(?,?) with 3 at
   * index 1 and 7 at index 2.
   */
  @Override
  public Single<List<WishedCardEntity>> findWishedCardsByLocalIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM wished_card");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE idWishLocal IN(");
    final int _inputSize = ids.size();
    // Writes _inputSize question marks separated by commas. An empty list yields IN(), which
    // SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // A pooled query with room for _argCount arguments; it is handed back in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element is bound as NULL. NULL never compares equal inside IN, so it matches
      // nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query runs once per subscription with the arguments bound above.
    return RxRoom.createSingle(new Callable<List<WishedCardEntity>>() {
      @Override
      public List<WishedCardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdWishLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "idWishLocal");
          final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
          final int _cursorIndexOfIdLangue = CursorUtil.getColumnIndexOrThrow(_cursor, "idLangue");
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          final List<WishedCardEntity> _result = new ArrayList<WishedCardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WishedCardEntity _item_1;
            final long _tmpIdWishLocal;
            _tmpIdWishLocal = _cursor.getLong(_cursorIndexOfIdWishLocal);
            final int _tmpIdCard;
            _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
            final int _tmpIdLangue;
            _tmpIdLangue = _cursor.getInt(_cursorIndexOfIdLangue);
            final int _tmpIdVersion;
            _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
            _item_1 = new WishedCardEntity(_tmpIdWishLocal,_tmpIdCard,_tmpIdLangue,_tmpIdVersion);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the row id of the new wished card. With idWishLocal 0, SQLite picks the id, and that
   * value is what a cards_in_wishlist row needs in its idWishLocal column. Deferred like the
   * Completables: each subscription inserts once more.
   */
  @Override
  public Single<Long> insertWishedCard(final WishedCardEntity wishedCard) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Under OR ABORT a key clash throws here, so the Single fails and nothing is committed.
          long _result = __insertionAdapterOfWishedCardEntity.insertAndReturnId(wishedCard);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Blocking. All rows go in one transaction, and a single key clash aborts and rolls back the
   * whole batch.
   */
  @Override
  public void insertWishedCards(final List<WishedCardEntity> wishedCards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWishedCardEntity.insert(wishedCards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking. A row clashing with an existing key replaces it under OR REPLACE instead of failing
   * the batch.
   */
  @Override
  public void insertCardsInWishlist(final List<CardsInWishlistEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCardsInWishlistEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * One-shot read of every membership row; later writes do not refresh it.
   */
  @Override
  public Single<List<CardsInWishlistEntity>> getAllCardsInWishlist() {
    final String _sql = "SELECT * FROM cards_in_wishlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CardsInWishlistEntity>>() {
      @Override
      public List<CardsInWishlistEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdWishLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "idWishLocal");
          final int _cursorIndexOfIdWishlist = CursorUtil.getColumnIndexOrThrow(_cursor, "idWishlist");
          final List<CardsInWishlistEntity> _result = new ArrayList<CardsInWishlistEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CardsInWishlistEntity _item;
            final long _tmpIdWishLocal;
            _tmpIdWishLocal = _cursor.getLong(_cursorIndexOfIdWishLocal);
            final long _tmpIdWishlist;
            _tmpIdWishlist = _cursor.getLong(_cursorIndexOfIdWishlist);
            _item = new CardsInWishlistEntity(_tmpIdWishLocal,_tmpIdWishlist);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits one entry per wished_card row whose card, series and version rows all exist; the INNER
   * JOINs drop the rest. Rows are sorted by series.releasedDate descending, so the newest series
   * comes first, then by ordreAffichage within a series. Each entry carries the card's ajouts,
   * grades, series, version list and illustrator, loaded in batches rather than row by row.
   */
  @Override
  public Observable<List<WishedCarteDetailedEntity>> observeAllWishedCardsDetailed() {
    final String _sql = "\n"
            + "        SELECT * FROM cartes c\n"
            + "        INNER JOIN wished_card wc ON wc.idCard = c.idCarte\n"
            + "        INNER JOIN series ON series.idSerie = c.idSerie\n"
            + "        INNER JOIN versions v ON v.idVersion = wc.idVersion\n"
            + "        ORDER BY series.releasedDate DESC, c.ordreAffichage\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Besides the joined tables, the list holds every table the relation fetches read (ajouts,
    // ajouts_grades, versions_of_card, notation, societe, illustrateurs), so a write to any of
    // them also re-emits the whole list.
    return RxRoom.createObservable(__db, false, new String[]{"versions","ajouts","series","cartes","societe","notation","versions_of_card","ajouts_grades","illustrateurs","wished_card"}, new Callable<List<WishedCarteDetailedEntity>>() {
      @Override
      public List<WishedCarteDetailedEntity> call() throws Exception {
        // true lets DBUtil copy the rows into memory when the cursor window cannot hold them all,
        // so both passes below see the same rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final int _cursorIndexOfIdGroupe = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroupe");
          final int _cursorIndexOfIdWishLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "idWishLocal");
          final int _cursorIndexOfIdLangue = CursorUtil.getColumnIndexOrThrow(_cursor, "idLangue");
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          final int _cursorIndexOfNameVersionFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionFr");
          final int _cursorIndexOfNameVersionUs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionUs");
          // One map per relation. The maps keyed by idCarte hold lists and start with empty ones;
          // the series and illustrator maps hold single values and start with null. The fetch
          // calls below fill them in place.
          final LongSparseArray<ArrayList<AjoutEntityWithVersion>> _collectionAjouts = new LongSparseArray<ArrayList<AjoutEntityWithVersion>>();
          final LongSparseArray<ArrayList<AjoutGradeWithVersionData>> _collectionAjoutsGrades = new LongSparseArray<ArrayList<AjoutGradeWithVersionData>>();
          final LongSparseArray<SerieEntity> _collectionSeriesEntity = new LongSparseArray<SerieEntity>();
          final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _collectionVersionsOfCards = new LongSparseArray<ArrayList<VersionOfCardWithDetails>>();
          final LongSparseArray<IllustrateurEntity> _collectionIllustrateurs = new LongSparseArray<IllustrateurEntity>();
          // The first pass only collects keys. The containsKey test keeps one list per card, so a
          // card wished in two languages, which appears on two rows, has its relations loaded once
          // and shared.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
            if (!_collectionAjouts.containsKey(_tmpKey)) {
              _collectionAjouts.put(_tmpKey, new ArrayList<AjoutEntityWithVersion>());
            }
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdCarte);
            if (!_collectionAjoutsGrades.containsKey(_tmpKey_1)) {
              _collectionAjoutsGrades.put(_tmpKey_1, new ArrayList<AjoutGradeWithVersionData>());
            }
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdSerie);
            // put with null only records the key; repeats overwrite the same slot, so each series
            // is queried once.
            _collectionSeriesEntity.put(_tmpKey_2, null);
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdCarte);
            if (!_collectionVersionsOfCards.containsKey(_tmpKey_3)) {
              _collectionVersionsOfCards.put(_tmpKey_3, new ArrayList<VersionOfCardWithDetails>());
            }
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdIllustrateur);
            _collectionIllustrateurs.put(_tmpKey_4, null);
          }
          // Rewinds to before the first row so that the second loop's moveToNext starts again at
          // row 0; without it, the second loop would read nothing.
          _cursor.moveToPosition(-1);
          // Each fetch runs one IN query per 999 keys and fills its map in place. Keys with no
          // matching rows keep their empty list or null, so a card without ajouts gets an empty
          // list and a missing series gives null.
          __fetchRelationshipajoutsAscomPokecardexDatabaseEntityAjoutEntityWithVersion(_collectionAjouts);
          __fetchRelationshipajoutsGradesAscomPokecardexDatabaseEntityAjoutGradeEntityWithVersion(_collectionAjoutsGrades);
          __fetchRelationshipseriesAscomPokecardexDatabaseEntitySerieEntity(_collectionSeriesEntity);
          __fetchRelationshipversionsCardAscomPokecardexDatabaseEntityVersionOfCardWithDetails(_collectionVersionsOfCards);
          __fetchRelationshipillustrateursAscomPokecardexDatabaseEntityIllustrateurEntity(_collectionIllustrateurs);
          // The second pass builds one WishedCarteDetailedEntity per row, in cursor order, which
          // is the SQL ORDER BY.
          final List<WishedCarteDetailedEntity> _result = new ArrayList<WishedCarteDetailedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WishedCarteDetailedEntity _item;
            final int _tmpIdCarte;
            _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpNomCarteFR;
            if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
              _tmpNomCarteFR = null;
            } else {
              _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
            }
            final String _tmpNomCarteFRWithoutAccents;
            if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
              _tmpNomCarteFRWithoutAccents = null;
            } else {
              _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
            }
            final String _tmpNomCarteUS;
            if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
              _tmpNomCarteUS = null;
            } else {
              _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
            }
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            final int _tmpRarete;
            _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
            final boolean _tmpWished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfWished);
            // wished is stored as an integer; any non-zero value reads as true.
            _tmpWished = _tmp != 0;
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final int _tmpOrdreAffichage;
            _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
            final Integer _tmpIdGroupe;
            // idGroupe is nullable and stays a null Integer instead of becoming 0.
            if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
              _tmpIdGroupe = null;
            } else {
              _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
            }
            final int _tmpIdWishLocal;
            _tmpIdWishLocal = _cursor.getInt(_cursorIndexOfIdWishLocal);
            final int _tmpIdLangue;
            _tmpIdLangue = _cursor.getInt(_cursorIndexOfIdLangue);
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
            final WishedCarteExtended _tmpCarteDetailExt;
            // The row's card, wished_card and version columns go into one flat
            // WishedCarteExtended.
            _tmpCarteDetailExt = new WishedCarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpWished,_tmpSort,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe,_tmpIdWishLocal,_tmpIdLangue,_tmpIdVersion,_tmpNameVersionFr,_tmpNameVersionUs);
            final ArrayList<AjoutEntityWithVersion> _tmpAjoutsCollection;
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfIdCarte);
            // Returns the very ArrayList created in the first pass, so all rows of the same card
            // share one list object; changing it for one entry changes it for all of them.
            _tmpAjoutsCollection = _collectionAjouts.get(_tmpKey_5);
            final ArrayList<AjoutGradeWithVersionData> _tmpAjoutsGradeCollection;
            final long _tmpKey_6;
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfIdCarte);
            _tmpAjoutsGradeCollection = _collectionAjoutsGrades.get(_tmpKey_6);
            final SerieEntity _tmpSeriesEntity;
            final long _tmpKey_7;
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfIdSerie);
            // null when the series fetch found no row for this idSerie.
            _tmpSeriesEntity = _collectionSeriesEntity.get(_tmpKey_7);
            final ArrayList<VersionOfCardWithDetails> _tmpVersionsOfCardCollection;
            final long _tmpKey_8;
            _tmpKey_8 = _cursor.getLong(_cursorIndexOfIdCarte);
            _tmpVersionsOfCardCollection = _collectionVersionsOfCards.get(_tmpKey_8);
            final IllustrateurEntity _tmpIllustrateursEntity;
            final long _tmpKey_9;
            _tmpKey_9 = _cursor.getLong(_cursorIndexOfIdIllustrateur);
            // null when the illustrator fetch found no row for this idIllustrateur.
            _tmpIllustrateursEntity = _collectionIllustrateurs.get(_tmpKey_9);
            _item = new WishedCarteDetailedEntity(_tmpCarteDetailExt,_tmpAjoutsCollection,_tmpAjoutsGradeCollection,_tmpSeriesEntity,_tmpVersionsOfCardCollection,_tmpIllustrateursEntity);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same two-pass assembly as observeAllWishedCardsDetailed, limited to the wished cards that are
   * members of one wishlist. cards_in_wishlist and wishlist join the observed tables because they
   * now take part in the filter, so adding a card to this wishlist or removing it re-emits.
   */
  @Override
  public Observable<List<WishedCarteDetailedEntity>> observeWishedCardsDetailed(final long idWishlist) {
    // The extra joins through cards_in_wishlist and wishlist keep only rows whose membership
    // points to the bound idWishlist; the ordering matches the unfiltered query.
    final String _sql = "\n"
            + "        SELECT * FROM cartes c\n"
            + "        INNER JOIN wished_card wc ON wc.idCard = c.idCarte\n"
            + "        INNER JOIN cards_in_wishlist ciw ON ciw.idWishLocal = wc.idWishLocal\n"
            + "        INNER JOIN wishlist w ON w.idWishlist = ciw.idWishlist\n"
            + "        INNER JOIN series ON series.idSerie = c.idSerie\n"
            + "        INNER JOIN versions v ON v.idVersion = wc.idVersion\n"
            + "        WHERE w.idWishlist = ?\n"
            + "        ORDER BY series.releasedDate DESC, c.ordreAffichage\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, so every refresh of this Observable uses the same wishlist id.
    _statement.bindLong(_argIndex, idWishlist);
    return RxRoom.createObservable(__db, false, new String[]{"versions","ajouts","series","cartes","societe","notation","versions_of_card","ajouts_grades","illustrateurs","wished_card","cards_in_wishlist","wishlist"}, new Callable<List<WishedCarteDetailedEntity>>() {
      @Override
      public List<WishedCarteDetailedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final int _cursorIndexOfIdGroupe = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroupe");
          final int _cursorIndexOfIdWishLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "idWishLocal");
          final int _cursorIndexOfIdLangue = CursorUtil.getColumnIndexOrThrow(_cursor, "idLangue");
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          final int _cursorIndexOfNameVersionFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionFr");
          final int _cursorIndexOfNameVersionUs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionUs");
          final LongSparseArray<ArrayList<AjoutEntityWithVersion>> _collectionAjouts = new LongSparseArray<ArrayList<AjoutEntityWithVersion>>();
          final LongSparseArray<ArrayList<AjoutGradeWithVersionData>> _collectionAjoutsGrades = new LongSparseArray<ArrayList<AjoutGradeWithVersionData>>();
          final LongSparseArray<SerieEntity> _collectionSeriesEntity = new LongSparseArray<SerieEntity>();
          final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _collectionVersionsOfCards = new LongSparseArray<ArrayList<VersionOfCardWithDetails>>();
          final LongSparseArray<IllustrateurEntity> _collectionIllustrateurs = new LongSparseArray<IllustrateurEntity>();
          // The first pass collects keys only, with one shared list per card, as in the unfiltered
          // query.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
            if (!_collectionAjouts.containsKey(_tmpKey)) {
              _collectionAjouts.put(_tmpKey, new ArrayList<AjoutEntityWithVersion>());
            }
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdCarte);
            if (!_collectionAjoutsGrades.containsKey(_tmpKey_1)) {
              _collectionAjoutsGrades.put(_tmpKey_1, new ArrayList<AjoutGradeWithVersionData>());
            }
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdSerie);
            _collectionSeriesEntity.put(_tmpKey_2, null);
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdCarte);
            if (!_collectionVersionsOfCards.containsKey(_tmpKey_3)) {
              _collectionVersionsOfCards.put(_tmpKey_3, new ArrayList<VersionOfCardWithDetails>());
            }
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdIllustrateur);
            _collectionIllustrateurs.put(_tmpKey_4, null);
          }
          // Rewinds so that the second pass starts at row 0.
          _cursor.moveToPosition(-1);
          // Batch loads fill the maps in place; keys without rows keep their empty list or null.
          __fetchRelationshipajoutsAscomPokecardexDatabaseEntityAjoutEntityWithVersion(_collectionAjouts);
          __fetchRelationshipajoutsGradesAscomPokecardexDatabaseEntityAjoutGradeEntityWithVersion(_collectionAjoutsGrades);
          __fetchRelationshipseriesAscomPokecardexDatabaseEntitySerieEntity(_collectionSeriesEntity);
          __fetchRelationshipversionsCardAscomPokecardexDatabaseEntityVersionOfCardWithDetails(_collectionVersionsOfCards);
          __fetchRelationshipillustrateursAscomPokecardexDatabaseEntityIllustrateurEntity(_collectionIllustrateurs);
          // Builds one entry per row, in ORDER BY order.
          final List<WishedCarteDetailedEntity> _result = new ArrayList<WishedCarteDetailedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WishedCarteDetailedEntity _item;
            final int _tmpIdCarte;
            _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpNomCarteFR;
            if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
              _tmpNomCarteFR = null;
            } else {
              _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
            }
            final String _tmpNomCarteFRWithoutAccents;
            if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
              _tmpNomCarteFRWithoutAccents = null;
            } else {
              _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
            }
            final String _tmpNomCarteUS;
            if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
              _tmpNomCarteUS = null;
            } else {
              _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
            }
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            final int _tmpRarete;
            _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
            final boolean _tmpWished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfWished);
            _tmpWished = _tmp != 0;
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final int _tmpOrdreAffichage;
            _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
            final Integer _tmpIdGroupe;
            if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
              _tmpIdGroupe = null;
            } else {
              _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
            }
            final int _tmpIdWishLocal;
            _tmpIdWishLocal = _cursor.getInt(_cursorIndexOfIdWishLocal);
            final int _tmpIdLangue;
            _tmpIdLangue = _cursor.getInt(_cursorIndexOfIdLangue);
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
            final WishedCarteExtended _tmpCarteDetailExt;
            _tmpCarteDetailExt = new WishedCarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpWished,_tmpSort,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe,_tmpIdWishLocal,_tmpIdLangue,_tmpIdVersion,_tmpNameVersionFr,_tmpNameVersionUs);
            final ArrayList<AjoutEntityWithVersion> _tmpAjoutsCollection;
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfIdCarte);
            // Same list object for every row of this card, as in observeAllWishedCardsDetailed.
            _tmpAjoutsCollection = _collectionAjouts.get(_tmpKey_5);
            final ArrayList<AjoutGradeWithVersionData> _tmpAjoutsGradeCollection;
            final long _tmpKey_6;
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfIdCarte);
            _tmpAjoutsGradeCollection = _collectionAjoutsGrades.get(_tmpKey_6);
            final SerieEntity _tmpSeriesEntity;
            final long _tmpKey_7;
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfIdSerie);
            _tmpSeriesEntity = _collectionSeriesEntity.get(_tmpKey_7);
            final ArrayList<VersionOfCardWithDetails> _tmpVersionsOfCardCollection;
            final long _tmpKey_8;
            _tmpKey_8 = _cursor.getLong(_cursorIndexOfIdCarte);
            _tmpVersionsOfCardCollection = _collectionVersionsOfCards.get(_tmpKey_8);
            final IllustrateurEntity _tmpIllustrateursEntity;
            final long _tmpKey_9;
            _tmpKey_9 = _cursor.getLong(_cursorIndexOfIdIllustrateur);
            _tmpIllustrateursEntity = _collectionIllustrateurs.get(_tmpKey_9);
            _item = new WishedCarteDetailedEntity(_tmpCarteDetailExt,_tmpAjoutsCollection,_tmpAjoutsGradeCollection,_tmpSeriesEntity,_tmpVersionsOfCardCollection,_tmpIllustrateursEntity);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * For each wished card whose local id is listed, returns the card together with all of its
   * cards_in_wishlist rows. The IN clause is built and bound now, as in findWishedCardsByLocalIds,
   * and the query runs once per subscription.
   */
  @Override
  public Single<List<WishedCardAndWishlists>> findWishedCardsWithWishlistsByLocalIds(
          final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM wished_card");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE idWishLocal IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<WishedCardAndWishlists>>() {
      @Override
      public List<WishedCardAndWishlists> call() throws Exception {
        // true because the cursor is read twice.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfIdWishLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "idWishLocal");
          final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
          final int _cursorIndexOfIdLangue = CursorUtil.getColumnIndexOrThrow(_cursor, "idLangue");
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          final LongSparseArray<ArrayList<CardsInWishlistEntity>> _collectionCardsInWishlists = new LongSparseArray<ArrayList<CardsInWishlistEntity>>();
          // Every wished card gets an empty list first, so a card in no wishlist comes back with
          // an empty list, never null.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdWishLocal);
            if (!_collectionCardsInWishlists.containsKey(_tmpKey)) {
              _collectionCardsInWishlists.put(_tmpKey, new ArrayList<CardsInWishlistEntity>());
            }
          }
          _cursor.moveToPosition(-1);
          // One query over cards_in_wishlist appends each membership to the list of its
          // idWishLocal.
          __fetchRelationshipcardsInWishlistAscomPokecardexDatabaseEntityCardsInWishlistEntity(_collectionCardsInWishlists);
          final List<WishedCardAndWishlists> _result = new ArrayList<WishedCardAndWishlists>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WishedCardAndWishlists _item_1;
            final WishedCardEntity _tmpWishedCard;
            final long _tmpIdWishLocal;
            _tmpIdWishLocal = _cursor.getLong(_cursorIndexOfIdWishLocal);
            final int _tmpIdCard;
            _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
            final int _tmpIdLangue;
            _tmpIdLangue = _cursor.getInt(_cursorIndexOfIdLangue);
            final int _tmpIdVersion;
            _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
            _tmpWishedCard = new WishedCardEntity(_tmpIdWishLocal,_tmpIdCard,_tmpIdLangue,_tmpIdVersion);
            final ArrayList<CardsInWishlistEntity> _tmpCardsInWishlistsCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdWishLocal);
            _tmpCardsInWishlistsCollection = _collectionCardsInWishlists.get(_tmpKey_1);
            _item_1 = new WishedCardAndWishlists(_tmpWishedCard,_tmpCardsInWishlistsCollection);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The join only chooses which wished cards come back; the relation fetch then loads every
   * membership of each card. Example: a card in wishlists 2 and 3, fetched with 2, carries both
   * membership rows.
   */
  @Override
  public Single<List<WishedCardAndWishlists>> findWishedCardsWithWishlistsByWishlist(
          final long idWishlist) {
    final String _sql = "\n"
            + "        SELECT * FROM wished_card wc\n"
            + "        INNER JOIN cards_in_wishlist ciw ON ciw.idWishLocal = wc.idWishLocal\n"
            + "        WHERE ciw.idWishlist = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idWishlist);
    return RxRoom.createSingle(new Callable<List<WishedCardAndWishlists>>() {
      @Override
      public List<WishedCardAndWishlists> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfIdWishLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "idWishLocal");
          final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
          final int _cursorIndexOfIdLangue = CursorUtil.getColumnIndexOrThrow(_cursor, "idLangue");
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          final LongSparseArray<ArrayList<CardsInWishlistEntity>> _collectionCardsInWishlists = new LongSparseArray<ArrayList<CardsInWishlistEntity>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdWishLocal);
            if (!_collectionCardsInWishlists.containsKey(_tmpKey)) {
              _collectionCardsInWishlists.put(_tmpKey, new ArrayList<CardsInWishlistEntity>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipcardsInWishlistAscomPokecardexDatabaseEntityCardsInWishlistEntity(_collectionCardsInWishlists);
          final List<WishedCardAndWishlists> _result = new ArrayList<WishedCardAndWishlists>(_cursor.getCount());
          // One entry per joined row, that is, per membership of a wished card in this wishlist.
          while (_cursor.moveToNext()) {
            final WishedCardAndWishlists _item;
            final WishedCardEntity _tmpWishedCard;
            final long _tmpIdWishLocal;
            _tmpIdWishLocal = _cursor.getLong(_cursorIndexOfIdWishLocal);
            final int _tmpIdCard;
            _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
            final int _tmpIdLangue;
            _tmpIdLangue = _cursor.getInt(_cursorIndexOfIdLangue);
            final int _tmpIdVersion;
            _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
            _tmpWishedCard = new WishedCardEntity(_tmpIdWishLocal,_tmpIdCard,_tmpIdLangue,_tmpIdVersion);
            final ArrayList<CardsInWishlistEntity> _tmpCardsInWishlistsCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdWishLocal);
            _tmpCardsInWishlistsCollection = _collectionCardsInWishlists.get(_tmpKey_1);
            _item = new WishedCardAndWishlists(_tmpWishedCard,_tmpCardsInWishlistsCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits all wished entries of one card, ordered by idLangue, each with its VersionEntity and the
   * wishlists it belongs to. It refreshes on writes to versions, cards_in_wishlist, wishlist or
   * wished_card.
   */
  @Override
  public Observable<List<WishedCardWithVersionAndWishlist>> findWishedCardsWithVersionAndWishlistByIdCard(
          final int idCard) {
    // ORDER BY idLangue ASC returns the card's entries in ascending language id, for example
    // languages 1, 2 and then 5.
    final String _sql = "\n"
            + "        SELECT * FROM wished_card\n"
            + "        WHERE idCard = ?\n"
            + "        ORDER BY idLangue ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idCard);
    return RxRoom.createObservable(__db, false, new String[]{"versions","cards_in_wishlist","wishlist","wished_card"}, new Callable<List<WishedCardWithVersionAndWishlist>>() {
      @Override
      public List<WishedCardWithVersionAndWishlist> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfIdWishLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "idWishLocal");
          final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
          final int _cursorIndexOfIdLangue = CursorUtil.getColumnIndexOrThrow(_cursor, "idLangue");
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          // Keyed by idVersion; it receives one VersionEntity per distinct version.
          final LongSparseArray<VersionEntity> _collectionVersionsOfCards = new LongSparseArray<VersionEntity>();
          // Keyed by idWishLocal; it receives the wishlist rows themselves through the junction
          // query, not membership rows.
          final LongSparseArray<ArrayList<WishListEntity>> _collectionCardsInWishlists = new LongSparseArray<ArrayList<WishListEntity>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdVersion);
            // Entries sharing a version record its key once.
            _collectionVersionsOfCards.put(_tmpKey, null);
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdWishLocal);
            if (!_collectionCardsInWishlists.containsKey(_tmpKey_1)) {
              _collectionCardsInWishlists.put(_tmpKey_1, new ArrayList<WishListEntity>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipversionsAscomPokecardexDatabaseEntityVersionEntity(_collectionVersionsOfCards);
          // Joins cards_in_wishlist with wishlist in one query, so a membership whose wishlist row
          // is gone adds nothing.
          __fetchRelationshipcardsInWishlistAscomPokecardexDatabaseEntityWishListEntity(_collectionCardsInWishlists);
          final List<WishedCardWithVersionAndWishlist> _result = new ArrayList<WishedCardWithVersionAndWishlist>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WishedCardWithVersionAndWishlist _item;
            final WishedCardEntity _tmpWishedCard;
            final long _tmpIdWishLocal;
            _tmpIdWishLocal = _cursor.getLong(_cursorIndexOfIdWishLocal);
            final int _tmpIdCard;
            _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
            final int _tmpIdLangue;
            _tmpIdLangue = _cursor.getInt(_cursorIndexOfIdLangue);
            final int _tmpIdVersion;
            _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
            _tmpWishedCard = new WishedCardEntity(_tmpIdWishLocal,_tmpIdCard,_tmpIdLangue,_tmpIdVersion);
            final VersionEntity _tmpVersion;
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdVersion);
            // null when versions has no row for this idVersion.
            _tmpVersion = _collectionVersionsOfCards.get(_tmpKey_2);
            final ArrayList<WishListEntity> _tmpCardsInWishlistsCollection;
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdWishLocal);
            _tmpCardsInWishlistsCollection = _collectionCardsInWishlists.get(_tmpKey_3);
            _item = new WishedCardWithVersionAndWishlist(_tmpWishedCard,_tmpVersion,_tmpCardsInWishlistsCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up the wished entry for one card, version and language. Maybe.fromCallable completes
   * empty when the callable returns null, which happens when no row matches; when several rows
   * match, only the first comes back. The values are bound in WHERE order: idCard, idVersion,
   * idLangue.
   */
  @Override
  public Maybe<WishedCardAndWishlists> findWishedCardByCardVersionLangue(final int idCard,
                                                                         final int idVersion, final int idLangue) {
    final String _sql = "\n"
            + "        SELECT * FROM wished_card\n"
            + "        WHERE idCard = ? AND idVersion = ? AND idLangue = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idCard);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idVersion);
    _argIndex = 3;
    _statement.bindLong(_argIndex, idLangue);
    // Not an RxRoom stream: the query runs once per subscription and ignores later writes.
    return Maybe.fromCallable(new Callable<WishedCardAndWishlists>() {
      @Override
      public WishedCardAndWishlists call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfIdWishLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "idWishLocal");
          final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
          final int _cursorIndexOfIdLangue = CursorUtil.getColumnIndexOrThrow(_cursor, "idLangue");
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          final LongSparseArray<ArrayList<CardsInWishlistEntity>> _collectionCardsInWishlists = new LongSparseArray<ArrayList<CardsInWishlistEntity>>();
          // Memberships are fetched for every matching row, even though only the first is used.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdWishLocal);
            if (!_collectionCardsInWishlists.containsKey(_tmpKey)) {
              _collectionCardsInWishlists.put(_tmpKey, new ArrayList<CardsInWishlistEntity>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipcardsInWishlistAscomPokecardexDatabaseEntityCardsInWishlistEntity(_collectionCardsInWishlists);
          final WishedCardAndWishlists _result;
          // moveToFirst both checks for a row and moves onto it, starting from the rewound
          // position.
          if (_cursor.moveToFirst()) {
            final WishedCardEntity _tmpWishedCard;
            final long _tmpIdWishLocal;
            _tmpIdWishLocal = _cursor.getLong(_cursorIndexOfIdWishLocal);
            final int _tmpIdCard;
            _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
            final int _tmpIdLangue;
            _tmpIdLangue = _cursor.getInt(_cursorIndexOfIdLangue);
            final int _tmpIdVersion;
            _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
            _tmpWishedCard = new WishedCardEntity(_tmpIdWishLocal,_tmpIdCard,_tmpIdLangue,_tmpIdVersion);
            final ArrayList<CardsInWishlistEntity> _tmpCardsInWishlistsCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdWishLocal);
            _tmpCardsInWishlistsCollection = _collectionCardsInWishlists.get(_tmpKey_1);
            _result = new WishedCardAndWishlists(_tmpWishedCard,_tmpCardsInWishlistsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Removes one wished card from one wishlist; the wished_card row stays, even when it ends up in
   * no wishlist. The values are bound as idWishLocal, then idWishlist. A missing pair deletes
   * nothing and still completes.
   */
  @Override
  public Completable deleteCardFromWishlist(final long idWishLocal, final long idWishlist) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCardFromWishlist.acquire();
        _stmt.bindLong(1, idWishLocal);
        _stmt.bindLong(2, idWishlist);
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
          __preparedStmtOfDeleteCardFromWishlist.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes the wished_card row with this local id; memberships with the same id need
   * deleteCardsInWishlistByLocalId.
   */
  @Override
  public Completable deleteWishedCardByLocalId(final long idLocal) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWishedCardByLocalId.acquire();
        _stmt.bindLong(1, idLocal);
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
          __preparedStmtOfDeleteWishedCardByLocalId.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes every membership of this wished card across all wishlists; the wished card itself
   * stays.
   */
  @Override
  public Completable deleteCardsInWishlistByLocalId(final long idLocal) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCardsInWishlistByLocalId.acquire();
        _stmt.bindLong(1, idLocal);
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
          __preparedStmtOfDeleteCardsInWishlistByLocalId.release(_stmt);
        }
      }
    });
  }

  /**
   * Finds the wished cards through this wishlist's memberships, so it must complete before
   * deleteCardsInWishlistByWishlist runs for the same id. A wished card that is also in another
   * wishlist is deleted too, while its membership rows in that other wishlist remain.
   */
  @Override
  public Completable deleteWishedCardsByWishlist(final long idWishlist) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWishedCardsByWishlist.acquire();
        _stmt.bindLong(1, idWishlist);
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
          __preparedStmtOfDeleteWishedCardsByWishlist.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes the memberships of one wishlist. Run it after deleteWishedCardsByWishlist, which needs
   * them.
   */
  @Override
  public Completable deleteCardsInWishlistByWishlist(final long idWishlist) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCardsInWishlistByWishlist.acquire();
        _stmt.bindLong(1, idWishlist);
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
          __preparedStmtOfDeleteCardsInWishlistByWishlist.release(_stmt);
        }
      }
    });
  }

  /**
   * Deferred single-row counterpart of insertCardsInWishlist. Each subscription inserts in its own
   * transaction, and a clashing row replaces the existing one.
   */
  @Override
  public Completable insertCardInWishlist(final CardsInWishlistEntity cardInWishlist) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCardsInWishlistEntity.insert(cardInWishlist);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Blocking. Runs on the caller's thread and deletes every wishlist except id 1 in one
   * transaction.
   */
  @Override
  public void deleteNonDefaultWishlists() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNonDefaultWishlists.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNonDefaultWishlists.release(_stmt);
    }
  }

  /**
   * Blocking. Empties wished_card; cartes.wished flags set by markWishedCards are not reset here.
   */
  @Override
  public void deleteAllWishedCards() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWishedCards.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllWishedCards.release(_stmt);
    }
  }

  /**
   * Blocking. Empties cards_in_wishlist in one transaction.
   */
  @Override
  public void deleteAllCardsInWishlist() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCardsInWishlist.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllCardsInWishlist.release(_stmt);
    }
  }

  /**
   * Blocking. Sets cartes.wished to 1 for every card that has a wished_card row at the time of the
   * call, so the result reflects only wished cards already written.
   */
  @Override
  public void markWishedCards() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkWishedCards.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkWishedCards.release(_stmt);
    }
  }

  /**
   * Fills a map from idVersion to VersionEntity. Only the keys are read on input; each key found
   * in versions gets its entity, and the others keep their value, normally null. The ajouts,
   * grades and versions-of-card fetches call it between their two passes, and
   * findWishedCardsWithVersionAndWishlistByIdCard calls it directly.
   */
  public final void __fetchRelationshipversionsAscomPokecardexDatabaseEntityVersionEntity(
          final LongSparseArray<VersionEntity> _map) {
    // No keys, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps the number of ? parameters in one statement, so above 999 keys RelationUtil
    // splits the map into chunks of at most 999 and runs this method on each. Example: 2,500 keys
    // run three queries, of 999, 999 and 502 keys. false marks a single-valued map, whose fetched
    // values are copied back into _map.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipversionsAscomPokecardexDatabaseEntityVersionEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `idVersion`,`nameVersionFr`,`nameVersionUs` FROM `versions` WHERE `idVersion` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // keyAt walks the keys in ascending order; the order does not matter for IN.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // false: the cursor is read once, so no in-memory copy is needed.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing; if the key column is absent, the map is
      // left unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idVersion");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The fixed indexes match the explicit column list of the SELECT.
      final int _cursorIndexOfIdVersion = 0;
      final int _cursorIndexOfNameVersionFr = 1;
      final int _cursorIndexOfNameVersionUs = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Skips rows for keys that were not asked for; put replaces the null placeholder.
        if (_map.containsKey(_tmpKey)) {
          final VersionEntity _item_1;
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
          _item_1 = new VersionEntity(_tmpIdVersion,_tmpNameVersionFr,_tmpNameVersionUs);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills idSerie → SerieEntity the same way as the versions fetch. The category column is text
   * that serieConverter turns into a SerieCategory, and isJap is an integer read as a boolean. The
   * detailed card queries and the card-details fetch use it.
   */
  public final void __fetchRelationshipseriesAscomPokecardexDatabaseEntitySerieEntity(
          final LongSparseArray<SerieEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipseriesAscomPokecardexDatabaseEntitySerieEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twelve columns; indexes 0 to 11 below follow this order.
    _stringBuilder.append("SELECT `idSerie`,`nomSerieFR`,`nomSerieUS`,`nomCourt`,`nbCartes`,`total`,`idBloc`,`sortInBloc`,`count`,`isJap`,`category`,`releasedDate` FROM `series` WHERE `idSerie` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idSerie");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdSerie = 0;
      final int _cursorIndexOfNomSerieFR = 1;
      final int _cursorIndexOfNomSerieUS = 2;
      final int _cursorIndexOfNomCourt = 3;
      final int _cursorIndexOfNbCartes = 4;
      final int _cursorIndexOfTotal = 5;
      final int _cursorIndexOfIdBloc = 6;
      final int _cursorIndexOfSortInBloc = 7;
      final int _cursorIndexOfCount = 8;
      final int _cursorIndexOfIsJap = 9;
      final int _cursorIndexOfCategory = 10;
      final int _cursorIndexOfReleasedDate = 11;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final SerieEntity _item_1;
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
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsJap);
          // Any non-zero value means true.
          _tmpIsJap = _tmp != 0;
          final SerieCategory _tmpCategory;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCategory);
          }
          // The category text, which may be null, goes to serieConverter.categoryFromName; how
          // null and unknown names are mapped is decided by that converter.
          _tmpCategory = serieConverter.categoryFromName(_tmp_1);
          final long _tmpReleasedDate;
          _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
          _item_1 = new SerieEntity(_tmpIdSerie,_tmpNomSerieFR,_tmpNomSerieUS,_tmpNomCourt,_tmpNbCartes,_tmpTotal,_tmpIdBloc,_tmpSortInBloc,_tmpCount,_tmpIsJap,_tmpCategory,_tmpReleasedDate);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills idNotation → NotationWithSociete. It nests one level: the societe of every notation is
   * fetched between two passes over the notation cursor, so each NotationWithSociete gets its
   * SocieteEntity, or null when the societe row is missing.
   */
  public final void __fetchRelationshipcardNotationAscomPokecardexDatabaseEntityNotationWithSociete(
          final LongSparseArray<NotationWithSociete> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipcardNotationAscomPokecardexDatabaseEntityNotationWithSociete(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `idNotation`,`idSociete`,`nomNotation`,`ordreNotation` FROM `notation` WHERE `idNotation` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // true because this cursor is read twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idNotation");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdNotation = 0;
      final int _cursorIndexOfIdSociete = 1;
      final int _cursorIndexOfNomNotation = 2;
      final int _cursorIndexOfOrdreNotation = 3;
      final LongSparseArray<SocieteEntity> _collectionSocieteEntity = new LongSparseArray<SocieteEntity>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // The first pass collects idSociete keys with null placeholders.
        _tmpKey = _cursor.getLong(_cursorIndexOfIdSociete);
        _collectionSocieteEntity.put(_tmpKey, null);
      }
      _cursor.moveToPosition(-1);
      // Societe entities must be loaded before the second pass reads them back by idSociete.
      __fetchRelationshipsocieteEntityAscomPokecardexDatabaseEntitySocieteEntity(_collectionSocieteEntity);
      while (_cursor.moveToNext()) {
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // Only requested keys are filled; _itemKeyIndex points at idNotation.
        if (_map.containsKey(_tmpKey_1)) {
          final NotationWithSociete _item_1;
          final NotationEntity _tmpNotationEntity;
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
          _tmpNotationEntity = new NotationEntity(_tmpIdNotation,_tmpIdSociete,_tmpNomNotation,_tmpOrdreNotation);
          final SocieteEntity _tmpSocieteEntity;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdSociete);
          _tmpSocieteEntity = _collectionSocieteEntity.get(_tmpKey_2);
          _item_1 = new NotationWithSociete(_tmpNotationEntity,_tmpSocieteEntity);
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * List-valued: every versions_of_card row is appended to the list of its idCard. The caller must
   * put a non-null list for each key first; a key mapped to null gets nothing, because
   * _tmpRelation is then null. The grades fetch uses it to give each grade the version list of its
   * card.
   */
  public final void __fetchRelationshipversions_of_cardAscomPokecardexDatabaseEntityVersionOfCardEntity(
          final LongSparseArray<ArrayList<VersionOfCardEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // true marks a list-valued map. Each chunk holds the caller's own list objects, so rows
      // appended while fetching a chunk land directly in the caller's lists.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipversions_of_cardAscomPokecardexDatabaseEntityVersionOfCardEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `idCard`,`idVersion`,`onlyEnglish`,`comment` FROM `versions_of_card` WHERE `idCard` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idCard");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdCard = 0;
      final int _cursorIndexOfIdVersion = 1;
      final int _cursorIndexOfOnlyEnglish = 2;
      final int _cursorIndexOfComment = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose idCard has no list in the map are skipped.
        final ArrayList<VersionOfCardEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final VersionOfCardEntity _item_1;
          final int _tmpIdCard;
          _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
          final int _tmpIdVersion;
          _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
          final boolean _tmpOnlyEnglish;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfOnlyEnglish);
          _tmpOnlyEnglish = _tmp != 0;
          final String _tmpComment;
          if (_cursor.isNull(_cursorIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
          }
          _item_1 = new VersionOfCardEntity(_tmpIdCard,_tmpIdVersion,_tmpOnlyEnglish,_tmpComment);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills idIllustrateur → IllustrateurEntity with one query per 999 keys. A key without a row
   * keeps null, and a null name stays null.
   */
  public final void __fetchRelationshipillustrateursAscomPokecardexDatabaseEntityIllustrateurEntity(
          final LongSparseArray<IllustrateurEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipillustrateursAscomPokecardexDatabaseEntityIllustrateurEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `idIllustrateur`,`nomIllustrateur` FROM `illustrateurs` WHERE `idIllustrateur` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idIllustrateur");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdIllustrateur = 0;
      final int _cursorIndexOfNomIllustrateur = 1;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final IllustrateurEntity _item_1;
          final int _tmpIdIllustrateur;
          _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
          final String _tmpNomIllustrateur;
          if (_cursor.isNull(_cursorIndexOfNomIllustrateur)) {
            _tmpNomIllustrateur = null;
          } else {
            _tmpNomIllustrateur = _cursor.getString(_cursorIndexOfNomIllustrateur);
          }
          _item_1 = new IllustrateurEntity(_tmpIdIllustrateur,_tmpNomIllustrateur);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends AjoutEntityWithVersion items to each card's list, matched on cardId; one card may
   * receive many. The VersionEntity of each ajout is fetched between the two cursor passes, in one
   * query for all distinct versionId values.
   */
  public final void __fetchRelationshipajoutsAscomPokecardexDatabaseEntityAjoutEntityWithVersion(
          final LongSparseArray<ArrayList<AjoutEntityWithVersion>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipajoutsAscomPokecardexDatabaseEntityAjoutEntityWithVersion(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`cardId`,`versionId`,`etatId`,`langueId`,`quantite`,`isSynchronized` FROM `ajouts` WHERE `cardId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // true because the ajouts cursor is read twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cardId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCardId = 1;
      final int _cursorIndexOfVersionId = 2;
      final int _cursorIndexOfEtatId = 3;
      final int _cursorIndexOfLangueId = 4;
      final int _cursorIndexOfQuantite = 5;
      final int _cursorIndexOfIsSynchronized = 6;
      final LongSparseArray<VersionEntity> _collectionVersion = new LongSparseArray<VersionEntity>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Collects distinct versionId values; repeats share one slot.
        _tmpKey = _cursor.getLong(_cursorIndexOfVersionId);
        _collectionVersion.put(_tmpKey, null);
      }
      _cursor.moveToPosition(-1);
      // Loads all needed versions in one batch before any ajout is built.
      __fetchRelationshipversionsAscomPokecardexDatabaseEntityVersionEntity(_collectionVersion);
      while (_cursor.moveToNext()) {
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // The card's list from the caller's map, or null for a card that was not requested.
        final ArrayList<AjoutEntityWithVersion> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final AjoutEntity _item_1;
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
          _item_1 = new AjoutEntity(_tmpId,_tmpCardId,_tmpVersionId,_tmpEtatId,_tmpLangueId,_tmpQuantite,_tmpIsSynchronized);
          final VersionEntity _tmpVersion;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfVersionId);
          // null when versions has no row for this versionId.
          _tmpVersion = _collectionVersion.get(_tmpKey_2);
          _tmpRelation.add(new AjoutEntityWithVersion(_item_1, _tmpVersion));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends AjoutGradeWithVersionData items to each card's list, matched on cardId. Between the
   * two passes it loads four more relations for the grade rows: the version, a CarteDetailsSmall
   * of the card, the notation with its societe, and the card's versions_of_card list. With fewer
   * than 1000 keys per map, that is at most seven queries: this one, versions, cartes, series,
   * notation, societe and versions_of_card.
   */
  public final void __fetchRelationshipajoutsGradesAscomPokecardexDatabaseEntityAjoutGradeEntityWithVersion(
          final LongSparseArray<ArrayList<AjoutGradeWithVersionData>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipajoutsGradesAscomPokecardexDatabaseEntityAjoutGradeEntityWithVersion(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `idGradation`,`idServer`,`cardId`,`versionId`,`langueId`,`idNotation`,`qualifier`,`comment`,`isSynchronized` FROM `ajouts_grades` WHERE `cardId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // true because this cursor is read twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cardId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdGradation = 0;
      final int _cursorIndexOfIdServer = 1;
      final int _cursorIndexOfCardId = 2;
      final int _cursorIndexOfVersionId = 3;
      final int _cursorIndexOfLangueId = 4;
      final int _cursorIndexOfIdNotation = 5;
      final int _cursorIndexOfQualifier = 6;
      final int _cursorIndexOfComment = 7;
      final int _cursorIndexOfIsSynchronized = 8;
      final LongSparseArray<VersionEntity> _collectionVersion = new LongSparseArray<VersionEntity>();
      final LongSparseArray<CarteDetailsSmall> _collectionCarteDetails = new LongSparseArray<CarteDetailsSmall>();
      final LongSparseArray<NotationWithSociete> _collectionCardNotation = new LongSparseArray<NotationWithSociete>();
      final LongSparseArray<ArrayList<VersionOfCardEntity>> _collectionVersionsCard = new LongSparseArray<ArrayList<VersionOfCardEntity>>();
      // The first pass records, for each row, the keys of all four nested relations.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfVersionId);
        _collectionVersion.put(_tmpKey, null);
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfCardId);
        _collectionCarteDetails.put(_tmpKey_1, null);
        final long _tmpKey_2;
        _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdNotation);
        _collectionCardNotation.put(_tmpKey_2, null);
        final long _tmpKey_3;
        _tmpKey_3 = _cursor.getLong(_cursorIndexOfCardId);
        // Only the list-valued map needs containsKey, because an existing list must not be
        // replaced; the single-valued maps just record keys with null.
        if (!_collectionVersionsCard.containsKey(_tmpKey_3)) {
          _collectionVersionsCard.put(_tmpKey_3, new ArrayList<VersionOfCardEntity>());
        }
      }
      // Rewinds before the nested fetches and the second pass.
      _cursor.moveToPosition(-1);
      __fetchRelationshipversionsAscomPokecardexDatabaseEntityVersionEntity(_collectionVersion);
      // This fetch runs its own series fetch for the cards it loads.
      __fetchRelationshipcarteDetailsAscomPokecardexDatabaseEntityCarteDetailsSmall(_collectionCarteDetails);
      __fetchRelationshipcardNotationAscomPokecardexDatabaseEntityNotationWithSociete(_collectionCardNotation);
      __fetchRelationshipversions_of_cardAscomPokecardexDatabaseEntityVersionOfCardEntity(_collectionVersionsCard);
      while (_cursor.moveToNext()) {
        final long _tmpKey_4;
        _tmpKey_4 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<AjoutGradeWithVersionData> _tmpRelation = _map.get(_tmpKey_4);
        if (_tmpRelation != null) {
          final AjoutGradeEntity _item_1;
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
          _item_1 = new AjoutGradeEntity(_tmpIdGradation,_tmpIdServer,_tmpCardId,_tmpVersionId,_tmpLangueId,_tmpIdNotation,_tmpQualifier,_tmpComment,_tmpIsSynchronized);
          final VersionEntity _tmpVersion;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfVersionId);
          _tmpVersion = _collectionVersion.get(_tmpKey_5);
          final CarteDetailsSmall _tmpCarteDetails;
          final long _tmpKey_6;
          _tmpKey_6 = _cursor.getLong(_cursorIndexOfCardId);
          _tmpCarteDetails = _collectionCarteDetails.get(_tmpKey_6);
          final NotationWithSociete _tmpCardNotation;
          final long _tmpKey_7;
          _tmpKey_7 = _cursor.getLong(_cursorIndexOfIdNotation);
          // null when the notation fetch found no row for this idNotation.
          _tmpCardNotation = _collectionCardNotation.get(_tmpKey_7);
          final ArrayList<VersionOfCardEntity> _tmpVersionsCardCollection;
          final long _tmpKey_8;
          _tmpKey_8 = _cursor.getLong(_cursorIndexOfCardId);
          _tmpVersionsCardCollection = _collectionVersionsCard.get(_tmpKey_8);
          // Grades of the same card share one CarteDetailsSmall and one version list object.
          _tmpRelation.add(new AjoutGradeWithVersionData(_item_1, _tmpVersion, _tmpCarteDetails, _tmpCardNotation, _tmpVersionsCardCollection));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * List-valued map from idWishLocal to membership rows; each row is appended to the list of its
   * idWishLocal. The three queries that return WishedCardAndWishlists use it.
   */
  public final void __fetchRelationshipcardsInWishlistAscomPokecardexDatabaseEntityCardsInWishlistEntity(
          final LongSparseArray<ArrayList<CardsInWishlistEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcardsInWishlistAscomPokecardexDatabaseEntityCardsInWishlistEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `idWishLocal`,`idWishlist` FROM `cards_in_wishlist` WHERE `idWishLocal` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // false: a single pass is enough, since nothing nested is fetched.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idWishLocal");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdWishLocal = 0;
      final int _cursorIndexOfIdWishlist = 1;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CardsInWishlistEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CardsInWishlistEntity _item_1;
          final long _tmpIdWishLocal;
          _tmpIdWishLocal = _cursor.getLong(_cursorIndexOfIdWishLocal);
          final long _tmpIdWishlist;
          _tmpIdWishlist = _cursor.getLong(_cursorIndexOfIdWishlist);
          _item_1 = new CardsInWishlistEntity(_tmpIdWishLocal,_tmpIdWishlist);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills idWishLocal → wishlists through the cards_in_wishlist junction. The idWishLocal column
   * is selected only to pick the list each wishlist row goes to, and one wishlist row is added per
   * membership.
   */
  public final void __fetchRelationshipcardsInWishlistAscomPokecardexDatabaseEntityWishListEntity(
          final LongSparseArray<ArrayList<WishListEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcardsInWishlistAscomPokecardexDatabaseEntityWishListEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // INNER JOIN drops memberships whose wishlist row is missing, so such a card lists fewer
    // wishlists than it has membership rows.
    _stringBuilder.append("SELECT `wishlist`.`idWishlist` AS `idWishlist`,`wishlist`.`name` AS `name`,`wishlist`.`icon` AS `icon`,_junction.`idWishLocal` FROM `cards_in_wishlist` AS _junction INNER JOIN `wishlist` ON (_junction.`idWishlist` = `wishlist`.`idWishlist`) WHERE _junction.`idWishLocal` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // the junction's idWishLocal is the fourth selected column
      final int _itemKeyIndex = 3;
      final int _cursorIndexOfIdWishlist = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfIcon = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<WishListEntity> _tmpRelation = _map.get(_tmpKey);
        // Rows whose idWishLocal has no list are skipped.
        if (_tmpRelation != null) {
          final WishListEntity _item_1;
          final long _tmpIdWishlist;
          _tmpIdWishlist = _cursor.getLong(_cursorIndexOfIdWishlist);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpIcon;
          _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
          _item_1 = new WishListEntity(_tmpIdWishlist,_tmpName,_tmpIcon);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * List-valued map from idCard to VersionOfCardWithDetails. It works like the plain
   * versions_of_card fetch, but every entry also carries its VersionEntity, loaded for all
   * distinct idVersion values between the two passes. The two detailed wished-card queries use it.
   */
  public final void __fetchRelationshipversionsCardAscomPokecardexDatabaseEntityVersionOfCardWithDetails(
          final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipversionsCardAscomPokecardexDatabaseEntityVersionOfCardWithDetails(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `idCard`,`idVersion`,`onlyEnglish`,`comment` FROM `versions_of_card` WHERE `idCard` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // true because this cursor is read twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idCard");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdCard = 0;
      final int _cursorIndexOfIdVersion = 1;
      final int _cursorIndexOfOnlyEnglish = 2;
      final int _cursorIndexOfComment = 3;
      final LongSparseArray<VersionEntity> _collectionVersion = new LongSparseArray<VersionEntity>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfIdVersion);
        _collectionVersion.put(_tmpKey, null);
      }
      _cursor.moveToPosition(-1);
      // One versions query covers all distinct idVersion values.
      __fetchRelationshipversionsAscomPokecardexDatabaseEntityVersionEntity(_collectionVersion);
      while (_cursor.moveToNext()) {
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<VersionOfCardWithDetails> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final VersionOfCardEntity _item_1;
          final int _tmpIdCard;
          _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
          final int _tmpIdVersion;
          _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
          final boolean _tmpOnlyEnglish;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfOnlyEnglish);
          _tmpOnlyEnglish = _tmp != 0;
          final String _tmpComment;
          if (_cursor.isNull(_cursorIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
          }
          _item_1 = new VersionOfCardEntity(_tmpIdCard,_tmpIdVersion,_tmpOnlyEnglish,_tmpComment);
          final VersionEntity _tmpVersion;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdVersion);
          _tmpVersion = _collectionVersion.get(_tmpKey_2);
          _tmpRelation.add(new VersionOfCardWithDetails(_item_1, _tmpVersion));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills idCarte → CarteDetailsSmall, the card row plus its series. Series ids are gathered first
   * and loaded with one series fetch, so cards of the same series share one query and one
   * SerieEntity.
   */
  public final void __fetchRelationshipcarteDetailsAscomPokecardexDatabaseEntityCarteDetailsSmall(
          final LongSparseArray<CarteDetailsSmall> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipcarteDetailsAscomPokecardexDatabaseEntityCarteDetailsSmall(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Seventeen columns; indexes 0 to 16 below follow this order.
    _stringBuilder.append("SELECT `idCarte`,`idSerie`,`typeId`,`nomCarteFR`,`nomCarteFRWithoutAccents`,`nomCarteUS`,`numero`,`rarete`,`normale`,`reverse`,`speciale`,`gradee`,`wished`,`sort`,`idIllustrateur`,`ordreAffichage`,`idGroupe` FROM `cartes` WHERE `idCarte` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idCarte");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdCarte = 0;
      final int _cursorIndexOfIdSerie = 1;
      final int _cursorIndexOfTypeId = 2;
      final int _cursorIndexOfNomCarteFR = 3;
      final int _cursorIndexOfNomCarteFRWithoutAccents = 4;
      final int _cursorIndexOfNomCarteUS = 5;
      final int _cursorIndexOfNumero = 6;
      final int _cursorIndexOfRarete = 7;
      final int _cursorIndexOfNormale = 8;
      final int _cursorIndexOfReverse = 9;
      final int _cursorIndexOfSpeciale = 10;
      final int _cursorIndexOfGradee = 11;
      final int _cursorIndexOfWished = 12;
      final int _cursorIndexOfSort = 13;
      final int _cursorIndexOfIdIllustrateur = 14;
      final int _cursorIndexOfOrdreAffichage = 15;
      final int _cursorIndexOfIdGroupe = 16;
      final LongSparseArray<SerieEntity> _collectionSerie = new LongSparseArray<SerieEntity>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfIdSerie);
        _collectionSerie.put(_tmpKey, null);
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipseriesAscomPokecardexDatabaseEntitySerieEntity(_collectionSerie);
      while (_cursor.moveToNext()) {
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_1)) {
          final CarteDetailsSmall _item_1;
          final CarteEntity _tmpCarte;
          final int _tmpIdCarte;
          _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
          final int _tmpIdSerie;
          _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
          final int _tmpTypeId;
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
          final String _tmpNomCarteFR;
          if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
            _tmpNomCarteFR = null;
          } else {
            _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
          }
          final String _tmpNomCarteFRWithoutAccents;
          if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
            _tmpNomCarteFRWithoutAccents = null;
          } else {
            _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
          }
          final String _tmpNomCarteUS;
          if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
            _tmpNomCarteUS = null;
          } else {
            _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
          }
          final String _tmpNumero;
          if (_cursor.isNull(_cursorIndexOfNumero)) {
            _tmpNumero = null;
          } else {
            _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
          }
          final int _tmpRarete;
          _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
          // normale, reverse, speciale, gradee and wished are stored as integers; any non-zero
          // value reads as true.
          final boolean _tmpNormale;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfNormale);
          _tmpNormale = _tmp != 0;
          final boolean _tmpReverse;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
          _tmpReverse = _tmp_1 != 0;
          final boolean _tmpSpeciale;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
          _tmpSpeciale = _tmp_2 != 0;
          final boolean _tmpGradee;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
          _tmpGradee = _tmp_3 != 0;
          final boolean _tmpWished;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
          _tmpWished = _tmp_4 != 0;
          final int _tmpSort;
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          final int _tmpIdIllustrateur;
          _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
          final int _tmpOrdreAffichage;
          _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
          // idGroupe stays null when the column is NULL.
          final Integer _tmpIdGroupe;
          if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
            _tmpIdGroupe = null;
          } else {
            _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
          }
          _tmpCarte = new CarteEntity(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe);
          final SerieEntity _tmpSerie;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdSerie);
          // null when no series row exists for this idSerie.
          _tmpSerie = _collectionSerie.get(_tmpKey_2);
          _item_1 = new CarteDetailsSmall(_tmpCarte,_tmpSerie);
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills idSociete → SocieteEntity for the notation fetch; a key without a row keeps null.
   */
  public final void __fetchRelationshipsocieteEntityAscomPokecardexDatabaseEntitySocieteEntity(
          final LongSparseArray<SocieteEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipsocieteEntityAscomPokecardexDatabaseEntitySocieteEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `idSociete`,`nomSociete` FROM `societe` WHERE `idSociete` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idSociete");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdSociete = 0;
      final int _cursorIndexOfNomSociete = 1;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final SocieteEntity _item_1;
          final int _tmpIdSociete;
          _tmpIdSociete = _cursor.getInt(_cursorIndexOfIdSociete);
          final String _tmpNomSociete;
          if (_cursor.isNull(_cursorIndexOfNomSociete)) {
            _tmpNomSociete = null;
          } else {
            _tmpNomSociete = _cursor.getString(_cursorIndexOfNomSociete);
          }
          _item_1 = new SocieteEntity(_tmpIdSociete,_tmpNomSociete);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * No converter has to be supplied when the database is built; this class creates its
   * SerieConverter itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
