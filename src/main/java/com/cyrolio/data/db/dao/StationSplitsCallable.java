/*
 * Runs a prepared Room query once and turns each result row into a StationSplitEntity built from
 * two int columns, baseId and splitId, keeping the cursor's order. The field named database holds
 * the DAO, whose own database field supplies the RoomDatabase. The cursor is closed and the query
 * released when the call ends, so each instance runs once.
 */
package com.cyrolio.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyrolio.data.db.entity.StationSplitEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StationSplitsCallable implements Callable<List<StationSplitEntity>> {
  public final StationSplitDaoImpl database;

  public final RoomSQLiteQuery roomQuery;

  public StationSplitsCallable(StationSplitDaoImpl database, 
      RoomSQLiteQuery roomQuery) {
    this.database = database;
    this.roomQuery = roomQuery;
  }

  @Override
  public final List<StationSplitEntity> call() {
    final RoomDatabase database = StationSplitsCallable.this.database.database;
    final RoomSQLiteQuery roomQueryLocal = this.roomQuery;
    final Cursor _cursor = DBUtil.query(database, roomQueryLocal, false, null);
    try {
      // Both indexes are resolved before the loop and throw if either column name is missing from
      // the result.
      final int _cursorIndexOfBaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "baseId");
      final int _cursorIndexOfSplitId = CursorUtil.getColumnIndexOrThrow(_cursor, "splitId");
      // The list is presized to the row count; with no rows the result is an empty list, not null.
      final List<StationSplitEntity> _result = new ArrayList<StationSplitEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once; three
      // rows give a list of three entities in that order.
      while (_cursor.moveToNext()) {
        final StationSplitEntity _item;
        final int _tmpBaseId;
        _tmpBaseId = _cursor.getInt(_cursorIndexOfBaseId);
        final int _tmpSplitId;
        _tmpSplitId = _cursor.getInt(_cursorIndexOfSplitId);
        _item = new StationSplitEntity(_tmpBaseId,_tmpSplitId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the query in finally, after the cursor is closed, happens whether the loop
      // finishes or throws.
      roomQueryLocal.release();
    }
  }

}
