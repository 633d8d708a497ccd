/*
 * Room implementation of PreferencesDao. Writes run through CoroutinesRoom.execute inside a
 * transaction. Each delete variant uses a pooled SharedSQLiteStatement and upserts go through an
 * upsertion adapter. Reads acquire a RoomSQLiteQuery and bind the id where needed. They either run
 * it once with a cancellation signal or wrap it in a Flow tied to the preferences table.
 * deleteAndUpsert reuses the interface's default body inside withTransaction, so its inner delete
 * and upsert join one outer transaction.
 */
package com.cyrolio.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.cyrolio.data.db.entity.PreferenceEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REMOVAL")
public class PreferencesDao_Impl(
  __db: RoomDatabase,
) : PreferencesDao {
  @JvmField
  val __db: RoomDatabase

  /**
   * Holds the same reference as __db under a second name.
   */
  @JvmField
  val database: RoomDatabase = __db

  @JvmField
  val __upsertionAdapterOfPreferenceEntity: EntityUpsertionAdapter<PreferenceEntity>

  /**
   * The _1 suffix marks the delete-by-type statement; the unsuffixed one deletes by id.
   */
  private val __preparedStmtOfDelete_1: SharedSQLiteStatement

  private val __preparedStmtOfDelete: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    // Upsert tries the INSERT first. On a primary-key conflict the adapter runs the UPDATE
    // for that entity instead.
    this.__upsertionAdapterOfPreferenceEntity = EntityUpsertionAdapter<PreferenceEntity>(PreferenceInsertionAdapter(__db), PreferenceUpdateAdapter(__db))
    // A SharedSQLiteStatement reuses one compiled statement while it is free and creates a fresh
    // one when it is already in use. Every acquire therefore needs a matching release.
    this.__preparedStmtOfDelete_1 = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM preferences WHERE type =?"
        return _query
      }
    }
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM preferences WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM preferences"
        return _query
      }
    }
  }

  /**
   * Passing true runs the callable on Room's transaction executor. The explicit transaction makes
   * the adapter's insert-or-update step atomic.
   */
  public override suspend fun upsert(preference: PreferenceEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfPreferenceEntity.upsert(preference)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
  /**
   * One transaction covers the whole list, so if any element fails, the earlier upserts in the
   * same call roll back too. An empty list writes nothing.
   */
  public override suspend fun upsert(count: List<PreferenceEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfPreferenceEntity.upsert(count)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(type: String): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete_1.acquire()
        // SQLite bind indexes start at 1.
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, type)
        try {
          __db.beginTransaction()
          try {
            // Removes every row with that type. Zero matches is not an error.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          // Released in the outer finally so the pooled statement is returned even when the delete
          // throws.
          __preparedStmtOfDelete_1.release(_stmt)
        }
      }
    })
  }

  public override suspend fun delete(id: Int): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
        var _argIndex: Int = 1
        // The Int id is widened to Long for binding, and an id with no row deletes nothing.
        _stmt.bindLong(_argIndex, id.toLong())
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt)
        }
      }
    })
  }

  public override suspend fun deleteAll(): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        try {
          __db.beginTransaction()
          try {
            // Clears every preferences row, and Flows on the table re-emit after the commit.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt)
        }
      }
    })
  }

  // Runs the interface's default implementation inside one transaction
  public override suspend fun deleteAndUpsert(type: String, preferences: List<PreferenceEntity>): Unit = __db.withTransaction {
    // The nested beginTransaction calls inside delete and upsert join this transaction, so an
    // upsert failure also rolls back the delete.
    super@PreferencesDao_Impl.deleteAndUpsert(type, preferences)
  }

  public override fun getPreferencesFlow(): Flow<List<PreferenceEntity>> {
    val _sql: String = "SELECT * FROM preferences"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // The false flag runs each read outside a transaction. The Flow re-runs the statement whenever
    // the invalidation tracker reports a write to preferences.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("preferences"), PreferenceListQueryFinalizing(this, _statement))
  }

  public override suspend fun getPreferences(): List<PreferenceEntity> {
    val _sql: String = "SELECT * FROM preferences"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Cancelling the calling coroutine cancels this signal, which aborts the running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, PreferenceListQuery(this, _statement))
  }

  public override fun getPreferenceFlow(id: Int): Flow<PreferenceEntity?> {
    val _sql: String = "SELECT * FROM preferences WHERE id = ?"
    // The pooled query is sized for one bind argument, which is filled with id below.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    return CoroutinesRoom.createFlow(__db, false, arrayOf("preferences"), PreferenceQueryFinalized(this, _statement))
  }

  public override suspend fun getPreference(id: Int): PreferenceEntity? {
    val _sql: String = "SELECT * FROM preferences WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, PreferenceQuery(this, _statement))
  }

  public companion object {
    /**
     * The list is empty, so no type converters are needed; AppDatabase_Impl records this for
     * PreferencesDao.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
