/*
 * Runs a query on the Room database that must yield one integer, and returns the first column of
 * the first row; any further rows are ignored. The caller must set query and dao before call(),
 * and the cursor is closed even when the exception is thrown.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class CartesDao_Impl$27 implements Callable<Integer> {
    public RoomSQLiteQuery query;
    public CartesDao_Impl dao;

    @Override
    public Integer call() {
        final Integer _result;
        final Cursor cursor = DBUtil.query(CartesDao_Impl.getDatabase(dao), query, false, null);
        try {
            // No row, or a NULL in the first column, leaves _result null and leads to the
            // exception below rather than a null return.
            if(cursor.moveToFirst()) {
                final Integer _tmp;
                if (cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            if (_result == null) {
                // The message includes `query.getSql()` to identify the failing query.
                throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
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
