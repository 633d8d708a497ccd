package com.cyrolio.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyrolio.data.db.entity.PreferenceEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Same row mapping as PreferenceListQuery. The query is not released after a call, so the same
 * instance can be called repeatedly.
 */
public final class PreferenceListQueryFinalizing implements Callable<List<PreferenceEntity>> {
    public final PreferencesDao_Impl this$0;
    public final RoomSQLiteQuery sqlQuery;

    public PreferenceListQueryFinalizing(PreferencesDao_Impl preferencesDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = preferencesDao_Impl;
        this.sqlQuery = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<PreferenceEntity> call() {
        RoomDatabase roomDatabase;
        Cursor query;
        roomDatabase = this.this$0.__db;
        query = DBUtil.query(roomDatabase, this.sqlQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "subscription_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "legacy_subscription_id");
            // The list is sized from the row count. An empty result gives an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int i3 = query.getInt(columnIndexOrThrow);
                String string = query.getString(columnIndexOrThrow2);
                Integer num = null;
                // isNull is checked first so a NULL subscription id stays null instead of becoming
                // 0.
                Integer valueOf = query.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow3));
                if (!query.isNull(columnIndexOrThrow4)) {
                    num = Integer.valueOf(query.getInt(columnIndexOrThrow4));
                }
                arrayList.add(new PreferenceEntity(i3, string, valueOf, num));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed here. Releasing the query now would make any later call
            // run a released query.
            query.close();
        }
    }

    // The query is released only when this callable is collected.
    @Override
    public final void finalize() {
        this.sqlQuery.release();
    }
}
