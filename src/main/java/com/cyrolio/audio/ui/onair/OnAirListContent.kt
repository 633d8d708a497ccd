package com.cyrolio.audio.ui.onair

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.design.util.UiState
import app.model.Station

class OnAirListContent(
    val stations: List<*>,
    val shows: List<*>,
    val heroState: MutableState<*>,
    val density: Density,
    val playbackState: PlayerController.PlaybackState,
    val heroTheme: UiState<*>,
    val listTheme: UiState<HeroStationNowPlaying>,
    val selectedId: Int?,
    val progress: Float?,
    val onStationClick: (Station) -> Unit,
    val onStationLongPress: (HeroStationSwitcherStation) -> Unit,
    val onSettingsClick: () -> Unit,
    val onGenresClick: () -> Unit,
    val heroHeight: Dp,
    val genreIds: Set<*>,
    val onClearGenres: () -> Unit,
    val selectedGenres: Set<*>,
    val onGenreFilterClick: () -> Unit,
    val onItemEvent: (Any?, Any?) -> Unit,
    val isBuffering: Boolean,
    val onRetry: () -> Unit,
) : (Any?) -> Any? {
    /**
     * The rows are, in order: hero, a fixed item, the genre header, then placeholders or stations,
     * then the upsell and shows.
     */
    override fun invoke(value: Any?): Any? {
        val content = value as LazyListScope

        // The arguments are not matched by name: onStationLongPress feeds onSwitchClick,
        // onSettingsClick feeds onPlayClick, and onGenresClick feeds onFollowClick. Keep this
        // mapping when reordering.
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
        content.item(content = OnAirPreviewLambdas.lambda1)
        content.item {
            // Also positional: genreIds becomes selectedGenres, selectedGenres becomes
            // availableGenres, and onClearGenres and onGenreFilterClick swap roles.
            GenresFilterHeaderItem(
                genresState = listTheme,
                selectedGenres = genreIds,
                onGenresClick = onClearGenres,
                availableGenres = selectedGenres,
                onClearFilters = onGenreFilterClick,
            )
        }
        // Only when both lists are empty, 20 rows from lambda2 fill the list.
        if (stations.isEmpty() && shows.isEmpty()) {
            content.items(20, itemContent = OnAirPreviewLambdas.lambda2)
        }

        if (stations.isNotEmpty()) {
            content.items(stations) { station ->
                StationsItemContent(
                    station,
                    stations,
                    shows,
                    selectedId,
                    onGenresClick,
                    onItemEvent,
                    isBuffering,
                )
            }
        }

        // The upsell row appears only when shows exist and sits directly above them, yet it
        // receives the stations list.
        if (shows.isNotEmpty()) {
            content.item {
                PremiumUpsellItem(stations, onRetry)
            }
            content.items(shows) { show ->
                ShowsItemContent(
                    show,
                    shows,
                    onRetry,
                    selectedId,
                )
            }
        }
        // The result is always Unit; callers only use the side effects on the scope.
        return Unit
    }
}
