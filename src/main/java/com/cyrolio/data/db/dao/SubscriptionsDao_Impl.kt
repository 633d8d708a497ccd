/*
 * Implements SubscriptionsDao on a RoomDatabase. Writes use reusable SharedSQLiteStatements or an
 * upsertion adapter, each wrapped in a transaction and run through CoroutinesRoom.execute. Reads
 * bind their arguments into a RoomSQLiteQuery and map each cursor row to a SubscriptionEntity,
 * finding columns by name. Suspend reads release their query after one run. Flow reads keep their
 * query for every re-run triggered by a table change, and release it only when the Callable is
 * finalized. Instants are written as epoch seconds and read back through InstantConverter.
 */
package com.cyrolio.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.cyrolio.data.db.entity.ListeningProgressEntity
import com.cyrolio.data.db.entity.SubscriptionEntity
import com.cyrolio.domain.model.ListeningProgressType
import app.database.migrations.InstantConverter
import java.time.Instant
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class SubscriptionsDao_Impl(
  __db: RoomDatabase,
) : SubscriptionsDao {
  /**
   * Every statement, query, transaction and Flow in this class runs against this one database.
   */
  @JvmField
  val __db: RoomDatabase

  /**
   * A single converter instance turns stored Long values back into Instants for every read in this
   * class.
   */
  private val __instantConverter: InstantConverter = InstantConverter()

  /**
   * A SharedSQLiteStatement compiles its SQL once and hands out the same statement on acquire. If
   * that statement is still held when acquire is called again, a new one is created, so each
   * acquire must be paired with a release.
   */
  private val __preparedStmtOfSetSubscriptionSelected: SharedSQLiteStatement

  private val __preparedStmtOfSetAllSubscriptionsSelected: SharedSQLiteStatement

  private val __preparedStmtOfDelete: SharedSQLiteStatement

  /**
   * Unlike the other prepared statements this field is public, but it is acquired and released the
   * same way in deleteAllOfType.
   */
  @JvmField
  val __preparedStmtOfDeleteAllOfType: SharedSQLiteStatement

  /**
   * Both upsert overloads route every entity through this adapter.
   */
  @JvmField
  val __upsertionAdapterOfSubscriptionEntity: EntityUpsertionAdapter<SubscriptionEntity>

  init {
    this.__db = __db
    // The placeholder order here is selected first, then entity_id. setSubscriptionSelected binds
    // in this order.
    this.__preparedStmtOfSetSubscriptionSelected = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE subscriptions SET selected = ? WHERE entity_id = ?"
        return _query
      }
    }
    // The placeholder order here is selected first, then entity_type.
    this.__preparedStmtOfSetAllSubscriptionsSelected = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE subscriptions SET selected = ? WHERE entity_type = ?"
        return _query
      }
    }
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM subscriptions WHERE entity_id = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAllOfType = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // SQLite ignores the surrounding newlines and spaces, so the statement behaves the same as
        // a one-line DELETE.
        val _query: String = "\n            DELETE FROM subscriptions WHERE entity_type = ?\n        "
        return _query
      }
    }
    // Pairs an insert adapter with SubscriptionUpdateAdapter. For each entity,
    // EntityUpsertionAdapter tries the insert first and, if that fails on a unique-key conflict,
    // runs the update for the same entity instead.
    this.__upsertionAdapterOfSubscriptionEntity = EntityUpsertionAdapter<SubscriptionEntity>(object :
        EntityInsertionAdapter<SubscriptionEntity>(__db) {
      // There is no conflict clause, so a duplicate key raises a constraint error, which the
      // upsertion adapter turns into an update.
      protected override fun createQuery(): String =
          "INSERT INTO `subscriptions` (`entity_id`,`subscription_id`,`entity_type`,`expires_at`,`updated_at`,`title`,`image`,`station_image`,`duration`,`is_premium`,`selected`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the eleven placeholders in the order of the column list above. Indexes start at 1,
      // and a shift in this order would store values in the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: SubscriptionEntity) {
        statement.bindLong(1, entity.entityId.toLong())
        statement.bindLong(2, entity.subscriptionId.toLong())
        statement.bindString(3, entity.entityType)
        // Only whole epoch seconds are stored. For example, an Instant 1.9 seconds past second
        // 1000 is written as 1000.
        val _tmpExpiresAt: Long? = entity.expiresAt?.epochSecond
        if (_tmpExpiresAt == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpExpiresAt)
        }
        val _tmpUpdatedAt: Long? = entity.updatedAt?.epochSecond
        if (_tmpUpdatedAt == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpUpdatedAt)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpTitle)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpImage)
        }
        val _tmpStationImage: String? = entity.stationImage
        if (_tmpStationImage == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpStationImage)
        }
        val _tmpDuration: Long? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpDuration)
        }
        // Booleans are written as 1 or 0. Queries that filter on selected = 1 rely on this.
        val _tmp: Int = if (entity.isPremium) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmp_1: Int = if (entity.selected) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
      }
    }, SubscriptionUpdateAdapter(__db, this))
  }

  /**
   * CoroutinesRoom.execute with true as its second argument runs the Callable off the caller's
   * thread on Room's transaction executor, and suspends until it finishes.
   */
  public override suspend fun upsert(subscription: SubscriptionEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // If the upsert throws, setTransactionSuccessful is skipped, so endTransaction in the
      // finally rolls the write back.
      __db.beginTransaction()
      try {
        __upsertionAdapterOfSubscriptionEntity.upsert(subscription)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The whole list shares one transaction, so an exception on any element rolls back every
   * element, and an empty list writes nothing.
   */
  public override suspend fun upsert(subscription: List<SubscriptionEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfSubscriptionEntity.upsert(subscription)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * withTransaction suspends while it runs the interface's default body inside one transaction.
   * The nested deleteAllOfType and upsert calls join that transaction rather than committing on
   * their own, so if any of them throws, none of the deletes are kept.
   */
  public override suspend fun deleteAndUpsert(entityTypes: List<String>,
      preferences: List<SubscriptionEntity>): Unit = __db.withTransaction {
    // Calls the interface's own body, which loops the deletes and then upserts, so the sequence
    // lives in one place.
    super@SubscriptionsDao_Impl.deleteAndUpsert(entityTypes, preferences)
  }

  /**
   * Updates the selected flag of one row. An id with no row changes nothing and raises no error.
   */
  public override suspend fun setSubscriptionSelected(subscriptionId: Int, selected: Int): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The statement is acquired before binding and returned in the outer finally, so it goes
      // back for reuse whether the update succeeds or throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfSetSubscriptionSelected.acquire()
      var _argIndex: Int = 1
      // selected goes to index 1 and the id to index 2, to match the UPDATE's placeholder order.
      // Swapping them would write the id into selected.
      _stmt.bindLong(_argIndex, selected.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, subscriptionId.toLong())
      try {
        __db.beginTransaction()
        try {
          // The returned count of changed rows is discarded, so callers cannot tell whether a row
          // matched.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfSetSubscriptionSelected.release(_stmt)
      }
    }
  })

  /**
   * Sets the flag on every row of the given type in one statement. A type with no rows changes
   * nothing.
   */
  public override suspend fun setAllSubscriptionsSelected(type: String, selected: Int): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfSetAllSubscriptionsSelected.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, selected.toLong())
      _argIndex = 2
      // The type string fills the WHERE placeholder at index 2, after selected at index 1.
      _stmt.bindString(_argIndex, type)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfSetAllSubscriptionsSelected.release(_stmt)
      }
    }
  })

  /**
   * Deletes the row with this entity_id, if it exists, inside its own transaction.
   */
  public override suspend fun delete(id: Int): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
      var _argIndex: Int = 1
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

  /**
   * Removes every row of one type. Inside deleteAndUpsert this call joins the outer transaction
   * rather than committing alone.
   */
  public override suspend fun deleteAllOfType(type: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllOfType.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, type)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllOfType.release(_stmt)
      }
    }
  })

  /**
   * Runs once with false as its second argument, so no transaction is opened. The
   * CancellationSignal is handed to Room so the coroutine's cancellation can reach the running
   * query.
   */
  public override suspend fun getSubscription(id: Int): SubscriptionEntity? {
    val _sql: String = "SELECT * FROM subscriptions WHERE entity_id = ?"
    // Takes a pooled query with room for one argument. It is released in the finally once the
    // single read completes.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<SubscriptionEntity?> {
      public override fun call(): SubscriptionEntity? {
        // false means the cursor is read directly rather than copied first.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are located by name rather than by position. getColumnIndexOrThrow fails at
          // once if a column is missing from the result.
          val _cursorIndexOfEntityId: Int = getColumnIndexOrThrow(_cursor, "entity_id")
          val _cursorIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_cursor, "subscription_id")
          val _cursorIndexOfEntityType: Int = getColumnIndexOrThrow(_cursor, "entity_type")
          val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expires_at")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfStationImage: Int = getColumnIndexOrThrow(_cursor, "station_image")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfIsPremium: Int = getColumnIndexOrThrow(_cursor, "is_premium")
          val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(_cursor, "selected")
          val _result: SubscriptionEntity?
          if (_cursor.moveToFirst()) {
            val _tmpEntityId: Int
            _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId)
            val _tmpSubscriptionId: Int
            _tmpSubscriptionId = _cursor.getInt(_cursorIndexOfSubscriptionId)
            val _tmpEntityType: String
            _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType)
            // Each nullable column is checked with isNull first so that NULL stays null. Without
            // the check, getLong would hand a number to the converter.
            val _tmpExpiresAt: Instant?
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null
            } else {
              val _tmp: Long
              _tmp = _cursor.getLong(_cursorIndexOfExpiresAt)
              // The stored value is the epoch-second count written by the binders, and the
              // converter turns it back into an Instant.
              _tmpExpiresAt = __instantConverter.fromLong(_tmp)
            }
            val _tmpUpdatedAt: Instant?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null
            } else {
              val _tmp_1: Long
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt)
              _tmpUpdatedAt = __instantConverter.fromLong(_tmp_1)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            val _tmpStationImage: String?
            if (_cursor.isNull(_cursorIndexOfStationImage)) {
              _tmpStationImage = null
            } else {
              _tmpStationImage = _cursor.getString(_cursorIndexOfStationImage)
            }
            val _tmpDuration: Long?
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
            }
            // Any non-zero stored value reads as true, so both 1 and 2 become true, and only 0
            // becomes false.
            val _tmpIsPremium: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremium)
            _tmpIsPremium = _tmp_2 != 0
            val _tmpSelected: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfSelected)
            _tmpSelected = _tmp_3 != 0
            // The arguments are positional and must follow SubscriptionEntity's constructor order.
            // A new column added to the entity has to be inserted here in the matching position.
            _result = SubscriptionEntity(_tmpEntityId, _tmpSubscriptionId, _tmpEntityType, _tmpExpiresAt,
                _tmpUpdatedAt, _tmpTitle, _tmpImage, _tmpStationImage, _tmpDuration, _tmpIsPremium,
                _tmpSelected)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed and the pooled query is released, even if the mapping throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * createFlow observes the subscriptions table. Every commit that touches the table re-runs call,
   * which emits the current row, or null once the row has been deleted.
   */
  public override fun getSubscriptionFlow(id: Int): Flow<SubscriptionEntity?> {
    val _sql: String = "SELECT * FROM subscriptions WHERE entity_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The id is bound once here, and that binding is reused by every re-run of the Flow.
    _statement.bindLong(_argIndex, id.toLong())
    return CoroutinesRoom.createFlow(__db, false, arrayOf("subscriptions"), object :
        Callable<SubscriptionEntity?> {
      public override fun call(): SubscriptionEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfEntityId: Int = getColumnIndexOrThrow(_cursor, "entity_id")
          val _cursorIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_cursor, "subscription_id")
          val _cursorIndexOfEntityType: Int = getColumnIndexOrThrow(_cursor, "entity_type")
          val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expires_at")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfStationImage: Int = getColumnIndexOrThrow(_cursor, "station_image")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfIsPremium: Int = getColumnIndexOrThrow(_cursor, "is_premium")
          val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(_cursor, "selected")
          val _result: SubscriptionEntity?
          if (_cursor.moveToFirst()) {
            val _tmpEntityId: Int
            _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId)
            val _tmpSubscriptionId: Int
            _tmpSubscriptionId = _cursor.getInt(_cursorIndexOfSubscriptionId)
            val _tmpEntityType: String
            _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType)
            val _tmpExpiresAt: Instant?
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null
            } else {
              val _tmp: Long
              _tmp = _cursor.getLong(_cursorIndexOfExpiresAt)
              _tmpExpiresAt = __instantConverter.fromLong(_tmp)
            }
            val _tmpUpdatedAt: Instant?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null
            } else {
              val _tmp_1: Long
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt)
              _tmpUpdatedAt = __instantConverter.fromLong(_tmp_1)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            val _tmpStationImage: String?
            if (_cursor.isNull(_cursorIndexOfStationImage)) {
              _tmpStationImage = null
            } else {
              _tmpStationImage = _cursor.getString(_cursorIndexOfStationImage)
            }
            val _tmpDuration: Long?
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
            }
            val _tmpIsPremium: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremium)
            _tmpIsPremium = _tmp_2 != 0
            val _tmpSelected: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfSelected)
            _tmpSelected = _tmp_3 != 0
            _result = SubscriptionEntity(_tmpEntityId, _tmpSubscriptionId, _tmpEntityType, _tmpExpiresAt,
                _tmpUpdatedAt, _tmpTitle, _tmpImage, _tmpStationImage, _tmpDuration, _tmpIsPremium,
                _tmpSelected)
          } else {
            _result = null
          }
          // Only the cursor is closed here. The statement has to outlive this call because later
          // emissions run it again.
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is returned to the pool only when this Callable is garbage-collected, which
      // happens after the Flow is no longer referenced.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns an empty list, never null, when no rows match. Rows come newest updated_at first.
   */
  public override suspend fun getSubscriptions(entityType: String): List<SubscriptionEntity> {
    val _sql: String =
        "\n            SELECT * FROM subscriptions\n            WHERE entity_type = ?\n            ORDER BY updated_at DESC\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The entity type fills the single placeholder.
    _statement.bindString(_argIndex, entityType)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<SubscriptionEntity>> {
      public override fun call(): List<SubscriptionEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfEntityId: Int = getColumnIndexOrThrow(_cursor, "entity_id")
          val _cursorIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_cursor, "subscription_id")
          val _cursorIndexOfEntityType: Int = getColumnIndexOrThrow(_cursor, "entity_type")
          val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expires_at")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfStationImage: Int = getColumnIndexOrThrow(_cursor, "station_image")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfIsPremium: Int = getColumnIndexOrThrow(_cursor, "is_premium")
          val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(_cursor, "selected")
          // The list is presized to the cursor's row count, so adding rows never needs to grow it.
          val _result: MutableList<SubscriptionEntity> = ArrayList(_cursor.getCount())
          // moveToNext starts from before the first row, so the loop visits every row in the order
          // the SQL sorted them.
          while (_cursor.moveToNext()) {
            val _item: SubscriptionEntity
            val _tmpEntityId: Int
            _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId)
            val _tmpSubscriptionId: Int
            _tmpSubscriptionId = _cursor.getInt(_cursorIndexOfSubscriptionId)
            val _tmpEntityType: String
            _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType)
            val _tmpExpiresAt: Instant?
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null
            } else {
              val _tmp: Long
              _tmp = _cursor.getLong(_cursorIndexOfExpiresAt)
              _tmpExpiresAt = __instantConverter.fromLong(_tmp)
            }
            val _tmpUpdatedAt: Instant?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null
            } else {
              val _tmp_1: Long
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt)
              _tmpUpdatedAt = __instantConverter.fromLong(_tmp_1)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            val _tmpStationImage: String?
            if (_cursor.isNull(_cursorIndexOfStationImage)) {
              _tmpStationImage = null
            } else {
              _tmpStationImage = _cursor.getString(_cursorIndexOfStationImage)
            }
            val _tmpDuration: Long?
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
            }
            val _tmpIsPremium: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremium)
            _tmpIsPremium = _tmp_2 != 0
            val _tmpSelected: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfSelected)
            _tmpSelected = _tmp_3 != 0
            _item = SubscriptionEntity(_tmpEntityId, _tmpSubscriptionId, _tmpEntityType, _tmpExpiresAt,
                _tmpUpdatedAt, _tmpTitle, _tmpImage, _tmpStationImage, _tmpDuration, _tmpIsPremium,
                _tmpSelected)
            // Each mapped row is appended, so the list keeps the SQL order.
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * expiresAt is bound once when the Flow is created. As time passes the cutoff does not advance,
   * and only table changes trigger new emissions.
   */
  public override fun getSoonExpiringEpisodesFlow(expiresAt: Long):
      Flow<List<SubscriptionEntity>?> {
    // With a cutoff of 1000, a row that expires at 999 is returned and a row that expires at
    // exactly 1000 is not. LIMIT 10 keeps only the ten soonest.
    val _sql: String =
        "\n            SELECT * FROM subscriptions\n            WHERE entity_type = 'listenagain'\n            AND expires_at < ?\n            ORDER BY expires_at ASC\n            LIMIT 10\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, expiresAt)
    // Each re-query runs inside a transaction here. The Flow re-runs on writes to
    // ListeningProgressEntity as well as to subscriptions, even though the SQL reads only
    // subscriptions.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("ListeningProgressEntity", "subscriptions"),
        object : Callable<List<SubscriptionEntity>?> {
      public override fun call(): List<SubscriptionEntity>? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfEntityId: Int = getColumnIndexOrThrow(_cursor, "entity_id")
          val _cursorIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_cursor, "subscription_id")
          val _cursorIndexOfEntityType: Int = getColumnIndexOrThrow(_cursor, "entity_type")
          val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expires_at")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfStationImage: Int = getColumnIndexOrThrow(_cursor, "station_image")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfIsPremium: Int = getColumnIndexOrThrow(_cursor, "is_premium")
          val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(_cursor, "selected")
          // A cutoff that no row falls below gives an empty list, which is still emitted.
          val _result: MutableList<SubscriptionEntity> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SubscriptionEntity
            val _tmpEntityId: Int
            _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId)
            val _tmpSubscriptionId: Int
            _tmpSubscriptionId = _cursor.getInt(_cursorIndexOfSubscriptionId)
            val _tmpEntityType: String
            _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType)
            val _tmpExpiresAt: Instant?
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null
            } else {
              val _tmp: Long
              _tmp = _cursor.getLong(_cursorIndexOfExpiresAt)
              _tmpExpiresAt = __instantConverter.fromLong(_tmp)
            }
            val _tmpUpdatedAt: Instant?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null
            } else {
              val _tmp_1: Long
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt)
              _tmpUpdatedAt = __instantConverter.fromLong(_tmp_1)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            val _tmpStationImage: String?
            if (_cursor.isNull(_cursorIndexOfStationImage)) {
              _tmpStationImage = null
            } else {
              _tmpStationImage = _cursor.getString(_cursorIndexOfStationImage)
            }
            val _tmpDuration: Long?
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
            }
            val _tmpIsPremium: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremium)
            _tmpIsPremium = _tmp_2 != 0
            val _tmpSelected: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfSelected)
            _tmpSelected = _tmp_3 != 0
            _item = SubscriptionEntity(_tmpEntityId, _tmpSubscriptionId, _tmpEntityType, _tmpExpiresAt,
                _tmpUpdatedAt, _tmpTitle, _tmpImage, _tmpStationImage, _tmpDuration, _tmpIsPremium,
                _tmpSelected)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The SQL is assembled at call time because the number of IN placeholders depends on how many
   * types are passed.
   */
  public override fun getRecentlyUpdatedShowsFlow(showTypes: List<String>):
      Flow<List<SubscriptionEntity>?> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT * FROM subscriptions\n")
    _stringBuilder.append("            WHERE entity_type IN (")
    val _inputSize: Int = showTypes.size
    // Writes one comma-separated placeholder per type. With three types, the clause becomes IN
    // (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ORDER BY updated_at DESC")
    _stringBuilder.append("\n")
    _stringBuilder.append("            LIMIT 10")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // The argument count must equal the number of placeholders written above.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    // Types are bound in list order starting at index 1. A duplicate type only repeats a
    // placeholder and does not duplicate rows, because IN matches each row at most once.
    for (_item: String in showTypes) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // Observes only the subscriptions table, and the bound types stay fixed for the life of the
    // Flow.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("subscriptions"), object :
        Callable<List<SubscriptionEntity>?> {
      public override fun call(): List<SubscriptionEntity>? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfEntityId: Int = getColumnIndexOrThrow(_cursor, "entity_id")
          val _cursorIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_cursor, "subscription_id")
          val _cursorIndexOfEntityType: Int = getColumnIndexOrThrow(_cursor, "entity_type")
          val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expires_at")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfStationImage: Int = getColumnIndexOrThrow(_cursor, "station_image")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfIsPremium: Int = getColumnIndexOrThrow(_cursor, "is_premium")
          val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(_cursor, "selected")
          // LIMIT 10 caps the list at the ten newest rows across all requested types.
          val _result: MutableList<SubscriptionEntity> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: SubscriptionEntity
            val _tmpEntityId: Int
            _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId)
            val _tmpSubscriptionId: Int
            _tmpSubscriptionId = _cursor.getInt(_cursorIndexOfSubscriptionId)
            val _tmpEntityType: String
            _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType)
            val _tmpExpiresAt: Instant?
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null
            } else {
              val _tmp: Long
              _tmp = _cursor.getLong(_cursorIndexOfExpiresAt)
              _tmpExpiresAt = __instantConverter.fromLong(_tmp)
            }
            val _tmpUpdatedAt: Instant?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null
            } else {
              val _tmp_1: Long
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt)
              _tmpUpdatedAt = __instantConverter.fromLong(_tmp_1)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            val _tmpStationImage: String?
            if (_cursor.isNull(_cursorIndexOfStationImage)) {
              _tmpStationImage = null
            } else {
              _tmpStationImage = _cursor.getString(_cursorIndexOfStationImage)
            }
            val _tmpDuration: Long?
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
            }
            val _tmpIsPremium: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremium)
            _tmpIsPremium = _tmp_2 != 0
            val _tmpSelected: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfSelected)
            _tmpSelected = _tmp_3 != 0
            _item_1 = SubscriptionEntity(_tmpEntityId, _tmpSubscriptionId, _tmpEntityType, _tmpExpiresAt,
                _tmpUpdatedAt, _tmpTitle, _tmpImage, _tmpStationImage, _tmpDuration, _tmpIsPremium,
                _tmpSelected)
            _result.add(_item_1)
          }
          // The same list type is returned whether or not any rows matched.
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the ids of every row of the given type whose selected flag is stored as 1.
   */
  public override suspend fun getSelectedIds(entityType: String): List<Int> {
    val _sql: String = "SELECT entity_id FROM subscriptions WHERE entity_type = ? AND selected = 1 "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, entityType)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Runs once, without a transaction, and can be cancelled through the signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Int>> {
      public override fun call(): List<Int> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Int> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Int
            // The query selects only entity_id, so column 0 is read directly instead of being
            // looked up by name.
            _item = _cursor.getInt(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // The statement is released in the finally because this query never runs again.
          _statement.release()
        }
      }
    })
  }

  /**
   * The interface parameters are (entityType, selected), but the binding below follows the SQL's
   * placeholder order instead.
   */
  public override fun getSelectionCountFlow(entityType: String, selected: Int): Flow<Int> {
    val _sql: String =
        "\n            SELECT COUNT(*) FROM subscriptions\n            WHERE selected = ?\n            AND entity_type = ?\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // selected fills index 1, because it comes first in the WHERE clause.
    _statement.bindLong(_argIndex, selected.toLong())
    _argIndex = 2
    // entityType fills index 2. Binding it at 1 would compare the selected column with the type
    // string.
    _statement.bindString(_argIndex, entityType)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("subscriptions"), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // COUNT(*) always returns one row, so the value is read from column 0. The 0 fallback
          // only covers a cursor with no rows.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The counted types are fixed in the SQL, so this Flow takes no arguments and re-emits on every
   * change to subscriptions.
   */
  public override fun getSubscriptionCountFlow(): Flow<Int> {
    val _sql: String =
        "\n        SELECT COUNT(*) FROM subscriptions\n        WHERE entity_type IN ('listenagain', 'listenagain_show', 'podcast_episode', 'podcast')\n    "
    // Zero arguments: the IN list is literal SQL, not bound values.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("subscriptions"), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * LimitOffsetPagingSource runs this query with a LIMIT and OFFSET for each page it loads. It
   * invalidates itself on any change to either listed table, so a write to ListeningProgressEntity
   * also makes the pager reload.
   */
  public override fun getSubscriptionsPagingSource(): PagingSource<Int, SubscriptionEntity> {
    val _sql: String = "SELECT * FROM subscriptions ORDER BY title DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return object : LimitOffsetPagingSource<SubscriptionEntity>(_statement, __db,
        "ListeningProgressEntity", "subscriptions") {
      // Maps one page's cursor. The paging source owns that cursor and closes it, which is why
      // there is no finally here.
      protected override fun convertRows(cursor: Cursor): List<SubscriptionEntity> {
        val _cursorIndexOfEntityId: Int = getColumnIndexOrThrow(cursor, "entity_id")
        val _cursorIndexOfSubscriptionId: Int = getColumnIndexOrThrow(cursor, "subscription_id")
        val _cursorIndexOfEntityType: Int = getColumnIndexOrThrow(cursor, "entity_type")
        val _cursorIndexOfExpiresAt: Int = getColumnIndexOrThrow(cursor, "expires_at")
        val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(cursor, "updated_at")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(cursor, "title")
        val _cursorIndexOfImage: Int = getColumnIndexOrThrow(cursor, "image")
        val _cursorIndexOfStationImage: Int = getColumnIndexOrThrow(cursor, "station_image")
        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(cursor, "duration")
        val _cursorIndexOfIsPremium: Int = getColumnIndexOrThrow(cursor, "is_premium")
        val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(cursor, "selected")
        // The list is sized to this page's rows rather than to the whole table.
        val _result: MutableList<SubscriptionEntity> = ArrayList(cursor.getCount())
        // Rows arrive in title-descending order, limited to the current page's window.
        while (cursor.moveToNext()) {
          val _item: SubscriptionEntity
          val _tmpEntityId: Int
          _tmpEntityId = cursor.getInt(_cursorIndexOfEntityId)
          val _tmpSubscriptionId: Int
          _tmpSubscriptionId = cursor.getInt(_cursorIndexOfSubscriptionId)
          val _tmpEntityType: String
          _tmpEntityType = cursor.getString(_cursorIndexOfEntityType)
          val _tmpExpiresAt: Instant?
          if (cursor.isNull(_cursorIndexOfExpiresAt)) {
            _tmpExpiresAt = null
          } else {
            val _tmp: Long
            _tmp = cursor.getLong(_cursorIndexOfExpiresAt)
            // As in the other readers, the stored seconds are passed to the converter only when
            // the column is not NULL.
            _tmpExpiresAt = __instantConverter.fromLong(_tmp)
          }
          val _tmpUpdatedAt: Instant?
          if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            val _tmp_1: Long
            _tmp_1 = cursor.getLong(_cursorIndexOfUpdatedAt)
            _tmpUpdatedAt = __instantConverter.fromLong(_tmp_1)
          }
          val _tmpTitle: String?
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpImage: String?
          if (cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = cursor.getString(_cursorIndexOfImage)
          }
          val _tmpStationImage: String?
          if (cursor.isNull(_cursorIndexOfStationImage)) {
            _tmpStationImage = null
          } else {
            _tmpStationImage = cursor.getString(_cursorIndexOfStationImage)
          }
          val _tmpDuration: Long?
          if (cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = cursor.getLong(_cursorIndexOfDuration)
          }
          val _tmpIsPremium: Boolean
          val _tmp_2: Int
          _tmp_2 = cursor.getInt(_cursorIndexOfIsPremium)
          _tmpIsPremium = _tmp_2 != 0
          val _tmpSelected: Boolean
          val _tmp_3: Int
          _tmp_3 = cursor.getInt(_cursorIndexOfSelected)
          _tmpSelected = _tmp_3 != 0
          // The argument order matches the other row mappers in this class and
          // SubscriptionEntity's constructor.
          _item = SubscriptionEntity(_tmpEntityId, _tmpSubscriptionId, _tmpEntityType, _tmpExpiresAt,
              _tmpUpdatedAt, _tmpTitle, _tmpImage, _tmpStationImage, _tmpDuration, _tmpIsPremium,
              _tmpSelected)
          _result.add(_item)
        }
        return _result
      }
    }
  }

  /**
   * Fills each list in _map with the ListeningProgressEntity rows whose id equals that list's key.
   * Keys with no matching row keep their list unchanged.
   */
  private fun __fetchRelationshipListeningProgressEntityAscomCyrolioDataDbEntityListeningProgressEntity(
      _map: LongSparseArray<ArrayList<ListeningProgressEntity>>) {
    // An empty map needs no query.
    if (_map.isEmpty()) {
      return
    }
    // Above SQLite's bind-parameter limit the keys are fetched in chunks.
    if (_map.size() > 999) {
      // Splits the keys into batches of at most 999 and re-enters this method for each batch. For
      // example, 2500 keys become batches of 999, 999 and 502.
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipListeningProgressEntityAscomCyrolioDataDbEntityListeningProgressEntity(it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The fixed column order here is what lets the reads below use indexes 0 to 6.
    _stringBuilder.append("SELECT `id`,`progress`,`duration`,`last_update`,`expires_at`,`hidden`,`type` FROM `ListeningProgressEntity` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    // Every key in the map fills one placeholder, in the map's key order.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // Reads the cursor directly, without a copy or a cancellation signal.
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // getColumnIndex returns -1 when there is no id column. In that case the method returns and
      // leaves every list untouched.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // Rows whose id is not a key in the map are skipped.
        val _tmpRelation: ArrayList<ListeningProgressEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          // These columns are read by position, so they rely on the SELECT order above.
          val _tmpId: Int = _cursor.getInt(0)
          val _tmpProgress: Long = _cursor.getLong(1)
          val _tmpDuration: Long = _cursor.getLong(2)
          // last_update and expires_at are stored as Long values and are turned into Instants by
          // the shared converter.
          val _tmpLastUpdate = __instantConverter.fromLong(_cursor.getLong(3))
          val _tmpExpiresAt = __instantConverter.fromLong(_cursor.getLong(4))
          // Any non-zero hidden value reads as true.
          val _tmpHidden: Boolean = _cursor.getInt(5) != 0
          val _value: String = _cursor.getString(6)
          // Only the two listed names map to a type. Any other stored string throws, which ends
          // the fetch, but the finally still closes the cursor.
          val _tmpType: ListeningProgressType = when (_value) {
            "ONDEMAND_EPISODE" -> ListeningProgressType.ONDEMAND_EPISODE
            "PODCAST_EPISODE" -> ListeningProgressType.PODCAST_EPISODE
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
          }
          // Appends to the list for this key, so several rows with the same id all land in one
          // list.
          _tmpRelation.add(ListeningProgressEntity(_tmpId, _tmpProgress, _tmpDuration, _tmpLastUpdate,
              _tmpExpiresAt, _tmpHidden, _tmpType))
        }
      }
    } finally {
      // The cursor is closed whether the loop finishes, returns early, or throws.
      _cursor.close()
    }
  }

  /**
   * The empty list means the database builder does not need to supply any converter, because
   * __instantConverter is constructed in this class.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
