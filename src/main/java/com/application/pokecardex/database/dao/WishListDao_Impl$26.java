/*
 * Returns the first column of the query's first row as an Integer, or null when there is no row or
 * the value is NULL. The cursor closes after each call, while the pooled query is released only in
 * finalize, so repeated calls reuse the same binding.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class WishListDao_Impl$26 implements Callable<Integer> {
  public RoomSQLiteQuery query;
  public WishListDao_Impl dao;

  @Override
  public Integer call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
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
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    query.release();
  }
}
