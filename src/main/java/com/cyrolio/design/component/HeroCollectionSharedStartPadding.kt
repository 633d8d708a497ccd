package com.cyrolio.design.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Never returns on its own, because collect suspends until the calling coroutine is cancelled.
 */
internal suspend fun PagerState.HeroCollectionSharedStartPadding(
    horizontalPadding: Dp,
    startPadding: MutableState<Dp>
) {
    // Keeps the leading padding only while the first page is shown.
    snapshotFlow { currentPage }.collect { page ->
        startPadding.value = if (page == 0) horizontalPadding else 0.dp
    }
}
