/*
 * Keeps a looping station pager and the selected station in step. On first load it sizes the pager
 * to a hundred copies of the list and jumps to the middle, then collects page changes, giving
 * haptic feedback and mapping each page onto the list by modulo.
 */
package com.cyrolio.audio.ui.onair

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@OptIn(ExperimentalFoundationApi::class)
private suspend fun CoroutineScope.onAirHeaderEffect(
    heroStations: UiState<List<HeroStationSwitcherStation>>,
    pagerState: PagerState,
    onStationSwitched: (HeroStationSwitcherStation) -> Unit,
    initialPage: MutableIntState,
    pageCount: MutableIntState,
    hapticFeedback: HapticFeedback,
    hapticFeedbackIsEnabled: MutableState<Boolean>,
) {
    // Without loaded data the function returns before setting up or collecting.
    val currentHeroStations = heroStations.getDataOrNull() ?: return
    // Zero initialPage means not yet set up; with 3 stations, pageCount becomes 300 and
    // initialPage 150.
    if (currentHeroStations.isNotEmpty() && initialPage.intValue == 0) {
        // Set up the "infinite" physical size
        pageCount.intValue = currentHeroStations.size * 100
        // Start in the middle of the virtual list
        initialPage.intValue = pageCount.intValue / 2
        if (initialPage.intValue != 0) {
            pagerState.scrollToPage(initialPage.intValue)
            // Page 150 mod 3 is 0, so the middle page shows the first station.
            onStationSwitched(currentHeroStations[0])
        }
    }

    // Track the active page through a snapshot flow
    snapshotFlow { pagerState.currentPage }
        .filter { currentHeroStations.isNotEmpty() }
        .onEach {
            if (hapticFeedbackIsEnabled.value) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            }
            // Turning the flag back on after each page means clearing it silences only the next
            // change, such as snapshotFlow's first emission.
            hapticFeedbackIsEnabled.value = true
        }
        .map { it.mod(currentHeroStations.size) }
        .filter { it >= 0 && it < currentHeroStations.size }
        .map { currentHeroStations[it] }
        .collect { onStationSwitched(it) }
}
