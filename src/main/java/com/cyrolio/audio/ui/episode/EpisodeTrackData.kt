/*
 * Immutable value holding what is displayed for one track played within an episode.
 */
package com.cyrolio.audio.ui.episode

import java.time.Instant

data class EpisodeTrackData(
    val title: String,
    val artist: String,
    val trackImage: String?,
    val trackAiredDate: Instant,
    val offsetFromStartOfEpisode: Long?,
    val isPlaying: Boolean,
    val duration: Long
)
