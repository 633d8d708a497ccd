package app.ui.foryou

import androidx.compose.runtime.Immutable

/**
 * Represents the currently playing track.
 *
 * @param trackImage the current track's image URL. Can be null if not set.
 * @param trackTitle the current track's title
 * @param trackArtist the current track's artist name
 */
@Immutable
data class NowPlayingTrack(
    val trackImage: String?,
    val trackTitle: String,
    val trackArtist: String
)
