/*
 * Works out what kind of device the app runs on by asking the package manager for system features,
 * and the UiModeManager for the current mode type.
 */
package com.cyrolio.data.util

import android.app.UiModeManager
import android.content.Context

internal object DeviceTypeDetector {

    fun deviceUIModeType(context: Context): Int? {
        // Current UI mode type, or null if the UI mode manager is unavailable
        return context.getSystemService(UiModeManager::class.java)?.currentModeType
    }

    fun isArc(context: Context): Boolean {
        // Reporting either of the two features is enough to count as this device type.
        val features = arrayOf("org.chromium.arc", "org.chromium.arc.device_management")
        val packageManager = context.packageManager
        return features.any { packageManager.hasSystemFeature(it) }
    }

    fun isAutomotive(context: Context): Boolean {
        return context.packageManager.hasSystemFeature("android.hardware.type.automotive")
    }

    fun isTV(context: Context): Boolean {
        // Counts as TV if either the television hardware feature or the leanback software feature
        // is reported.
        val features = arrayOf("android.hardware.type.television", "android.software.leanback")
        val packageManager = context.packageManager
        return features.any { packageManager.hasSystemFeature(it) }
    }

    fun isWatch(context: Context): Boolean {
        return context.packageManager.hasSystemFeature("android.hardware.type.watch")
    }
}
