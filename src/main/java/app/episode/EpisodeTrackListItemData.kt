/*
 * Holds the display values for one track in an episode.
 */
package app.episode

data class EpisodeTrackListItemData(
    val title: String,
    val artist: String,
    val trackImage: String?,
    val offsetFromStart: Long?,
    val isPlaying: Boolean
)
