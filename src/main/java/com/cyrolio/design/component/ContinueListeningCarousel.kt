/*
 * Shows a title above a horizontal pager of episode cards, and HorizontalPagerContent draws the
 * card for each page index. Two effects watch the pager state. One calls onScrollStart whenever a
 * scroll begins. The other removes the leading padding after the pager leaves the first page. User
 * scrolling stays off while any item is still loading.
 */
package com.cyrolio.design.component

import adaptive.orTabletHorizontalSpacing
import adaptive.orWideScreen
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resource.StringIds
import app.theme.AppTheme
import com.cyrolio.design.util.UiState
import app.ui.foryou.EpisodeItem
import com.cyrolio.design.util.isLoading

/**
 * cardWidth is a plain Int that is turned into dp, so the default 260 gives cards 260.dp wide.
 */
@Composable
fun ContinueListeningCarousel(
    items: List<UiState<EpisodeItem.PlayableEpisode>>,
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int = StringIds.continue_listening,
    cardWidth: Int = 260,
    enabled: Boolean = true,
    onScrollStart: () -> Unit,
    onItemClick: (id: Any?) -> Unit = {},
    onItemAction: (id: Any?, button: Any) -> Unit
) {
    // This one padding value sets the title's side padding, the pager's end padding and the
    // pager's start padding on the first page.
    val horizontalPadding = orTabletHorizontalSpacing(
        AppTheme.dimensions.spacing24
    )
    // The page count is read through a lambda, so it follows the current size of items, and an
    // empty list gives zero pages.
    val pagerState = rememberPagerState(pageCount = { items.size })
    // This is remembered without a key, so the padding passed in at first composition is only the
    // starting value, and later changes reach it through the effect below.
    val startPadding = remember { mutableStateOf(horizontalPadding) }
    // The effect restarts each time isScrollInProgress flips. onScrollStart fires only on a flip
    // to true, not when a scroll ends.
    LaunchedEffect(pagerState.isScrollInProgress) {
        if (pagerState.isScrollInProgress) {
            onScrollStart()
        }
    }
    // Keyed on pagerState and horizontalPadding, so it restarts with the current padding when it changes.
    LaunchedEffect(pagerState, horizontalPadding) {
        // Keeps the leading padding only while the first page is shown.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            startPadding.value = if (page == 0) horizontalPadding else 0.dp
        }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing20)
    ) {
        // The title gets the same horizontal padding as the pager, so its text lines up with the
        // first card while page 0 is current.
        CollectionTitle(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            title = stringResource(titleRes),
            isLoading = false,
            baseColor = AppTheme.colors.neutral150to750,
            highlightColor = AppTheme.colors.neutral50to850.copy(alpha = .4f),
            showSecondary = false
        )
        // Each fling moves at most one page.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                start = startPadding.value,
                end = horizontalPadding
            ),
            pageSize = PageSize.Fixed(cardWidth.dp),
            pageSpacing = orWideScreen(
                AppTheme.dimensions.spacing12,
                AppTheme.dimensions.spacing24
            ),
            flingBehavior = PagerDefaults.flingBehavior(pagerState, PagerSnapDistance.atMost(1)),
            userScrollEnabled = items.none { it.isLoading }
        ) { page ->
            HorizontalPagerContent(
                items = items,
                enabled = enabled,
                onItemClick = onItemClick,
                onItemAction = onItemAction
            )(this, page)
        }
    }
}
