/*
 * Renders one page of the hero station pager, drawing either the station disc for that page or a
 * shimmering loading disc, depending on the UI state. With data, the page index is wrapped onto
 * the station list, and the disc is marked playing and given progress only for a playing station
 * that is not the explore entry. The disc gets PagerScrollLauncher as its click action and
 * StationChangeLauncher as its station-change action. Both branches place the disc with
 * getNormalizedPosition from the pager state.
 */
package com.cyrolio.audio.ui.onair

import actions.StationChangeLauncher
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.cyrolio.design.component.StationDisc
import com.cyrolio.design.modifier.loadingShimmer
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import kotlinx.coroutines.CoroutineScope

class StationPagerContent(
    val station: UiState<List<HeroStationSwitcherStation>>,
    val playingStationId: Int?,
    val playingProgress: Float?,
    val pagerState: PagerState,
    val isCompact: Boolean,
    val coroutineScope: CoroutineScope,
    val isFocused: Boolean,
    val onClick: () -> Unit,
    val onStationChange: (Int) -> Unit,
    val shimmerColorStart: Color,
    val shimmerColorEnd: Color,
) : (PagerScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        // A state that is neither data nor loading draws nothing for the page.
        when (station) {
            is UiState.Data<*> -> {
                // Each branch uses its own replace group, so switching between loading and data
                // does not reuse the other branch's slots. Each start must be matched by the
                // endReplaceGroup call at the end of its branch.
                composer.startReplaceGroup(658265344)
                @Suppress("UNCHECKED_CAST")
                val list = station.value as List<HeroStationSwitcherStation>

                // An empty list draws nothing and also avoids a modulo by zero. With 5 stations,
                // page 12 maps to index 2.
                if (list.isNotEmpty()) {
                    // The pager wraps around, so the page index is folded onto the list.
                    val heroStation = list.getOrNull(page % list.size)
                    // The explore entry never shows as playing, even when its station matches the
                    // playing id.
                    val isPlaying = heroStation?.station?.isCurrentlyPlaying(playingStationId) == true &&
                        !heroStation.isExploreStation
                    // Only the playing disc gets the progress value; every other disc gets null.
                    val activeProgressValue = if (isPlaying) playingProgress else null

                    StationDisc(
                        normalizedPosition = getNormalizedPosition(
                            pagerState = pagerState,
                            page = page,
                        ),
                        imageUrl = heroStation?.station?.imageUrl,
                        isPlaying = isPlaying,
                        isCompact = isCompact,
                        progress = activeProgressValue,
                        isExplore = heroStation?.isExploreStation == true,
                        onClick = remember(
                            coroutineScope,
                            pagerState,
                            page,
                        ) {
                            // Keyed on scope, pager and page, so each page keeps one launcher that
                            // animates the pager back to that page.
                            PagerScrollLauncher(
                                scope = coroutineScope,
                                pagerState = pagerState,
                                page = page,
                            )
                        },
                        onStationChange = remember(
                            isFocused,
                            onClick,
                            heroStation,
                            onStationChange,
                        ) {
                            // The launcher is rebuilt whenever the focus flag, click callback,
                            // station or change callback differs.
                            StationChangeLauncher(
                                isFocused = isFocused,
                                onClick = onClick,
                                station = heroStation,
                                onStationChange = onStationChange,
                            )
                        },
                        composer = composer,
                        changed = 0,
                        defaultsChanged = 130,
                    )
                }

                composer.endReplaceGroup()
            }

            is LoadingState -> {
                composer.startReplaceGroup(660031910)
                // The placeholder uses the same normalized position as a real disc, so loading
                // discs move with the pager while they shimmer from start to end color.
                StationDisc(
                    normalizedPosition = getNormalizedPosition(
                        pagerState = pagerState,
                        page = page,
                    ),
                    isLoading = true,
                    modifier = Modifier.loadingShimmer(
                        shape = CircleShape,
                        startColor = shimmerColorStart,
                        endColor = shimmerColorEnd,
                    ),
                    composer = composer,
                    changed = 12582912,
                    defaultsChanged = 892,
                )
                composer.endReplaceGroup()
            }
        }
    }
}
