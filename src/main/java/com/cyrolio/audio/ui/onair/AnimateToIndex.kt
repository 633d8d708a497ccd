/*
 * Suspends until the pager finishes animating its scroll to the given page index.
 */
package com.cyrolio.audio.ui.onair

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
private suspend fun animateToIndex(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
