/*
 * Callable that starts an animated scroll of the list back to item 0 in the given coroutine scope;
 * both kind branches run the same scroll.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToTopLauncher(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // 0: single show screen, otherwise the shows list screen
        when (kind) {
            0 -> scope.launch { listState.animateScrollToItem(0) }
            else -> scope.launch { listState.animateScrollToItem(0) }
        }
    }
}
