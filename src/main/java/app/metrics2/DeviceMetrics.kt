/*
 * Formatted device details; only isRooted is non-null, every other field may be absent.
 */
package app.metrics2

internal data class DeviceMetrics(
    val screenWidth: Int?,
    val screenHeight: Int?,
    val manufacturer: String?,
    val modelIdentifier: String?,
    val isRooted: Boolean,
    val orientation: String?,
    val batteryLevel: Int?,
)
