/*
 * Holds a latitude and longitude pair as one immutable value.
 */
package app.metrics2

data class GeoLocationMetrics(
    val latitude: Double,
    val longitude: Double,
)
