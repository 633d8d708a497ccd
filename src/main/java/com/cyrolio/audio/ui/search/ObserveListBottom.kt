/*
 * Suspends until cancelled, watching whether the list has been scrolled to its end, and calls
 * onBottomOfListReached each time that becomes true.
 */
package com.cyrolio.audio.ui.search

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector

suspend fun observeListBottom(listState: LazyListState, onBottomOfListReached: () -> Unit) {
    snapshotFlow(object : Function0<Boolean> {
        override fun invoke(): Boolean {
            // canScrollBackward rules out lists too short to scroll; snapshotFlow drops repeated
            // values, so one arrival fires once.
            return !listState.canScrollForward && listState.canScrollBackward
        }
    }).collect(object : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean): Unit =
            if (value) onBottomOfListReached() else Unit
    })
}
