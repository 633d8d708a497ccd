package com.cyrolio.audio.ui.favoritestations

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 and any other value each launch their own scroll coroutine
internal class ScrollToTopAction(
    private val scope: CoroutineScope,
    private val gridState: LazyGridState,
    private val kind: Int
) : () -> Unit {
    /**
     * Each call launches a new coroutine, and the scroll finishes after invoke returns.
     */
    override fun invoke() {
        when (kind) {
            0 -> { scope.launch { gridState.scrollToItem(0) } }
            else -> { scope.launch { gridState.scrollToItem(0) } }
        }
    }
}
