/*
 * Keeps a per-permission allow flag that the host app can turn off, and answers permission checks
 * through it. Each listed permission starts allowed. setPermissionStatus changes only permissions
 * already in the map, logs an analytics event, and mirrors fine location into LocationState. Both
 * check methods return DENIED_BY_HOST_APP for a disallowed or unlisted permission and otherwise
 * defer to the real check.
 */
package app.permission

import ad.player.AppContextHolder
import android.Manifest
import android.content.Context
import android.os.Build
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import playercore.LocationState

object PermissionManager {
    val permissions =
        mutableListOf(
            Manifest.permission.INTERNET,
            Manifest.permission.VIBRATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) "com.google.android.gms.permission.ACTIVITY_RECOGNITION" else Manifest.permission.ACTIVITY_RECOGNITION,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.CAMERA,
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_ADSERVICES_TOPICS,
            "com.google.android.gms.permission.AD_ID",
        ).apply {
            // From Android 12 (S) on, the split Bluetooth scan and connect permissions are listed;
            // older versions get the single BLUETOOTH permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                addAll(
                    listOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT,
                    ),
                )
            } else {
                add(Manifest.permission.BLUETOOTH)
            }
        }

    /**
     * Filled from permissions at init; entries added to permissions later appear here only after
     * reinit.
     */
    private val permissionStatuses = linkedMapOf<String, Boolean>()

    const val DENIED_BY_HOST_APP: Int = 10001

    fun getPermissionStatus(permission: String): Boolean {
        // An unlisted permission reads as not allowed.
        return permissionStatuses[permission] ?: false
    }

    fun setPermissionStatus(
        permission: String,
        status: Boolean,
    ) {
        // Unlisted permissions are ignored and no event is logged, so this method never adds to
        // the set of gated permissions.
        if (permissionStatuses.containsKey(permission)) {
            AnalyticsEvent(
                "permission-set",
                "INTEGRATION",
                AnalyticsCollector.Level.INFO,
                mapOf(
                    "permissionName" to permission,
                    "permissionValue" to status,
                ),
            ).also {
                // With no analytics instance the event is dropped, but the status is still stored.
                AppContextHolder.analytics?.log(it)
            }

            permissionStatuses[permission] = status

            when (permission) {
                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    LocationState.fineLocationAllowed = status
                }
                else -> {}
            }
        }
    }

    /**
     * Only 0, the platform's granted code, is true; DENIED_BY_HOST_APP and the platform denial
     * code -1 are false.
     */
    fun isGranted(status: Int): Boolean = status == 0

    internal fun reinit() {
        permissionStatuses.clear()
        // Every listed permission goes back to allowed, discarding any host changes.
        permissionStatuses.putAll(permissions.associateWith { true })
    }

    init {
        permissionStatuses.putAll(permissions.associateWith { true })
    }

    @Suppress("unused")
    fun checkSelfPermission(
        context: Context,
        permission: String,
    ): Int {
        // Comparing to true treats a missing entry the same as a false one.
        return if (permissionStatuses[permission] == true) {
            o1.a_2.checkSelfPermission(context, permission)
        } else {
            DENIED_BY_HOST_APP
        }
    }

    @Suppress("unused")
    fun checkCallingOrSelfPermission(
        context: Context,
        permission: String,
    ): Int {
        return if (permissionStatuses[permission] == true) {
            context.checkCallingOrSelfPermission(permission)
        } else {
            DENIED_BY_HOST_APP
        }
    }
}
