package com.cyrolio.data.db.dao

import com.cyrolio.data.db.entity.UserEntity
import kotlinx.coroutines.flow.Flow

/**
 * getUser and upsert suspend through a Continuation; getUserFlow is not suspending and returns a
 * Flow.
 */
interface UserDao {
  suspend fun getUser(): UserEntity?

  fun getUserFlow(): Flow<UserEntity?>

  suspend fun upsert(user: UserEntity)
}
