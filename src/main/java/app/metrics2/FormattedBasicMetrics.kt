/*
 * Groups device, operating system and app metrics, with optional geolocation, into one value.
 */
package app.metrics2

internal data class FormattedBasicMetrics(
    val deviceMetrics: DeviceMetrics,
    val osMetrics: OperatingSystemMetrics,
    val appMetrics: AppMetrics,
    val geoLocationMetrics: GeoLocationMetrics?,
)
