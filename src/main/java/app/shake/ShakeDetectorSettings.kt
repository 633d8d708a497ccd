/*
 * Tuning values that the detector only forwards to its ShakeQueue window.
 */
package app.shake

class ShakeDetectorSettings(
    internal val accelerationThreshold: Double,
    internal val maxWindowSize: Double,
    internal val minWindowSize: Double,
    internal val minQueueSize: Int,
    internal val accelerometerFrequency: Double
)
