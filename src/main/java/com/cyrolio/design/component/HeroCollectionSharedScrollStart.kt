/*
 * Calls onEpisodesScrollStart only if this pager is scrolling when called.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.pager.PagerState

internal suspend fun PagerState.HeroCollectionSharedScrollStart(
    onEpisodesScrollStart: () -> Unit
) {
    if (isScrollInProgress) {
        onEpisodesScrollStart()
    }
}
