/*
 * Lays out the podcast shows list as a full-size Box with a gradient behind a LazyColumn whose
 * rows come from podcastShowListContent. The gradient is positioned by a remembered OffsetLambda
 * built from the offset state. All paging, loading and click callbacks are passed straight through
 * to the list builder.
 */
package com.cyrolio.audio.ui.podcasts

import adaptive.orTabletHorizontalSpacing
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.s1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems
import com.cyrolio.audio.ui.main.OffsetLambda
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.SecondaryGradient
import com.cyrolio.domain.OriginLocation
import app.theme.AppTheme

/**
 * Main content composable for the podcast shows list screen.
 */
@Composable
internal fun PodcastShowsListContent(
    nestedScrollConnection: ShowsScrollOffsetConnection,
    offsetState: s1_2,
    listState: LazyListState,
    pagingItems: LazyPagingItems<PodcastShowCardData>,
    isLoading: Boolean,
    showCallbacks: PodcastShowViewData,
    onRetry: (PodcastEpisodeViewData, OriginLocation) -> Unit,
    isTablet: Boolean,
    onRefresh: () -> Unit,
    onFeaturedClick: (PodcastShowCardData, OriginLocation) -> Unit,
    onShowClick: (PodcastShowCardData, OriginLocation) -> Unit,
    onPageLoad: (Int) -> Unit,
    onSearch: (Int) -> Unit,
    onBack: () -> Unit,
    onEmpty: () -> Unit,
    topPadding: Dp,
) {
    // Keyed on offsetState, so the provider is rebuilt only when that state object changes.
    val offsetProvider = remember(offsetState) { OffsetLambda(offsetState, 2) }

    // The nested scroll connection sits on the parent Box, so it receives scroll deltas from the
    // LazyColumn inside. The mini-player padding from the composition local applies to both
    // children.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
            .padding(LocalMiniPlayerPadding.current),
    ) {
        // Declared before the LazyColumn, so it is drawn beneath the list. It moves with
        // offsetProvider rather than with the list's scroll.
        SecondaryGradient(
            modifier = Modifier.offset(offsetProvider),
        )
        // Top padding comes from the caller, and horizontal padding is the theme value passed
        // through orTabletHorizontalSpacing. The test tag lets UI tests locate the list.
        LazyColumn(
            state = listState,
            modifier = Modifier
                .padding(top = topPadding)
                .padding(
                    horizontal = AppTheme.Dimens.horizontalPadding.orTabletHorizontalSpacing(),
                )
                .testTag("lazy_column"),
        ) {
            // onPageLoad is passed under the name onLoadMore; the other callbacks keep their
            // names.
            podcastShowListContent(
                pagingItems = pagingItems,
                isLoading = isLoading,
                onSearch = onSearch,
                showCallbacks = showCallbacks,
                onRetry = onRetry,
                isTablet = isTablet,
                onRefresh = onRefresh,
                onFeaturedClick = onFeaturedClick,
                onShowClick = onShowClick,
                onLoadMore = onPageLoad,
                onBack = onBack,
                onEmpty = onEmpty,
            )
        }
    }
}
