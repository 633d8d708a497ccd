/*
 * Runs a Room query and maps at most its first row into a SubscriptionEntity, returning null when
 * the query yields no rows. Columns are located by name before the row is read, nullable ones are
 * checked with isNull, the two timestamp columns pass through the DAO's converters into Instant,
 * and integer flags become booleans. The cursor is closed and the query released in finally, so
 * each instance runs once.
 */
package com.cyrolio.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyrolio.data.db.entity.SubscriptionEntity;

import java.time.Instant;
import java.util.concurrent.Callable;

public final class SingleSubscriptionCallable implements Callable<SubscriptionEntity> {
    public final SubscriptionsDao_Impl daoImpl;
    public final RoomSQLiteQuery query;

    @Override // java.util.concurrent.Callable
    public final SubscriptionEntity call() {
        SubscriptionEntity _result = null;
        Cursor _cursor = DBUtil.query(this.daoImpl.__db, this.query, false, null);
        try {
            Long _tmp = null;
            // Each lookup throws if the named column is missing from the result, so a query
            // lacking any of these eleven columns fails before any row is read.
            int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
            int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_id");
            int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            int _cursorIndexOfStationImage = CursorUtil.getColumnIndexOrThrow(_cursor, "station_image");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
            int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
            // Only the first row is used; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                int _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
                int _tmpSubscriptionId = _cursor.getInt(_cursorIndexOfSubscriptionId);
                // entity_type is read without an isNull check, unlike title, image and
                // station_image.
                String _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
                Instant _tmpExpiresAt = null;
                // A NULL expires_at stays a null Instant; any stored number, including 0, goes
                // through __converters.fromLong.
                Long _tmp2 = _cursor.isNull(_cursorIndexOfExpiresAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfExpiresAt));
                if (_tmp2 != null) {
                    _tmpExpiresAt = this.daoImpl.__converters.fromLong(_tmp2.longValue());
                }
                Instant _tmpUpdatedAt = null;
                Long _tmp_1 = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt));
                if (_tmp_1 != null) {
                    _tmpUpdatedAt = this.daoImpl.__converters.fromLong(_tmp_1.longValue());
                }
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpImage = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
                String _tmpStationImage = _cursor.isNull(_cursorIndexOfStationImage) ? null : _cursor.getString(_cursorIndexOfStationImage);
                // _tmp, declared before the row test, carries duration and stays null when the
                // column is NULL.
                if (!_cursor.isNull(_cursorIndexOfDuration)) {
                    _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfDuration));
                }
                // Any nonzero integer counts as true: 1 or 5 give true, 0 gives false; selected is
                // decoded the same way.
                boolean _tmpIsPremium = _cursor.getInt(_cursorIndexOfIsPremium) != 0;
                boolean _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
                _result = new SubscriptionEntity(_tmpEntityId, _tmpSubscriptionId, _tmpEntityType, _tmpExpiresAt, _tmpUpdatedAt, _tmpTitle, _tmpImage, _tmpStationImage, _tmp, _tmpIsPremium, _tmpSelected);
            }
            return _result;
        } finally {
            // The query is released after this single run, unlike the callables here that release
            // it in finalize.
            _cursor.close();
            this.query.release();
        }
    }

    public SingleSubscriptionCallable(SubscriptionsDao_Impl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }
}
