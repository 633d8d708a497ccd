/*
 * Suspends while animating the lazy list back to its first item.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTop(scrollState: LazyListState) {
    scrollState.animateScrollToItem(0)
}
