/*
 * Records a start time and a duration that defaults to zero.
 */
package app.metrics2

import kotlin.time.Duration

internal data class TimeMetrics(val startTime: Long, val duration: Duration = Duration.ZERO)
