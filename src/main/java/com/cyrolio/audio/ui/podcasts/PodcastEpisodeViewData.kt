/*
 * An immutable data class that carries the display values of one podcast episode. Progress
 * defaults to 0 when the caller leaves it out. The publish date is kept twice: as preformatted
 * text and as an Instant.
 */
package com.cyrolio.audio.ui.podcasts

import com.cyrolio.design.component.PlaybackProgress
import java.time.Instant

data class PodcastEpisodeViewData(
    val id: Int,
    val podcastShowId: Int,
    val title: String,
    val description: String,
    val imageUrl: String,
    val url: String,
    val duration: Long,
    val formattedPublishedDate: String,
    val publishedDate: Instant,
    val isPremium: Boolean,
    val progress: Long = 0L,
    val playedStatus: PlaybackProgress,
    val isPlaying: Boolean,
)
