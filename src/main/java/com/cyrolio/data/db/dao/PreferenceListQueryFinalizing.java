/*
 * Turns every row of a prepared Room query into a PreferenceEntity and returns them as a list,
 * running the query against the DAO's database afresh on each call. After each run only the cursor
 * is closed, so the query and its bound arguments stay in place and call can be repeated on the
 * same instance. The query is handed back only from finalize.
 */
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
            // Each lookup throws if the result set lacks that column, so the query must select id,
            // type, subscription_id and legacy_subscription_id.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
            int subscriptionIdIndex = CursorUtil.getColumnIndexOrThrow(query, "subscription_id");
            int legacySubscriptionIdIndex = CursorUtil.getColumnIndexOrThrow(query, "legacy_subscription_id");
            // The list is presized from the row count; an empty result gives an empty list, never
            // null.
            ArrayList preferences = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(idIndex);
                String type = query.getString(typeIndex);
                Integer legacySubscriptionId = null;
                // isNull is checked before reading so that a NULL subscription column becomes a
                // Java null instead of a number.
                Integer subscriptionId = query.isNull(subscriptionIdIndex) ? null : Integer.valueOf(query.getInt(subscriptionIdIndex));
                if (!query.isNull(legacySubscriptionIdIndex)) {
                    legacySubscriptionId = Integer.valueOf(query.getInt(legacySubscriptionIdIndex));
                }
                preferences.add(new PreferenceEntity(id, type, subscriptionId, legacySubscriptionId));
            }
            return preferences;
        } finally {
            // The query is not released here, so its bound arguments survive for the next call.
            query.close();
        }
    }

    // The query is released only when this callable is collected.
    @Override
    public final void finalize() {
        this.sqlQuery.release();
    }
}
