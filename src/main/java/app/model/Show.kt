/*
 * Immutable show record with two ids; description, image, stationCode and lastEpisodePublishedAt
 * may be null.
 */
package app.model

import java.time.Instant

data class Show(
    val id: Int,
    val lapiId: Int,
    val name: String,
    val description: String?,
    val image: String?,
    val stationCode: String?,
    val isPremium: Boolean,
    val lastEpisodePublishedAt: Instant?,
)
