/*
 * Runs a prepared Room query against the DAO's database and turns every result row into a
 * PreferenceEntity, returning them as a list in cursor order. As a Callable it can be handed to an
 * executor. Columns are found by name, nullable subscription columns are mapped to null, and the
 * cursor is closed and the query released whether mapping succeeds or throws.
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

public final class PreferenceListQuery implements Callable<List<PreferenceEntity>> {
    public final PreferencesDao_Impl this$0;
    public final RoomSQLiteQuery sqlQuery;

    public PreferenceListQuery(PreferencesDao_Impl preferencesDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = preferencesDao_Impl;
        this.sqlQuery = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<PreferenceEntity> call() {
        RoomDatabase roomDatabase;
        Cursor query;
        roomDatabase = this.this$0.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.sqlQuery;
        query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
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
                // isNull is checked first because getInt has no way to report a missing value, so
                // a NULL column would otherwise map to a number.
                Integer subscriptionId = query.isNull(subscriptionIdIndex) ? null : Integer.valueOf(query.getInt(subscriptionIdIndex));
                if (!query.isNull(legacySubscriptionIdIndex)) {
                    legacySubscriptionId = Integer.valueOf(query.getInt(legacySubscriptionIdIndex));
                }
                preferences.add(new PreferenceEntity(id, type, subscriptionId, legacySubscriptionId));
            }
            return preferences;
        } finally {
            // Releasing hands the query back to Room, so this instance must not be called again
            // once call returns or throws.
            query.close();
            roomSQLiteQuery.release();
        }
    }
}
