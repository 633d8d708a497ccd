/*
 * Keeps one cloud message token in SharedPreferences, returning null while none is stored.
 */
package com.cyrolio.data.storage

import android.content.SharedPreferences
import androidx.core.content.edit

class MessageTokenStorage(private val preferences: SharedPreferences) {
    fun getMessageToken(): String? = preferences.getString(CLOUD_MESSAGE_TOKEN_KEY, null)

    fun setMessageToken(token: String?) {
        // commit = true writes synchronously, and a null token removes the key.
        preferences.edit(commit = true) {
            putString(CLOUD_MESSAGE_TOKEN_KEY, token)
        }
    }

    companion object {
        private const val CLOUD_MESSAGE_TOKEN_KEY = "cloud_message_token"
    }
}
