/*
 * Implements the recent-searches DAO on a RoomDatabase with an upsert, a delete of all rows
 * through a shared statement, and a flow of the newest searches. The init block builds the insert
 * and update adapters and passes them this instance, so their time encoding and the reader's
 * decoding share one instantConverter. Writes go through CoroutinesRoom.execute on the transaction
 * context with their own transaction, while the flow re-queries whenever the recentsearchentity
 * table changes.
 */
package com.cyrolio.data.db.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.cyrolio.data.db.entity.RecentSearchEntity
import com.cyrolio.domain.model.SearchType
import app.database.migrations.InstantConverter
import java.time.Instant
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The init block must run first, because the adapters and the delete statement it creates are used
 * by every method.
 */
public class RecentSearchDaoImpl(
    __db: RoomDatabase,
) : RecentSearchesDao {
    public val instantConverter: InstantConverter

    @JvmField
    val database: RoomDatabase

    @JvmField
    val __upsertionAdapterOfRecentSearchEntity: EntityUpsertionAdapter<RecentSearchEntity>

    /**
     * Borrowed and returned on each deleteAll call; its SQL comes from
     * DeleteAllRecentSearchesStatement.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

    init {
        this.instantConverter = InstantConverter()
        this.database = __db
        this.__preparedStmtOfDeleteAll = DeleteAllRecentSearchesStatement(__db)
        this.__upsertionAdapterOfRecentSearchEntity = EntityUpsertionAdapter<RecentSearchEntity>(
            insertionAdapter = RecentSearchInserter(__db, this),
            updateAdapter = RecentSearchUpdater(__db, this)
        )
    }

    /**
     * Tries RecentSearchInserter's INSERT and, if it fails on a unique or primary-key conflict,
     * runs RecentSearchUpdater's UPDATE, all inside one committed transaction.
     */
    public override suspend fun upsert(search: RecentSearchEntity) {
        execute(database, true, object : Callable<Unit> {
            public override fun call() {
                database.beginTransaction()
                try {
                    __upsertionAdapterOfRecentSearchEntity.upsert(search)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        })
    }

    /**
     * Executes the shared statement inside a transaction on the transaction context and discards
     * the affected-row count.
     */
    public override suspend fun deleteAll() {
        execute(database, true, object : Callable<Unit> {
            public override fun call() {
                // Acquired outside the transaction and released in the outer finally, so it is
                // returned to the shared pool even if the delete throws.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
                try {
                    database.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    __preparedStmtOfDeleteAll.release(_stmt)
                }
            }
        })
    }

    /**
     * Emits at most limit rows with the largest stored timestamp first, re-emitting after any
     * change to the table.
     */
    public override fun getRecentSearchesFlow(limit: Int): Flow<List<RecentSearchEntity>> {
        val _sql: String = """
        |
        |        SELECT * from recentsearchentity
        |        ORDER BY timestamp
        |        DESC
        |        LIMIT ?
        |        
        """.trimMargin()
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        // The limit is bound once when the flow is created, so every re-query uses the same value.
        // A limit of 0 yields empty lists, and a negative value means no limit in SQLite.
        _statement.bindLong(_argIndex, limit.toLong())
        // False runs each query outside a transaction, and the table name is what invalidation
        // watches to re-run the callable.
        return createFlow(database, false, arrayOf("recentsearchentity"), object :
                Callable<List<RecentSearchEntity>> {
            public override fun call(): List<RecentSearchEntity> {
                val _cursor: Cursor = query(database, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfSearchTypeId: Int = getColumnIndexOrThrow(_cursor,
                            "search_type")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "image_url")
                    val _cursorIndexOfIsPremiumOnly: Int = getColumnIndexOrThrow(_cursor,
                            "is_premium_only")
                    val _cursorIndexOfIsPremiumEnabled: Int = getColumnIndexOrThrow(_cursor,
                            "is_premium_enabled")
                    val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expires_at")
                    val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
                    val _cursorIndexOfStationName: Int = getColumnIndexOrThrow(_cursor, "station_name")
                    val _result: MutableList<RecentSearchEntity> = mutableListOf<RecentSearchEntity>()
                    while (_cursor.moveToNext()) {
                        val _item: RecentSearchEntity
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpSearchType: SearchType
                        val _tmp: String
                        _tmp = _cursor.getString(_cursorIndexOfSearchTypeId)
                        // All eight stored names map back to SearchType; any other text throws and
                        // ends the flow emission.
                        _tmpSearchType = when (_tmp) {
                            "ALL" -> SearchType.ALL
                            "STATION" -> SearchType.STATION
                            "EPISODE" -> SearchType.EPISODE
                            "PODCAST_SHOW" -> SearchType.PODCAST_SHOW
                            "SHOW" -> SearchType.SHOW
                            "COLLECTION" -> SearchType.COLLECTION
                            "PODCAST_EPISODE" -> SearchType.PODCAST_EPISODE
                            "UNKNOWN" -> SearchType.UNKNOWN
                            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_tmp}")
                        }
                        val _tmpTitle: String
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        val _tmpImageUrl: String
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
                        val _tmpIsPremiumOnly: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremiumOnly)
                        _tmpIsPremiumOnly = _tmp_1 != 0
                        val _tmpIsPremiumEnabled: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremiumEnabled)
                        _tmpIsPremiumEnabled = _tmp_2 != 0
                        val _tmpExpiresAt: Instant
                        _tmpExpiresAt = instantConverter.fromLong(_cursor.getLong(_cursorIndexOfExpiresAt))
                        val _tmpTimestamp: Instant
                        _tmpTimestamp = instantConverter.fromLong(_cursor.getLong(_cursorIndexOfTimestamp))
                        // station_name is the only nullable column, so its null check keeps a
                        // stored NULL as null instead of reading it through getString.
                        val _tmpStationName: String?
                        if (_cursor.isNull(_cursorIndexOfStationName)) {
                            _tmpStationName = null
                        } else {
                            _tmpStationName = _cursor.getString(_cursorIndexOfStationName)
                        }
                        _item =
                                RecentSearchEntity(_tmpId,_tmpSearchType,_tmpTitle,_tmpImageUrl,_tmpIsPremiumOnly,_tmpIsPremiumEnabled,_tmpExpiresAt,_tmpTimestamp,_tmpStationName)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Releases the bound statement only when this callable is finalized, because the flow
            // reuses it for every re-query.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
