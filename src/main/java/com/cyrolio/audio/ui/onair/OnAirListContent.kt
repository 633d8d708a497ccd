/*
 * Builds the on-air lazy list in a fixed order: hero switcher, all-stations header, genre filter
 * header, then loading placeholders or station rows. When shows exist, a premium upsell and locked
 * rows follow. All inputs are captured as constructor fields, so invoke only forwards them into
 * item composables.
 */
package com.cyrolio.audio.ui.onair

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.design.util.UiState
import app.model.Station
import com.cyrolio.domain.TrackedComponentName

/**
 * The on-air list: stations are the open stations and shows the locked premium ones.
 */
class OnAirListContent(
    val stations: List<Station>,
    val shows: List<Station>,
    val heroState: MutableState<Dp>,
    val density: Density,
    val playbackState: PlayerController.PlaybackState?,
    val heroTheme: UiState<List<HeroStationSwitcherStation>>,
    val listTheme: UiState<HeroStationNowPlaying>,
    val selectedId: Int?,
    val progress: Float?,
    val onStationClick: (HeroStationSwitcherStation) -> Unit,
    val onStationLongPress: (HeroStationSwitcherStation) -> Unit,
    val onSettingsClick: () -> Unit,
    val onGenresClick: () -> Unit,
    val heroHeight: Dp,
    val genreIds: Set<*>,
    val onClearGenres: () -> Unit,
    val selectedGenres: Set<*>,
    val onGenreFilterClick: () -> Unit,
    val onItemEvent: (Station, TrackedComponentName) -> Unit,
    val isBuffering: Boolean,
    val onRetry: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(value: LazyListScope) {
        val content = value

        // Added unconditionally as the first item, ahead of any loading or station rows.
        content.item {
            HeroStationSwitcherItem(
                heroState = heroState,
                density = density,
                playbackState = playbackState,
                artworkTheme = heroTheme,
                titleTheme = listTheme,
                selectedId = selectedId,
                progress = progress,
                onStationClick = onStationClick,
                onSwitchClick = onStationLongPress,
                onPlayClick = onSettingsClick,
                onFollowClick = onGenresClick,
                heroHeight = heroHeight,
            )
        }
        content.item(content = AllStationsHeaderItem)
        // The header receives listTheme, so whether it shows anything depends on that state
        // holding explore-station data.
        content.item {
            GenresFilterHeaderItem(
                genresState = listTheme,
                selectedGenres = genreIds,
                onGenresClick = onClearGenres,
                availableGenres = selectedGenres,
                onClearFilters = onGenreFilterClick,
            )
        }
        // Only when both lists are empty, 20 StationLoadingItem rows fill the list.
        if (stations.isEmpty() && shows.isEmpty()) {
            content.items(20, itemContent = StationLoadingItem)
        }

        // stationItems also receives shows and selectedId. If stations is empty but shows is not,
        // no open rows appear and only the locked section follows.
        if (stations.isNotEmpty()) {
            content.stationItems(
                stations,
                shows,
                selectedId,
                onGenresClick,
                onItemEvent,
                isBuffering,
            )
        }

        // The upsell item comes before the locked rows, and both appear only when shows is
        // non-empty.
        if (shows.isNotEmpty()) {
            content.item {
                PremiumUpsellItem(stations, onRetry)
            }
            content.lockedStationItems(
                shows,
                onRetry,
                selectedId,
            )
        }
    }
}
