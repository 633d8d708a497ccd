/*
 * Groups the formatted app version and the bundle, either possibly null.
 */
package app.metrics2

internal data class AppMetrics(
    val appVersionFormatted: AppVersionMetrics?,
    val bundle: String?,
)
