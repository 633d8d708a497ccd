/*
 * Supplies start_time and duration attributes, with the duration truncated to whole milliseconds,
 * so 1.9 ms gives 1.
 */
package app.metrics2

internal class TimeMetricsSupplier(val metrics: TimeMetrics) : AttributeSupplier {
    override fun supply(): List<EnrichmentAttribute> =
        buildList {
            addAttribute("start_time", metrics.startTime)
            addAttribute("duration", metrics.duration.inWholeMilliseconds)
        }
}
