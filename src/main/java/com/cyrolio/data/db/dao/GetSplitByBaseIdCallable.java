/*
 * Runs a prepared query on the station-split dao's database and turns the first row's baseId and
 * splitId columns into a StationSplitEntity. It returns null when the query yields no rows and
 * ignores any rows after the first. The cursor is closed and the query released in finally.
 */
package com.cyrolio.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyrolio.data.db.entity.StationSplitEntity;

import java.util.concurrent.Callable;

public final class GetSplitByBaseIdCallable implements Callable<StationSplitEntity> {
  public final RoomSQLiteQuery _statement;

  public final StationSplitDaoImpl dao;

  public GetSplitByBaseIdCallable(final StationSplitDaoImpl dao,
      final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public StationSplitEntity call() {
    final RoomDatabase _db = dao.database;
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      // Throws if the query's result has no column named baseId or splitId.
      final int _cursorIndexOfBaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "baseId");
      final int _cursorIndexOfSplitId = CursorUtil.getColumnIndexOrThrow(_cursor, "splitId");
      final StationSplitEntity _result;
      // moveToFirst returns false on an empty cursor, and that is the only path that returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpBaseId;
        _tmpBaseId = _cursor.getInt(_cursorIndexOfBaseId);
        final int _tmpSplitId;
        _tmpSplitId = _cursor.getInt(_cursorIndexOfSplitId);
        _result = new StationSplitEntity(_tmpBaseId, _tmpSplitId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing in finally covers both the null path and a mapping error.
      _cursor.close();
      _statement.release();
    }
  }
}
