/*
 * Runs a query on the Room database and returns the first column of every row as a list of
 * strings, in cursor order. The caller must set query and dao before call(); the cursor is closed
 * even on failure, and query is released only in finalize().
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

class CartesDao_Impl$23 implements Callable<List<String>> {
    public RoomSQLiteQuery query;
    public CartesDao_Impl dao;

    @Override
    public List<String> call() {
        final Cursor cursor = DBUtil.query(CartesDao_Impl.getDatabase(dao), query, false, null);
        try {
            final java.util.ArrayList<String> _result = new java.util.ArrayList<String>(cursor.getCount());
            while(cursor.moveToNext()) {
                final String _item;
                // A NULL value is added as a null entry rather than skipped, so the list size
                // always equals the row count.
                if (cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Runs `query.release()` only when this object is garbage collected.
     */
    @Override
    public void finalize() {
        query.release();
    }
}
