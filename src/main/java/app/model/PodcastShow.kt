/*
 * Immutable podcast show summary; lastEpisodePublishedAt and latestEpisode are nullable, so
 * callers must handle their absence.
 */
package app.model

import java.time.Instant

data class PodcastShow(
    val id: Int,
    val title: String,
    val description: String,
    val imageUrl: String,
    val tags: String,
    val lastEpisodePublishedAt: Instant?,
    val latestEpisode: PodcastEpisode?,
    val isPremium: Boolean,
    val numberOfEpisodes: Int,
)
