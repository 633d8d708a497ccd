/*
 * Runs a prepared Room query and turns every result row into a RecentSearchEntity, returning an
 * empty list when nothing matches. The DAO provides the SearchType mapper and the Instant
 * converter for expires_at and timestamp. Each call closes its cursor, while the statement is kept
 * until finalize, so the same instance can be called again.
 */
package com.cyrolio.data.db.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.cyrolio.data.db.entity.RecentSearchEntity
import com.cyrolio.domain.model.SearchType
import java.time.Instant
import java.util.ArrayList
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
internal class RecentSearchListQuery(
  private val _dao: RecentSearchDaoImpl,
  private val _param: RoomSQLiteQuery
) : Callable<List<RecentSearchEntity>> {
  public override fun call(): List<RecentSearchEntity> {
    val _cursor: Cursor = query(_dao.__db, _param, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfSearchType: Int = getColumnIndexOrThrow(_cursor, "search_type")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "image_url")
      val _cursorIndexOfIsPremiumOnly: Int = getColumnIndexOrThrow(_cursor, "is_premium_only")
      val _cursorIndexOfIsPremiumEnabled: Int = getColumnIndexOrThrow(_cursor, "is_premium_enabled")
      val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expires_at")
      val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
      val _cursorIndexOfStationName: Int = getColumnIndexOrThrow(_cursor, "station_name")
      // Sized to the row count. Because moveToNext starts before the first row, an empty result
      // skips the loop entirely.
      val _result: MutableList<RecentSearchEntity> = ArrayList<RecentSearchEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: RecentSearchEntity
        var _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        var _tmpSearchType: SearchType
        var _tmp: String
        _tmp = _cursor.getString(_cursorIndexOfSearchType)
        // The DAO helper maps the search_type text to a SearchType.
        _tmpSearchType = _dao.__SearchType_stringToEnum(_tmp)
        // These columns back non-null entity fields, so getString's result is read as a String.
        var _tmpTitle: String
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        var _tmpImageUrl: String
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
        var _tmpIsPremiumOnly: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremiumOnly)
        // Both premium flags are stored as integers, and any nonzero value reads as true: 1 gives
        // true, 0 gives false.
        _tmpIsPremiumOnly = _tmp_1 != 0
        var _tmpIsPremiumEnabled: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremiumEnabled)
        _tmpIsPremiumEnabled = _tmp_2 != 0
        var _tmpExpiresAt: Instant
        val _tmp_3: Long
        _tmp_3 = _cursor.getLong(_cursorIndexOfExpiresAt)
        // expires_at and timestamp are Long columns, and the same converter turns each into an
        // Instant.
        _tmpExpiresAt = _dao.instantConverter.fromLong(_tmp_3)
        var _tmpTimestamp: Instant
        val _tmp_4: Long
        _tmp_4 = _cursor.getLong(_cursorIndexOfTimestamp)
        _tmpTimestamp = _dao.instantConverter.fromLong(_tmp_4)
        var _tmpStationName: String?
        if (_cursor.isNull(_cursorIndexOfStationName)) {
          _tmpStationName = null
        } else {
          _tmpStationName = _cursor.getString(_cursorIndexOfStationName)
        }
        // The arguments are positional, so their order must follow RecentSearchEntity's
        // constructor, whatever order the columns were read in.
        _item = RecentSearchEntity(_tmpId,_tmpSearchType,_tmpTitle,_tmpImageUrl,_tmpIsPremiumOnly,_tmpIsPremiumEnabled,_tmpExpiresAt,_tmpTimestamp,_tmpStationName)
        _result.add(_item)
      }
      return _result
    } finally {
      // Only the cursor is closed; the statement is released in finalize.
      _cursor.close()
    }
  }

  protected fun finalize() {
    _param.release()
  }
}
