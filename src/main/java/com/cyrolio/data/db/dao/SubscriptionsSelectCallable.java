/*
 * Runs a Room query and maps every row into a SubscriptionEntity, returning them in cursor order;
 * no rows give an empty list. Column positions are found by name once, then each row reads the
 * eleven columns, turning nullable timestamps into Instant through the DAO's converters and
 * integer flags into booleans. The query is released only in finalize, so the same instance can
 * run call repeatedly.
 */
package com.cyrolio.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyrolio.data.db.entity.SubscriptionEntity;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubscriptionsSelectCallable implements Callable<List<SubscriptionEntity>> {
    public final SubscriptionsDao_Impl daoImpl;
    public final RoomSQLiteQuery query;

    @Override // java.util.concurrent.Callable
    public final List<SubscriptionEntity> call() {
        Cursor _cursor = DBUtil.query(this.daoImpl.__db, this.query, false, null);
        try {
            // Lookups happen once before the loop; a missing column throws before any row is
            // built.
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
            // Pre-sized from the row count; the loop's only exit is the return once moveToNext
            // fails.
            List<SubscriptionEntity> _result = new ArrayList<>(_cursor.getCount());
            while (true) {
                // z is reset to false on every row, so a selected flag never carries over from one
                // row to the next.
                boolean z = false;
                if (!_cursor.moveToNext()) {
                    return _result;
                }
                int _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
                int _tmpSubscriptionId = _cursor.getInt(_cursorIndexOfSubscriptionId);
                // entity_type is read with getString and no isNull check.
                String _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
                Long _tmp = _cursor.isNull(_cursorIndexOfExpiresAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfExpiresAt));
                // A NULL expires_at stays null instead of being converted; a stored value such as
                // 0 still goes through fromLong.
                Instant _tmpExpiresAt = _tmp == null ? null : this.daoImpl.__converters.fromLong(_tmp.longValue());
                Long _tmp_1 = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt));
                Instant _tmpUpdatedAt = _tmp_1 == null ? null : this.daoImpl.__converters.fromLong(_tmp_1.longValue());
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpImage = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
                String _tmpStationImage = _cursor.isNull(_cursorIndexOfStationImage) ? null : _cursor.getString(_cursorIndexOfStationImage);
                // duration keeps NULL as a null Long rather than 0, so absent and zero durations
                // stay distinct.
                Long _tmpDuration = _cursor.isNull(_cursorIndexOfDuration) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDuration));
                // Nonzero means true: is_premium 1 or 3 gives true, 0 gives false.
                boolean _tmpIsPremium = _cursor.getInt(_cursorIndexOfIsPremium) != 0;
                if (_cursor.getInt(_cursorIndexOfSelected) != 0) {
                    z = true;
                }
                boolean _tmpSelected = z;
                _result.add(new SubscriptionEntity(_tmpEntityId, _tmpSubscriptionId, _tmpEntityType, _tmpExpiresAt, _tmpUpdatedAt, _tmpTitle, _tmpImage, _tmpStationImage, _tmpDuration, _tmpIsPremium, _tmpSelected));
            }
        } finally {
            // Only the cursor is closed here; the query outlives call.
            _cursor.close();
        }
    }

    public SubscriptionsSelectCallable(SubscriptionsDao_Impl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
