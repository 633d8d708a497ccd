/*
 * Exposes a version label that appends the device's Android API level.
 */
package adrequest

import android.os.Build

object SdkInfo {
    val sdkVersion: String
            get() {
                return "7.10.2:android" + Build.VERSION.SDK_INT
            }
}
