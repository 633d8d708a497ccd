/*
 * Holds the display data for a recorded episode: the shared Episode fields plus its aired date,
 * days until expiration and playback progress. Unlike OnAirEpisode it has no broadcast window or
 * liveness check.
 */
package app.episode

import com.cyrolio.design.component.PlaybackProgress
import com.cyrolio.design.util.UiState

data class OnDemandEpisode(
    override val duration: Long?,
    override val imageUrl: String?,
    override val title: String?,
    override val description: String?,
    override val showName: String?,
    override val showId: Int?,
    override val showImage: String?,
    override val stationImage: String?,
    override val isPlaying: Boolean,
    override val isPremium: Boolean,
    override val isPremiumEnabled: Boolean,
    override val tracks: UiState<List<UiState<EpisodeTrackListItemData>>>,
    val airedDate: String?,
    val expirationDateInDays: Int?,
    val episodePlayedStatus: PlaybackProgress,
): Episode
