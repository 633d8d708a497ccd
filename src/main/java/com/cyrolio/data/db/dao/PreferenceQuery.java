/*
 * Runs a prepared Room query once and maps its first row, if any, to a PreferenceEntity, returning
 * null when no row comes back. Columns are found by name first; the two nullable integer columns
 * are then read behind null checks, and the cursor and query are freed when the call ends.
 */
package com.cyrolio.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyrolio.data.db.entity.PreferenceEntity;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreferenceQuery implements Callable<PreferenceEntity> {
  public final PreferencesDao_Impl dao;

  public final RoomSQLiteQuery roomQuery;

  public PreferenceQuery(PreferencesDao_Impl dao, RoomSQLiteQuery roomQuery) {
    this.dao = dao;
    this.roomQuery = roomQuery;
  }

  @Override
  public final PreferenceEntity call() {
    final RoomDatabase database = PreferenceQuery.this.dao.database;
    final RoomSQLiteQuery roomQueryLocal = this.roomQuery;
    // With maybeCopy false the live cursor is read directly instead of an in-memory copy, and a
    // null cancellation signal means the query runs to completion.
    final Cursor _cursor = DBUtil.query(database, roomQueryLocal, false, null);
    try {
      // Each lookup throws if the result has no column of that name, so a changed SELECT fails
      // here rather than reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_id");
      final int _cursorIndexOfLegacySubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "legacy_subscription_id");
      final PreferenceEntity _result;
      // Only the first row is mapped: an empty result gives null, and any further rows are
      // ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpSubscriptionId;
        // getInt returns a primitive and cannot express NULL, so the null check keeps a missing
        // subscription id as null rather than a number; the legacy id below is handled the same
        // way.
        if (_cursor.isNull(_cursorIndexOfSubscriptionId)) {
          _tmpSubscriptionId = null;
        } else {
          _tmpSubscriptionId = _cursor.getInt(_cursorIndexOfSubscriptionId);
        }
        final Integer _tmpLegacySubscriptionId;
        if (_cursor.isNull(_cursorIndexOfLegacySubscriptionId)) {
          _tmpLegacySubscriptionId = null;
        } else {
          _tmpLegacySubscriptionId = _cursor.getInt(_cursorIndexOfLegacySubscriptionId);
        }
        _result = new PreferenceEntity(_tmpId,_tmpType,_tmpSubscriptionId,_tmpLegacySubscriptionId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both steps sit in finally, so they run on success, on an empty result and on an exception;
      // once the query is released, this instance serves no further calls.
      _cursor.close();
      roomQueryLocal.release();
    }
  }
}
