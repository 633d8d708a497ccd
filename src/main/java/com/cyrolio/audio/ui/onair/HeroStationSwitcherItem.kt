/*
 * Wraps HeroStationSwitcher as a list item. A remembered positioning listener writes the hero's
 * layout position into heroState, and the nullable playback state is reduced to a single buffering
 * flag.
 */
package com.cyrolio.audio.ui.onair

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.design.util.UiState
import app.model.Station

@Composable
fun HeroStationSwitcherItem(
    heroState: MutableState<Dp>,
    density: Density,
    playbackState: PlayerController.PlaybackState?,
    artworkTheme: UiState<List<HeroStationSwitcherStation>>,
    titleTheme: UiState<HeroStationNowPlaying>,
    selectedId: Int?,
    progress: Float?,
    onStationClick: (HeroStationSwitcherStation) -> Unit,
    onSwitchClick: (HeroStationSwitcherStation) -> Unit,
    onPlayClick: () -> Unit,
    onFollowClick: () -> Unit,
    heroHeight: Dp,
) {
    // Keyed on heroState and density, so one listener instance is reused across recompositions and
    // rebuilt only when either changes.
    val onPositioned = remember(heroState, density) {
        OnAirCoordinatesListener(density, heroState, 1)
    }
    // A null playback state counts as not buffering.
    val isBuffering = playbackState == PlayerController.PlaybackState.BUFFERING
    HeroStationSwitcher(
        artworkTheme,
        titleTheme,
        selectedId,
        progress,
        onStationClick,
        onSwitchClick,
        onPlayClick,
        onFollowClick,
        Modifier
            .testTag("hero_station_switcher")
            .onGloballyPositioned(onPositioned),
        heroHeight,
        isBuffering,
    )
}
