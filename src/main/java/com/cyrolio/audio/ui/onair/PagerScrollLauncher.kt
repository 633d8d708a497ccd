/*
 * A click action that animates the pager to a page fixed when the action is built, by launching a
 * coroutine in the given scope.
 */
package com.cyrolio.audio.ui.onair

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerScrollLauncher(
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val page: Int,
) : () -> Unit {

    override fun invoke() {
        // invoke returns at once. The animation runs in the scope and ends if that scope is
        // cancelled.
        scope.launch {
            heroStationSwitcherScroll(
                pagerState = pagerState,
                page = page,
            )
        }
    }
}

/** Scrolls the hero switcher to the given page. */
private suspend fun heroStationSwitcherScroll(pagerState: PagerState, page: Int) =
    pagerState.animateScrollToPage(page)
