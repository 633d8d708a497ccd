package com.cyrolio.data.util

import android.os.Build

/**
 * Utility class to check for specific Android SDK versions in a safe and readable way.
 */
object AndroidSdkVersion {

    /** API 28 / Android 9.0 */
    fun isAtLeastPie(): Boolean {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
    }

    fun isAtLeastS(): Boolean {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
    }

    fun isAtLeastTiramisu(): Boolean {
        // 33 is the API level of Tiramisu (Android 13).
        return (Build.VERSION.SDK_INT >= 33)
    }
}
