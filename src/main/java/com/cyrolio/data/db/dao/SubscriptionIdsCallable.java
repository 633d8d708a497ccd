/*
 * Runs a Room query and collects the first column of every row as an Integer, in cursor order; no
 * rows give an empty list.
 */
package com.cyrolio.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubscriptionIdsCallable implements Callable<List<Integer>> {
    public final SubscriptionsDao_Impl daoImpl;
    public final RoomSQLiteQuery query;

    @Override // java.util.concurrent.Callable
    public final List<Integer> call() {
        Cursor _cursor = DBUtil.query(this.daoImpl.__db, this.query, false, null);
        try {
            // Sized from getCount so the list need not grow while rows are added.
            List<Integer> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer _item = Integer.valueOf(_cursor.getInt(0));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The query is released after this run, so each instance serves a single call.
            this.query.release();
        }
    }

    public SubscriptionIdsCallable(SubscriptionsDao_Impl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }
}
