/*
 * Runs a Room query and returns the integer in the first column of its first row, or 0 when the
 * query yields no rows.
 */
package com.cyrolio.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIntCallable implements Callable<Integer> {
    public final SubscriptionsDao_Impl daoImpl;
    public final RoomSQLiteQuery query;

    @Override // java.util.concurrent.Callable
    public final Integer call() {
        Integer _result = null;
        Cursor _cursor = DBUtil.query(this.daoImpl.__db, this.query, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = Integer.valueOf(_cursor.getInt(0));
            }
            // No row leaves _result null, which maps to 0, so an empty result looks the same as a
            // stored zero.
            return Integer.valueOf(_result != null ? _result.intValue() : 0);
        } finally {
            _cursor.close();
        }
    }

    public FirstIntCallable(SubscriptionsDao_Impl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    /**
     * The query is released here rather than after call, so repeated calls can run the same bound
     * query.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
