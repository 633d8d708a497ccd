/*
 * Maps the first row of a prepared Room query to a PreferenceEntity, or to null when there are no
 * rows, like the single-use preference query. Here the query outlives each call: every call opens
 * and closes its own cursor, so the same instance can run the query again and again.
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
public final class PreferenceQueryFinalized implements Callable<PreferenceEntity> {
  public final PreferencesDao_Impl dao;

  public final RoomSQLiteQuery roomQuery;

  public PreferenceQueryFinalized(PreferencesDao_Impl dao, RoomSQLiteQuery roomQuery) {
    this.dao = dao;
    this.roomQuery = roomQuery;
  }

  @Override
  public final PreferenceEntity call() {
    final RoomDatabase database = PreferenceQueryFinalized.this.dao.database;
    // Every invocation opens a fresh cursor from the same bound query, so each call reads the
    // table as it stands at that moment.
    final Cursor _cursor = DBUtil.query(database, this.roomQuery, false, null);
    try {
      // Lookups by name throw when a column is absent, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_id");
      final int _cursorIndexOfLegacySubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "legacy_subscription_id");
      final PreferenceEntity _result;
      // moveToFirst is false for an empty result, which yields null; with several rows only the
      // first is used.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpSubscriptionId;
        // A primitive getInt cannot express NULL, so checking isNull first keeps a missing
        // subscription id as null; the legacy id follows the same pattern.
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
      // Only the cursor is closed per call; the query stays open for later calls.
      _cursor.close();
    }
  }

  // The query may run repeatedly, so it is released only once this callable is collected.
  @Override
  public final void finalize() {
    roomQuery.release();
  }
}
