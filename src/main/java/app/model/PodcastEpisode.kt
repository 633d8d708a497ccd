/*
 * Immutable episode record tied to its show by podcastShowId, with publish instant and premium
 * flag.
 */
package app.model

import java.time.Instant

data class PodcastEpisode(
    val id: Int,
    val podcastShowId: Int,
    val title: String,
    val description: String,
    val imageUrl: String,
    val publishDate: Instant,
    val duration: Long,
    val streamUrl: String,
    val isPremium: Boolean,
)
