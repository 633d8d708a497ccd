/*
 * Joins a user DAO with a local premium flag kept in SharedPreferences. User reads and writes run
 * on the io dispatcher, userData exposes the DAO's flow, and the premium flag has three states:
 * absent, true or false.
 */
package com.cyrolio.data.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import com.cyrolio.data.db.dao.UserDao
import com.cyrolio.data.db.entity.UserEntity
import com.cyrolio.domain.CoroutineDispatchers
import kotlinx.coroutines.withContext

class UserDataStorage(
    private val preferences: SharedPreferences,
    private val userDao: UserDao,
    private val dispatchers: CoroutineDispatchers
) {
    suspend fun getUser() = withContext(dispatchers.io) { userDao.getUser() }

    suspend fun updateUser(user: UserEntity) =
        withContext(dispatchers.io) { userDao.upsert(user) }

    /**
     * contains separates never-set from false: this returns null before setLocalPremium runs and
     * again after resetLocalPremium.
     */
    fun getLocalPremium(): Boolean? =
        if (preferences.contains(KEY_LOCAL_PREMIUM)) preferences.getBoolean(
            KEY_LOCAL_PREMIUM,
            false
        ) else null

    fun resetLocalPremium() {
        preferences.edit(commit = true) {
            remove(KEY_LOCAL_PREMIUM)
        }
    }

    fun setLocalPremium(value: Boolean) {
        preferences.edit(commit = true) {
            putBoolean(KEY_LOCAL_PREMIUM, value)
        }
    }

    val userData = userDao.getUserFlow()

    companion object {
        private const val KEY_LOCAL_PREMIUM = "local_premium_key"
    }
}
