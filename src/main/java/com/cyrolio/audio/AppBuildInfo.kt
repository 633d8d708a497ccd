/*
 * Supplies the app's version name, build number, device model and OS release as an AppInfo. It
 * reads the package's PackageInfo once, when the object is built. Each property is then worked out
 * again on every read, either from that PackageInfo or from Build.
 */
package com.cyrolio.audio

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.cyrolio.data.util.AndroidSdkVersion

class AppBuildInfo(context: Context) : AppInfo {

    /**
     * Resolved once per instance. Both branches call the same deprecated getPackageInfo overload
     * and differ only in the flags passed: GET_META_DATA when isAtLeastTiramisu() is true,
     * otherwise 0.
     */
    private val packageInfo: PackageInfo = context.run {
        if (AndroidSdkVersion.isAtLeastTiramisu())
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
        else
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, 0)
    }

    override val versionName: String
        get() = packageInfo.versionName ?: ("VersionName not available ")

    override val buildNumber: Long
        get() = if (AndroidSdkVersion.isAtLeastPie()) {
            packageInfo.longVersionCode
        } else {
            PackageInfoCompat.getLongVersionCode(packageInfo)
        }

    override val deviceType: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    override val osVersion: String
        get() = "Android ${Build.VERSION.RELEASE}"
}
