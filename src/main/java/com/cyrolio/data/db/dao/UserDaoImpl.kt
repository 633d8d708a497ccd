/*
 * Implements UserDao on Room. upsert runs a callable inside a write transaction, getUser runs a
 * one-row query once, and getUserFlow wraps the same query in a Flow. The RoomDatabase held here
 * is shared by all three paths and exposed as database for the callables.
 */
package com.cyrolio.data.db.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.cyrolio.data.db.entity.UserEntity
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
public class UserDaoImpl(
  __db: RoomDatabase
) : UserDao {
  private val __db: RoomDatabase

  @JvmField
  val database: RoomDatabase = __db

  @JvmField
  val upsertionAdapterOfUserEntity: EntityUpsertionAdapter<UserEntity>

  init {
    this.__db = __db
    // The insert adapter writes new rows, and the update adapter rewrites rows keyed by id.
    this.upsertionAdapterOfUserEntity = EntityUpsertionAdapter<UserEntity>(UserInsertionAdapter(__db), UserUpdateAdapter(__db))
  }

  public override suspend fun upsert(entity: UserEntity) {
    // Passing true runs the write inside a transaction.
    CoroutinesRoom.execute(__db, true, UpsertUserCallable(this@UserDaoImpl,
        entity)
    )
  }

  public override suspend fun getUser(): UserEntity? {
    // LIMIT 1 means only one row is read even if the table holds several users.
    val _sql: String = "SELECT * FROM userEntity LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, UserEntityQuery(this@UserDaoImpl,
        _statement)
    )
  }

  public override fun getUserFlow(): Flow<UserEntity?> {
    val _sql: String = "SELECT * FROM userEntity LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The Flow re-runs the query whenever Room invalidates the userEntity table, so this one
    // statement is reused across emissions.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("userEntity"), UserEntityQueryFinalized(this@UserDaoImpl,
        _statement))
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
