/*
 * Reports whether the app holds ACCESS_NETWORK_STATE; a check result of 0 equals
 * PackageManager.PERMISSION_GRANTED.
 */
package cast.remote;

import android.content.Context;

import compat.PermissionCompat;

public abstract class NetworkPermissionUtil {
    public static boolean hasNetworkStatePermission(Context context) {
        return PermissionCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0;
    }
}
