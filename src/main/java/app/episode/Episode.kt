package app.episode

import com.cyrolio.design.util.UiState

/**
 * An episode page's content: on air (OnAirEpisode) or on demand (OnDemandEpisode).
 */
sealed interface Episode {
    val duration: Long?
    val imageUrl: String?
    val title: String?
    val description: String?
    val showName: String?
    val showId: Int?
    val showImage: String?
    val stationImage: String?
    val isPlaying: Boolean
    val isPremium: Boolean
    val isPremiumEnabled: Boolean
    val tracks: UiState<List<UiState<EpisodeTrackListItemData>>>
}
