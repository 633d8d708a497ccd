/*
 * Hands out a random UUID string from SharedPreferences, saving one on first read so later calls
 * return it until setKey replaces it.
 */
package com.cyrolio.data.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.UUID

class SecretKeyStorage(private val preferences: SharedPreferences) {
    // Generates and stores a new key when none has been saved yet
    fun getKey(): String {
        var key = preferences.getString(SECRET_KEY_KEY, null)
        // An empty stored string counts as missing and is replaced too.
        if (key.isNullOrEmpty()) {
            key = UUID.randomUUID().toString()
            setKey(key)
        }
        return key
    }

    fun setKey(key: String) {
        preferences.edit(commit = true) {
            putString(SECRET_KEY_KEY, key)
        }
    }

    companion object {
        private const val SECRET_KEY_KEY = "secret_key"
    }
}
