/*
 * Implements StationSplitDao on Room. The upsert runs a callable inside a write transaction. Each
 * read acquires a RoomSQLiteQuery and passes it, with a cancellation signal, to a callable that
 * maps the rows. The same RoomDatabase is held privately and also exposed as database for those
 * callables.
 */
package com.cyrolio.data.db.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.cyrolio.data.db.entity.StationSplitEntity

@Suppress("UNCHECKED_CAST")
public class StationSplitDaoImpl(
  __db: RoomDatabase
) : StationSplitDao {
  private val __db: RoomDatabase

  @JvmField
  val database: RoomDatabase = __db

  @JvmField
  val upsertionAdapterOfStationSplitEntity: EntityUpsertionAdapter<StationSplitEntity>

  init {
    this.__db = __db
    // Room's upsertion adapter tries the insert first and falls back to the update, keyed by
    // baseId, when the insert hits a unique-constraint conflict.
    this.upsertionAdapterOfStationSplitEntity = EntityUpsertionAdapter<StationSplitEntity>(StationSplitInsertionAdapter(__db), StationSplitUpdateAdapter(__db))
  }

  public override suspend fun upsert(entities: List<StationSplitEntity>) {
    // Passing true runs the callable inside a transaction, so the whole list is written as one
    // unit.
    CoroutinesRoom.execute(__db, true, UpsertSubscriptionsCallable2(this@StationSplitDaoImpl,
        entities)
    )
  }

  public override suspend fun getSplits(): List<StationSplitEntity> {
    val _sql: String = "SELECT * FROM stationSplits"
    // The query has no arguments, so it is acquired with zero bind slots.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, StationSplitsCallable(this@StationSplitDaoImpl,
        _statement)
    )
  }

  public override suspend fun getSplitByBaseId(baseId: Int): StationSplitEntity? {
    // LIMIT 1 returns at most one row even if several rows share a baseId.
    val _sql: String = "SELECT * FROM stationSplits WHERE baseId = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // Bind indexes start at 1, matching the single ? placeholder.
    _statement.bindLong(_argIndex, baseId.toLong())
    // The signal lets Room cancel the running query if the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, GetSplitByBaseIdCallable(this@StationSplitDaoImpl,
        _statement)
    )
  }

  public companion object {
    /**
     * This DAO needs no type converters.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
