/*
 * Runs a prepared Room query and turns every result row into a ListeningProgressEntity, keeping
 * cursor order and returning an empty list when nothing matches. Each row goes through the same
 * column mapping as the single-row query: the DAO's converter builds the two Instants and its
 * helper maps the type text. Each call closes its cursor, but the statement is released only in
 * finalize, so one instance can be called more than once.
 */
package com.cyrolio.data.db.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.cyrolio.data.db.entity.ListeningProgressEntity
import com.cyrolio.domain.model.ListeningProgressType
import java.time.Instant
import java.util.ArrayList
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
internal class ListeningProgressListQuery(
  private val _dao: ListeningProgressDaoImpl,
  private val _param: RoomSQLiteQuery
) : Callable<List<ListeningProgressEntity>> {
  public override fun call(): List<ListeningProgressEntity> {
    val _cursor: Cursor = query(_dao.__db, _param, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
      val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
      val _cursorIndexOfLastUpdate: Int = getColumnIndexOrThrow(_cursor, "last_update")
      val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expires_at")
      val _cursorIndexOfHidden: Int = getColumnIndexOrThrow(_cursor, "hidden")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      // The list is sized to the row count up front. moveToNext starts before the first row, so
      // with zero rows the loop never runs and an empty list is returned.
      val _result: MutableList<ListeningProgressEntity> = ArrayList<ListeningProgressEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: ListeningProgressEntity
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpProgress: Long
        _tmpProgress = _cursor.getLong(_cursorIndexOfProgress)
        val _tmpDuration: Long
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
        val _tmpLastUpdate: Instant
        val _tmp: Long
        _tmp = _cursor.getLong(_cursorIndexOfLastUpdate)
        _tmpLastUpdate = _dao.instantConverter.fromLong(_tmp)
        val _tmpExpiresAt: Instant
        val _tmp_1: Long
        _tmp_1 = _cursor.getLong(_cursorIndexOfExpiresAt)
        _tmpExpiresAt = _dao.instantConverter.fromLong(_tmp_1)
        val _tmpHidden: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfHidden)
        // Any nonzero integer reads as true.
        _tmpHidden = _tmp_2 != 0
        val _tmpType: ListeningProgressType
        val _tmp_3: String
        _tmp_3 = _cursor.getString(_cursorIndexOfType)
        // The DAO helper maps the type text to a ListeningProgressType.
        _tmpType = _dao.__ListeningProgressType_stringToEnum(_tmp_3)
        _item = ListeningProgressEntity(_tmpId,_tmpProgress,_tmpDuration,_tmpLastUpdate,_tmpExpiresAt,_tmpHidden,_tmpType)
        _result.add(_item)
      }
      return _result
    } finally {
      // Only the cursor is closed here; the statement stays usable for later calls.
      _cursor.close()
    }
  }

  /**
   * Releases the statement only when the garbage collector finalizes this object; no other line in
   * this class releases it.
   */
  protected fun finalize() {
    _param.release()
  }
}
