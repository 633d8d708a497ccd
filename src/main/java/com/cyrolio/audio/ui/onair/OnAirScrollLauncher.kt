/*
 * Implements a no-argument callback that launches a coroutine in the given scope to animate the
 * list back to its first item.
 */
package com.cyrolio.audio.ui.onair

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnAirScrollLauncher(
    val coroutineScope: CoroutineScope,
    val listState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        // Every call launches a new coroutine, and nothing here cancels an earlier scroll still in
        // progress.
        coroutineScope.launch(block = scrollOnAir(scrolledStationsList = listState))
    }
}

/** Scrolls the station list back to its first item. */
private fun scrollOnAir(scrolledStationsList: LazyListState): suspend CoroutineScope.() -> Unit =
    { scrolledStationsList.animateScrollToItem(0) }
