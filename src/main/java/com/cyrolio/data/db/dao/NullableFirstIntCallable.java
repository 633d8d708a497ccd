/*
 * Runs a Room query and returns the first column of its first row as an Integer, or null when
 * there is no row or that value is NULL.
 */
package com.cyrolio.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class NullableFirstIntCallable implements Callable<Integer> {
    public final SubscriptionsDao_Impl daoImpl;
    public final RoomSQLiteQuery query;

    @Override // java.util.concurrent.Callable
    public final Integer call() {
        Integer _result = null;
        Cursor _cursor = DBUtil.query(this.daoImpl.__db, this.query, false, null);
        try {
            // isNull is tested first, so a NULL is never read through getInt.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = Integer.valueOf(_cursor.getInt(0));
            }
            // No row or a NULL value yields null, so callers can tell it apart from a stored zero.
            return _result;
        } finally {
            _cursor.close();
        }
    }

    public NullableFirstIntCallable(SubscriptionsDao_Impl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    /**
     * The query is released only when this callable is finalized, so call can run it more than
     * once.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
