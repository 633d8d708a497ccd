package com.cyrolio.data.storage

import android.content.SharedPreferences
import android.database.sqlite.SQLiteException

data class StorageManager(
    /**
     * Check if the user's database is encrypted or not
     */
    val isEncrypted: Boolean,
    val preferences: SharedPreferences
) {

    /**
     * Check if the preferences needs to be reset
     * @return `true` if the database is not encrypted, or if it is encrypted and the SQLCipher exception occurred
     */
    fun isResetNeeded(): Boolean {
        // An unencrypted database always needs a reset. An encrypted one needs it only once
        // handleSqlCipherException has recorded the flag.
        return if (isEncrypted) {
            preferences.getBoolean(_resetPrefsNextLaunch, false)
        } else {
            true
        }
    }

    var prefsCrashOnNextLaunch: Boolean
        get() {
            return false
        }
        set(
            value: Boolean
        ) {
        }

    /**
     * Handle SQLCipher exceptions
     * @param e the exception given to be handled
     */
    fun handleSqlCipherException(e: Throwable) {
        // This is an exact class match, so subclasses of SQLiteException are ignored.
        if (e::class.java == SQLiteException::class.java) {
            // Only record the failure when SQLCipher threw it while opening the database
            for (element in e.stackTrace) {
                if (element.className == "net.sqlcipher.database.SQLiteDatabase" && element.methodName == "openDatabase") {
                    val prefsEditor = preferences.edit()
                    prefsEditor.putBoolean(_resetPrefsNextLaunch, true)
                    // commit writes synchronously, so the flag is persisted before this returns.
                    prefsEditor.commit()

                    // One matching frame is enough to record the flag.
                    break
                }
            }
        }
    }

    companion object {
        private const val _resetPrefsNextLaunch = "SQLCIPHER_EXCEPTION_OCCURED"
    }
}
