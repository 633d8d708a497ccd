/*
 * Plain class rather than a data class, so two slots are equal only when they are the same
 * instance; stationCode defaults to null.
 */
package app.model

import java.time.Instant

class ScheduleSlot(
    val id: Int,
    val showId: Int,
    val name: String,
    val startTime: Instant,
    val stopTime: Instant,
    val description: String?,
    val image: String?,
    val stationCode: String? = null
) {
}
