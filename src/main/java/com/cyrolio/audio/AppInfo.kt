package com.cyrolio.audio

/**
 * Read-only app version and device details. Every member is a plain getter.
 */
interface AppInfo {
    val versionName: String

    val buildNumber: Long

    val deviceType: String

    val osVersion: String
}
