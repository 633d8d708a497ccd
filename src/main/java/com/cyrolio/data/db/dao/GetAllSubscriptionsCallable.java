/*
 * Runs a prepared Room query on the subscriptions dao's database and turns every row into a
 * SubscriptionEntity, keeping cursor order. Column positions are resolved once by name. Each row
 * then reads its nullable columns behind isNull checks, turns the two timestamp longs into Instant
 * through the dao's instantConverter, and reads the integer flags as booleans. The cursor is
 * closed and the query released in finally on every path.
 */
package com.cyrolio.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyrolio.data.db.entity.SubscriptionEntity;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GetAllSubscriptionsCallable implements Callable<List<SubscriptionEntity>> {
  public final RoomSQLiteQuery _statement;

  public final SubscriptionsDao_Impl dao;

  public GetAllSubscriptionsCallable(final SubscriptionsDao_Impl dao,
      final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public List<SubscriptionEntity> call() {
    final RoomDatabase _db = dao.db;
    // false returns the cursor without copying it into a window first, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the result lacks a named column. A query projection that
      // drops any of these eleven columns therefore fails before any row is read.
      final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfStationImage = CursorUtil.getColumnIndexOrThrow(_cursor, "station_image");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      // The list is presized to the row count. A query with no rows gives an empty list, not null.
      final List<SubscriptionEntity> _result = new ArrayList<SubscriptionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubscriptionEntity _item;
        final int _tmpId;
        // These three columns have no null check. A NULL int reads as 0 and a NULL string as null.
        _tmpId = _cursor.getInt(_cursorIndexOfEntityId);
        final int _tmpListId;
        _tmpListId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Instant _tmpExpiresAt;
        final Long _tmp;
        // The two steps keep NULL apart from zero: getLong on NULL would return 0, so checking
        // isNull first makes a missing expires_at stay null. Without the check it would become the
        // converter's result for 0.
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfExpiresAt);
        }
        // Only a non-null Long reaches the converter, so fromLong never sees null.
        if (_tmp == null) {
          _tmpExpiresAt = null;
        } else {
          _tmpExpiresAt = dao.instantConverter.fromLong(_tmp);
        }
        final Instant _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        if (_tmp_1 == null) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = dao.instantConverter.fromLong(_tmp_1);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpStationImage;
        if (_cursor.isNull(_cursorIndexOfStationImage)) {
          _tmpStationImage = null;
        } else {
          _tmpStationImage = _cursor.getString(_cursorIndexOfStationImage);
        }
        // Duration stays a boxed Long, so an absent value is null rather than 0.
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final boolean _tmpIsPremium;
        final int _tmp_2;
        // Flags are stored as integers, and any non-zero value counts as true: 1 gives true, 0
        // gives false, and 2 also gives true.
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremium);
        _tmpIsPremium = _tmp_2 != 0;
        final boolean _tmpSelected;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp_3 != 0;
        // Argument order must match the SubscriptionEntity constructor: entity_id, then
        // subscription_id, then the remaining columns in the order read above.
        _item = new SubscriptionEntity(_tmpId, _tmpListId, _tmpType, _tmpExpiresAt, _tmpUpdatedAt, _tmpTitle, _tmpImage, _tmpStationImage, _tmpDuration, _tmpIsPremium, _tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally runs after the return value is built or after a mapping error, so the cursor
      // and the query are never left open.
      _cursor.close();
      _statement.release();
    }
  }
}
