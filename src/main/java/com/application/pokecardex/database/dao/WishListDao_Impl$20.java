/*
 * Deletes every wished_card row that cards_in_wishlist links to wishlistId, using the dao's shared
 * statement inside a transaction; the statement is released even when the delete fails, and both
 * fields must be set first.
 */
package com.application.pokecardex.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class WishListDao_Impl$20 implements Callable<Void> {
  public long wishlistId;
  public WishListDao_Impl dao;

  @Override
  public Void call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteWishedCardsByWishlist.acquire();
    _stmt.bindLong(1, wishlistId);
    try {
      dao.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        dao.__db.setTransactionSuccessful();
        return null;
      } finally {
        dao.__db.endTransaction();
      }
    } finally {
      dao.__preparedStmtOfDeleteWishedCardsByWishlist.release(_stmt);
    }
  }
}
