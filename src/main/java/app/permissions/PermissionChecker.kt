/*
 * Builds a fixed-length status string with one character per entry of permissionNames. A '1' means
 * granted, '0' means denied, 'N' is a third reported state and 'C' means unknown. Ordinary
 * permissions are first looked up among the app's requested permissions and then checked through
 * PermissionManager. The two foreground-service entries are asked of Utils instead. Every slot
 * starts as 'C' and is overwritten only when a state can be read.
 */
package app.permissions

import ad.player.AppContextHolder
import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.compat.getPackageInfoCompat
import app.permission.PermissionManager
import com.obleno.common.Utils
import java.util.Locale

object PermissionChecker {

    /**
     * The position of each entry is its slot in the result string, so reordering or inserting
     * entries changes what every later character means. For example, slot 1 always reports
     * ACCESS_FINE_LOCATION. The activity-recognition slot uses the Play services name below
     * Android Q and the platform permission from Q on.
     */
    private val permissionNames = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
        "",
        Manifest.permission.WRITE_CALENDAR,
        Manifest.permission.WRITE_CONTACTS,
        Manifest.permission.CAMERA,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_PHONE_STATE,
        "",
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) "com.google.android.gms.permission.ACTIVITY_RECOGNITION" else {
            Manifest.permission.ACTIVITY_RECOGNITION
        },
        "com.obleno.foreground.service",
        "com.obleno.foreground.service.microphone"
    )

    /**
     * Returns one status character for one slot. The empty string and the two foreground-service
     * names are matched before the general branch, so they never reach checkSelfPermission.
     */
    private fun getPermissionState(context: Context, packageInfo: PackageInfo, permission: String) =
        when (permission) {
            // empty slots in permissionNames always read as '1'
            "" -> '1'
            "com.obleno.foreground.service" -> {
                if (Utils.hasAForegroundService(context)) {
                    '1'
                } else {
                    '0'
                }
            }
            "com.obleno.foreground.service.microphone" -> {
                // A nullable Boolean gives three results, and a null answer is reported as 'N'
                // rather than 'C'.
                when (Utils.hasAForegroundServiceOfTypeMicrophone(context)) {
                    true -> '1'
                    false -> '0'
                    null -> 'N'
                }
            }
            else -> {
                packageInfo.requestedPermissions?.let { permissions ->
                    var permissionState: Char? = null
                    for (i in permissions.indices) {
                        // The match is a case-insensitive substring test against each requested
                        // name, and only the first hit counts. The grant check is then made for
                        // the wanted permission itself, not for the matched entry.
                        if (permissions[i].lowercase(Locale.ROOT).contains(permission.lowercase(Locale.ROOT))) {
                            permissionState = when (PermissionManager.checkSelfPermission(context, permission)) {
                                PackageManager.PERMISSION_GRANTED -> '1'
                                PackageManager.PERMISSION_DENIED -> '0'
                                // A checkSelfPermission result of 10001 is reported as 'N'; any
                                // other unexpected code becomes 'C'.
                                10001 -> 'N'
                                else -> 'C'
                            }
                            break
                        }
                    }
                    // Stays null when no requested name matches, and the elvis then yields 'C'. A
                    // null requestedPermissions array gives 'C' the same way.
                    permissionState
                } ?: 'C'
            }
        }

    /**
     * Returns a string similar to `1CCC01CCCC10CC` indicating the grant status of 14 permissions
     * the SDK cares about. If we don't know the status for any reason, we put a C (unknown) there.
     */
    fun getOblenoPermissionsString(): String {
        // Sized from the list, so the string always has 14 characters. With no context available,
        // the result is "CCCCCCCCCCCCCC".
        val perms = CharArray(permissionNames.size)
        perms.fill('C')
        AppContextHolder.context?.let { context ->
            try {
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfoCompat(context.packageName, PackageManager.GET_PERMISSIONS)
                // If the package reports no requested permissions, every slot keeps its 'C'.
                if (packageInfo.requestedPermissions != null) {
                    for (i in permissionNames.indices) {
                        // If an exception is thrown partway through, the slots already filled keep
                        // their values and the rest stay 'C'.
                        perms[i] = getPermissionState(context, packageInfo, permissionNames[i])
                    }
                }
            } catch (_: Exception) {
            }
        }
        return String(perms)
    }
}
