/*
 * Updates the wished_card row matching wishedCard's idWishLocal in one transaction on dao's
 * database; both fields must be set before call(), and a failure rolls the update back.
 */
package com.application.pokecardex.database.dao;

import com.application.pokecardex.database.entity.WishedCardEntity;

import java.util.concurrent.Callable;

class WishListDao_Impl$18 implements Callable<Void> {
  public WishedCardEntity wishedCard;
  public WishListDao_Impl dao;

  @Override
  public Void call() {
    dao.__db.beginTransaction();
    try {
      dao.__updateAdapterOfWishedCardEntity.handle(wishedCard);
      dao.__db.setTransactionSuccessful();
      return null;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
