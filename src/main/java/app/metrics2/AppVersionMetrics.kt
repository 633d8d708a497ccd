/*
 * Holds an app's full and short version strings, either possibly null.
 */
package app.metrics2

internal data class AppVersionMetrics(
    val version: String?,
    val shortVersion: String?,
)
