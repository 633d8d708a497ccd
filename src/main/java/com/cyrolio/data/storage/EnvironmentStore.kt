package com.cyrolio.data.storage

import android.content.SharedPreferences
import com.cyrolio.data.network.ApiEnvironment
import com.cyrolio.data.network.Local
import com.cyrolio.data.network.Production
import com.cyrolio.data.network.Staging

/**
 * Provides the API environment, [Production] unless another one was stored: [Staging], or
 * [Local], the backends on this machine at the host and ports stored with it. With nothing
 * stored, the system property `rayo.environment` = `local:host:port:pusherPort` selects [Local].
 */
class EnvironmentStore(private val preferences: SharedPreferences) {

    /**
     * The selection is stored in the shared preferences, so it holds across restarts.
     */
    internal var environment: ApiEnvironment
        get() = when (preferences.getString(KEY_ENVIRONMENT, null)) {
            STAGING -> Staging
            LOCAL -> Local(
                host = preferences.getString(KEY_HOST, null) ?: "localhost",
                port = preferences.getInt(KEY_PORT, 0),
                pusherPort = preferences.getInt(KEY_PUSHER_PORT, 0),
            )
            null -> System.getProperty(PROPERTY)?.split(":")?.takeIf { it.size == 4 && it[0] == LOCAL }
                ?.let { Local(it[1], it[2].toInt(), it[3].toInt()) } ?: Production
            else -> Production
        }
        set(value) {
            val editor = preferences.edit()
            when (value) {
                Production -> editor.putString(KEY_ENVIRONMENT, PRODUCTION)
                Staging -> editor.putString(KEY_ENVIRONMENT, STAGING)
                is Local -> editor.putString(KEY_ENVIRONMENT, LOCAL)
                    .putString(KEY_HOST, value.host)
                    .putInt(KEY_PORT, value.port)
                    .putInt(KEY_PUSHER_PORT, value.pusherPort)
            }
            editor.commit()
        }

    /**
     * Points the app at the backends served on this machine by the given host and ports.
     */
    fun useLocal(host: String, port: Int, pusherPort: Int) {
        environment = Local(host, port, pusherPort)
    }

    companion object {
        private const val PROPERTY = "rayo.environment"
        private const val KEY_ENVIRONMENT = "api_environment"
        private const val KEY_HOST = "api_environment_host"
        private const val KEY_PORT = "api_environment_port"
        private const val KEY_PUSHER_PORT = "api_environment_pusher_port"
        private const val PRODUCTION = "production"
        private const val STAGING = "staging"
        private const val LOCAL = "local"
    }
}
