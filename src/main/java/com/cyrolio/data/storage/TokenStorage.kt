/*
 * Stores an access and refresh token pair in shared preferences and reads it back as a Token only
 * when both strings exist and the access token decodes as a JWT with a subject and an expiry;
 * otherwise token is null. setToken writes both keys with a synchronous commit, and clear passes
 * nulls, which removes the keys.
 */
package com.cyrolio.data.storage

import android.content.SharedPreferences
import com.auth0.android.jwt.JWT
import java.time.Instant

class TokenStorage(private val preferences: SharedPreferences) {

    data class Token(
        val accessToken: String,
        val refreshToken: String,
        val subject: String,
        val expiresAt: Instant,
    ) {
        /**
         * Counts as expired from 60 seconds before expiresAt: an expiry of 12:00:00 already reads
         * as expired at 11:59:01.
         */
        val isExpired get() = Instant.now().isAfter(expiresAt.minusSeconds(60))
    }

    val token: Token?
        get() {
            // Check both exist and decode into a JWT
            val accessToken = preferences.getString(_acsKey, null) ?: return null
            val refreshToken = preferences.getString(_refreshKey, null) ?: return null
            // A string that fails to decode yields null instead of throwing.
            val jwt = runCatching { JWT(accessToken) }.getOrNull() ?: return null

            // Check the JWT has a subject and an expiry
            val subject = jwt.subject ?: return null
            val expiresAt = jwt.expiresAt?.toInstant() ?: return null

            return Token(accessToken, refreshToken, subject, expiresAt)
        }

    fun setToken(refreshToken: String?, accessToken: String?) {
        val prefsEditor = preferences.edit()
        prefsEditor.putString(_acsKey, accessToken)
        prefsEditor.putString(_refreshKey, refreshToken)
        prefsEditor.commit()
    }

    fun clear() {
        setToken(null, null)
    }

    companion object {
        private const val _acsKey = "access_token_key"
        private const val _refreshKey = "refresh_token_key"
    }
}
