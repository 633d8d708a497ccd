package com.cyrolio.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Reads column 0 of the first row only. The query is kept for reuse until finalize.
 */
public final class NullableFirstIntCallable implements Callable<Integer> {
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
            // No row yields 0, the same as a stored zero, so callers cannot tell the two apart.
            return Integer.valueOf(_result != null ? _result.intValue() : 0);
        } finally {
            _cursor.close();
        }
    }

    public NullableFirstIntCallable(SubscriptionsDao_Impl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
