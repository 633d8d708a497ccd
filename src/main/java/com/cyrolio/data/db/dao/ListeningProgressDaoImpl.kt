/*
 * Implements the listening-progress DAO on top of a RoomDatabase: one observable query, two
 * suspending reads, an upsert, two blocking batch updates and a shared delete statement. The
 * constructor wires up the helper adapters and gives each one this instance, so they all encode
 * times through the same instantConverter. Suspending writes go through CoroutinesRoom.execute
 * with a transaction, while updateVisibility and updateExpiry open the transaction themselves on
 * the calling thread. Every query method turns rows back into entities by column name, decoding
 * the boolean as nonzero and the type from its enum name.
 */
package com.cyrolio.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.cyrolio.data.db.entity.ListeningProgressEntity
import com.cyrolio.domain.model.ListeningProgressType
import app.database.migrations.InstantConverter
import java.time.Instant
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import listening.ListeningProgressExpiry
import listening.ListeningProgressVisibility

/**
 * The constructor must run its init block before any method call, because every method relies on
 * the adapters and statements set up there.
 */
public class ListeningProgressDaoImpl(
    __db: RoomDatabase,
) : ListeningProgressDao {
    /**
     * Shared by the reader code and by the inserter, updater and expiry adapters, so stored and
     * read-back time values go through one converter instance.
     */
    public val instantConverter: InstantConverter

    @JvmField
    val database: RoomDatabase

    /**
     * Upsert first tries the INSERT from ListeningProgressInserter and, if that fails on a unique
     * or primary-key conflict, falls back to the UPDATE from ListeningProgressUpdater for the same
     * entity.
     */
    @JvmField
    val __upsertionAdapterOfListeningProgressEntity:
            EntityUpsertionAdapter<ListeningProgressEntity>

    private val __updateAdapterOfListeningProgressVisibility:
            EntityDeletionOrUpdateAdapter<ListeningProgressVisibility>

    private val __updateAdapterOfListeningProgressExpiry: EntityDeletionOrUpdateAdapter<ListeningProgressExpiry>

    /**
     * The shared statement is borrowed and returned on each deleteExpired call rather than
     * compiled every time.
     */
    private val __preparedStmtOfDeleteExpired: SharedSQLiteStatement

    init {
        this.instantConverter = InstantConverter()
        this.database = __db
        this.__updateAdapterOfListeningProgressVisibility =
                ListeningProgressVisibilityUpdater(__db)
        this.__updateAdapterOfListeningProgressExpiry =
                ListeningProgressExpiryUpdater(__db, this)
        this.__preparedStmtOfDeleteExpired = DeleteExpiredListeningProgressStatement(__db)
        this.__upsertionAdapterOfListeningProgressEntity = EntityUpsertionAdapter<ListeningProgressEntity>(
            insertionAdapter = ListeningProgressInserter(__db, this),
            updateAdapter = ListeningProgressUpdater(__db, this)
        )
    }

    /**
     * Emits a new list whenever the listeningProgressEntity table changes, holding at most 10 rows
     * with the most recently updated first.
     */
    public override fun getVisibleListeningProgressFlow(): Flow<List<ListeningProgressEntity>> {
        // A row shows only if progress is above 119 and below duration, it is not hidden, and
        // expires_at is later than the current Unix time in seconds. For example, progress 120 of
        // 3000 passes, but 119 of 3000 and 3000 of 3000 do not. Stored expires_at values must use
        // seconds for the comparison to hold.
        val _sql: String = """
            |
            |            SELECT * FROM listeningProgressEntity
            |            WHERE progress > 119
            |            AND progress < duration
            |            AND hidden = 0
            |            AND expires_at > strftime('%s', 'now')
            |            ORDER BY last_update DESC
            |            LIMIT 10
            |        
            """.trimMargin()
        // There are no bind arguments, so the single acquired statement is reused for every re-run
        // of the flow instead of being released after each query.
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        // Passing false means the query does not run inside a transaction, and the table name
        // array is what invalidation watches to trigger a re-query.
        return createFlow(database, false, arrayOf("listeningProgressEntity"), object :
                Callable<List<ListeningProgressEntity>> {
            public override fun call(): List<ListeningProgressEntity> {
                val _cursor: Cursor = query(database, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
                    val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
                    val _cursorIndexOfLastUpdate: Int = getColumnIndexOrThrow(_cursor, "last_update")
                    val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expires_at")
                    val _cursorIndexOfHidden: Int = getColumnIndexOrThrow(_cursor, "hidden")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _result: MutableList<ListeningProgressEntity> =
                        mutableListOf<ListeningProgressEntity>()
                    // Iterates every row the query returned, which is at most 10 because of the
                    // LIMIT clause.
                    while (_cursor.moveToNext()) {
                        val _item: ListeningProgressEntity
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpProgress: Long
                        _tmpProgress = _cursor.getLong(_cursorIndexOfProgress)
                        val _tmpDuration: Long
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
                        val _tmpLastUpdate: Instant
                        _tmpLastUpdate = instantConverter.fromLong(_cursor.getLong(_cursorIndexOfLastUpdate))
                        val _tmpExpiresAt: Instant
                        _tmpExpiresAt = instantConverter.fromLong(_cursor.getLong(_cursorIndexOfExpiresAt))
                        val _tmpHidden: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfHidden)
                        _tmpHidden = _tmp != 0
                        val _tmpType: ListeningProgressType
                        val _tmp_1: String
                        _tmp_1 = _cursor.getString(_cursorIndexOfType)
                        // Only the two known names are accepted; any other stored text throws, and
                        // that error ends the whole flow emission rather than skipping the row.
                        _tmpType = when (_tmp_1) {
                            "ONDEMAND_EPISODE" -> ListeningProgressType.ONDEMAND_EPISODE
                            "PODCAST_EPISODE" -> ListeningProgressType.PODCAST_EPISODE
                            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_tmp_1}")
                        }
                        _item =
                                ListeningProgressEntity(_tmpId,_tmpProgress,_tmpDuration,_tmpLastUpdate,_tmpExpiresAt,_tmpHidden,_tmpType)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The statement is released only when this callable object is finalized, because the
            // flow may re-run the query any number of times before then.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Runs on Room's transaction context with true and wraps the upsert in an explicit
     * transaction, so the insert attempt and any fallback update commit or roll back together.
     */
    public override suspend fun upsert(entity: ListeningProgressEntity) {
        execute(database, true, object : Callable<Unit> {
            public override fun call() {
                database.beginTransaction()
                try {
                    // Any exception other than the insert conflict that the adapter handles
                    // propagates, and endTransaction then rolls back because
                    // setTransactionSuccessful was never reached.
                    __upsertionAdapterOfListeningProgressEntity.upsert(entity)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        })
    }

    /**
     * Looks up one row by primary key and returns null when no row has that id.
     */
    public override suspend fun getListeningProgress(id: Int): ListeningProgressEntity? {
        val _sql: String = "SELECT * FROM listeningProgressEntity WHERE id = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id.toLong())
        // The CancellationSignal lets the running query be cancelled when the calling coroutine is
        // cancelled, and false means no transaction is opened.
        return execute(database, false, CancellationSignal()) {
            val _cursor: Cursor = query(database, _statement, false, null)
            try {
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
                val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
                val _cursorIndexOfLastUpdate: Int = getColumnIndexOrThrow(_cursor, "last_update")
                val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expires_at")
                val _cursorIndexOfHidden: Int = getColumnIndexOrThrow(_cursor, "hidden")
                val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                val _result: ListeningProgressEntity?
                if (_cursor.moveToFirst()) {
                    val _tmpId: Int
                    _tmpId = _cursor.getInt(_cursorIndexOfId)
                    val _tmpProgress: Long
                    _tmpProgress = _cursor.getLong(_cursorIndexOfProgress)
                    val _tmpDuration: Long
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
                    val _tmpLastUpdate: Instant
                    _tmpLastUpdate = instantConverter.fromLong(_cursor.getLong(_cursorIndexOfLastUpdate))
                    val _tmpExpiresAt: Instant
                    _tmpExpiresAt = instantConverter.fromLong(_cursor.getLong(_cursorIndexOfExpiresAt))
                    val _tmpHidden: Boolean
                    val _tmp: Int
                    _tmp = _cursor.getInt(_cursorIndexOfHidden)
                    _tmpHidden = _tmp != 0
                    val _tmpType: ListeningProgressType
                    val _tmp_1: String
                    _tmp_1 = _cursor.getString(_cursorIndexOfType)
                    _tmpType = when (_tmp_1) {
                        "ONDEMAND_EPISODE" -> ListeningProgressType.ONDEMAND_EPISODE
                        "PODCAST_EPISODE" -> ListeningProgressType.PODCAST_EPISODE
                        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_tmp_1}")
                    }
                    _result =
                            ListeningProgressEntity(_tmpId,_tmpProgress,_tmpDuration,_tmpLastUpdate,_tmpExpiresAt,_tmpHidden,_tmpType)
                } else {
                    _result = null
                }
                // Returns from the execute lambda, not from getListeningProgress, and the finally
                // block then releases the statement so it is not reused.
                return@execute _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        }
    }

    /**
     * Chooses the row with the largest last_update regardless of hidden, progress or expiry,
     * unlike the visible-progress flow.
     */
    public override suspend fun getLatestListened(): ListeningProgressEntity? {
        val _sql: String = """
            |
            |           SELECT * FROM listeningProgressEntity
            |           ORDER BY last_update DESC
            |           LIMIT 1
            |        
            """.trimMargin()
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        // Hands the mapping to LatestListeningProgressCallable, which releases this freshly
        // acquired statement when it finishes.
        return execute(database, false, CancellationSignal(),
                LatestListeningProgressCallable(this, _statement))
    }

    /**
     * Blocks the caller's thread, so it must not be called on the main thread unless the database
     * allows main-thread queries.
     */
    public override fun updateVisibility(vararg visibility: ListeningProgressVisibility) {
        // Throws if called from inside a suspending transaction, where a blocking transaction on
        // this thread could deadlock with it.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // Runs one UPDATE per element inside a single transaction, so either every change in
            // the batch is applied or none is. An empty call runs nothing and still commits.
            __updateAdapterOfListeningProgressVisibility.handleMultiple(visibility)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Has the same blocking rules and single-transaction batching as updateVisibility, applied to
     * each element's expiry.
     */
    public override fun updateExpiry(vararg expiry: ListeningProgressExpiry) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // Elements whose id matches no row change nothing and raise no error, and the count of
            // updated rows that handleMultiple returns is discarded.
            __updateAdapterOfListeningProgressExpiry.handleMultiple(expiry)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Runs the statement built by DeleteExpiredListeningProgressStatement on the transaction
     * context and returns nothing, discarding the number of affected rows.
     */
    public override suspend fun deleteExpired() {
        execute(database, true, object : Callable<Unit> {
            public override fun call() {
                // The statement is acquired before the transaction begins and released in the
                // outer finally, so it is returned even when beginTransaction or the delete
                // throws.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteExpired.acquire()
                try {
                    database.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    __preparedStmtOfDeleteExpired.release(_stmt)
                }
            }
        })
    }

    /**
     * Returns an empty list, so no converter classes are declared for this DAO.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
