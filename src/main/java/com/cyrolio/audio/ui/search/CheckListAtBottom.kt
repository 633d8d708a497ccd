/*
 * Calls onBottomOfListReached only when the list cannot scroll forward and isListAtBottom also
 * holds.
 */
package com.cyrolio.audio.ui.search

import androidx.compose.foundation.lazy.LazyListState

fun checkListAtBottom(listState: LazyListState, onBottomOfListReached: () -> Unit) {
    if (!listState.canScrollForward && isListAtBottom(listState)) {
        onBottomOfListReached()
    }
}
