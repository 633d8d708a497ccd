/*
 * Turns raw metrics from a BasicMetricsProvider into a FormattedBasicMetrics snapshot of device,
 * OS, app and location data. Static metrics are fetched once when the collector is built and
 * reused, while dynamic metrics are fetched again on each collectFormattedMetrics call. Values are
 * cleaned along the way: negative screen sizes, unrecognised orientations and out-of-range battery
 * levels become null, and coordinates are rounded to two decimal places.
 */
package app.metrics2

import android.content.res.Configuration
import c5.DynamicBasicMetrics
import hg.BasicMetricsProvider
import java.math.BigDecimal
import java.math.RoundingMode

internal class FormattedMetricsCollector(private val basicMetricsProvider: BasicMetricsProvider) {
    /**
     * Read once at construction, so every later snapshot reuses these same static values.
     */
    private val staticBasicMetrics = basicMetricsProvider.obtainStaticBasicMetrics()

    /**
     * Builds a fresh snapshot on each call from newly fetched dynamic metrics combined with the
     * cached static ones.
     */
    fun collectFormattedMetrics(): FormattedBasicMetrics {
        // Fetched on every call, unlike the static metrics held in the field above.
        val dynamicBasicMetrics = basicMetricsProvider.obtainDynamicBasicMetrics() as DynamicBasicMetrics
        val screenWidth = dynamicBasicMetrics.screenWidth.takeIf { it >= 0 }
        val screenHeight = dynamicBasicMetrics.screenHeight.takeIf { it >= 0 }
        // The dimensions are kept only as a pair: a width of 1080 with a height of -1 reports
        // neither.
        val screenDimensionsAvailable = screenWidth != null && screenHeight != null

        val staticVersionInfo = staticBasicMetrics.versionInfo
        // Null when there is no version info; otherwise the version is converted with toString and
        // the short version is copied as is.
        val appVersion =
            staticVersionInfo?.let {
                AppVersionMetrics(
                    version = it.version.toString(),
                    shortVersion = it.shortVersion,
                )
            }

        // Battery levels outside 0..100 become null. Coordinates round half-up to two places on
        // their decimal form, so 1.005 becomes 1.01.
        return FormattedBasicMetrics(
            deviceMetrics =
                DeviceMetrics(
                    screenWidth = screenWidth.takeIf { screenDimensionsAvailable },
                    screenHeight = screenHeight.takeIf { screenDimensionsAvailable },
                    manufacturer = staticBasicMetrics.manufacturer,
                    modelIdentifier = staticBasicMetrics.modelIdentifier,
                    isRooted = staticBasicMetrics.isRooted,
                    orientation =
                        when (dynamicBasicMetrics.orientation) {
                            // Any orientation value other than these two constants maps to null.
                            Configuration.ORIENTATION_PORTRAIT -> "portrait"
                            Configuration.ORIENTATION_LANDSCAPE -> "landscape"
                            else -> null
                        },
                    batteryLevel = dynamicBasicMetrics.batteryLevel.takeIf { it in 0..100 },
                ),
            osMetrics =
                OperatingSystemMetrics(
                    name = staticBasicMetrics.osName,
                    version = staticBasicMetrics.osVersion,
                ),
            appMetrics =
                AppMetrics(
                    appVersionFormatted = appVersion,
                    bundle = staticBasicMetrics.bundle,
                ),
            geoLocationMetrics =
                dynamicBasicMetrics.location?.let { loc ->
                    GeoLocationMetrics(
                        latitude =
                            BigDecimal.valueOf(loc.latitude)
                                // The location will only be approximate
                                .setScale(2, RoundingMode.HALF_UP) // 55.5678 --> 55.57; 22.4321 --> 22.43
                                .toDouble(),
                        longitude =
                            BigDecimal.valueOf(loc.longitude)
                                .setScale(2, RoundingMode.HALF_UP)
                                .toDouble(),
                    )
                },
        )
    }
}
