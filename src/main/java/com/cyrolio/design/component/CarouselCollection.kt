/*
 * Renders a titled, horizontally paged row of fixed-width episode cards from one UiState. While
 * loading, it shows placeholder cards and blocks swiping. CarouselCollection builds a shared color
 * set and two card modifiers, sizes the pager from the loaded content, and passes each page index
 * to PagerEpisodeItem, which picks the card state for that page. The pager's 286.dp page size and
 * the 286.dp width in carouselCollectionModifier must stay equal for a card to fill its page.
 */
package com.cyrolio.design.component

import adaptive.orTabletHorizontalSpacing
import adaptive.orWideScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull
import com.cyrolio.design.R
import app.theme.AppTheme

@Composable
fun CarouselCollection(uiState: UiState<EpisodeCardCollectionViewData>, trackAnalytics: () -> Unit) {
    val horizontalPadding = AppTheme.dimens.contentHorizontal.orTabletHorizontalSpacing()
    val colors = EpisodeSingleCardColors(
        textColor = AppTheme.colors.neutral1000to0,
        backgroundColor = AppTheme.colors.neutral50to850,
        pillColor = AppTheme.colors.neutral0to1000,
        pillTextColor = AppTheme.colors.neutral1000to0,
        loadingBackgroundColor = AppTheme.colors.neutral50to850,
        loadingItemColor = AppTheme.colors.neutral150to750
    )

    // Both modifiers are built here and passed to every page, so each page reuses the same chain.
    val modifierWrapContentHeight =
        Modifier.carouselCollectionModifier(modifierBgTransparent = true, colors = colors)
    val modifierFitContent =
        Modifier.carouselCollectionModifier(modifierBgTransparent = false, colors = colors)

    // The pager state re-reads this lambda, so the page count follows the content size; with no
    // data or content it falls back to 0 pages.
    val pagerState: PagerState = rememberPagerState {
        uiState.getDataOrNull()?.content?.size ?: 0
    }

    Column(modifier = Modifier.testTag("carousel_collection")) {
        // isLoading drives the title's placeholder look and also disables user swiping on the
        // pager below.
        val isLoading = uiState is LoadingState
        CollectionTitle(
            Modifier
                .padding(horizontal = horizontalPadding)
                .padding(bottom = AppTheme.dimens.titleBottom)
                .testTag("carousel_collection_title"),
            uiState.getDataOrNull()?.title ?: "",
            isLoading,
            colors.loadingItemColor,
            colors.loadingShimmerColor,
            actionText = stringResource(R.string.collection_more_button),
            onActionClick = uiState.getDataOrNull()?.clickAction
        )

        // Keyed on isScrollInProgress, the effect restarts on every change of that flag, so
        // trackAnalytics runs once each time a scroll starts and not when it stops.
        LaunchedEffect(pagerState.isScrollInProgress) {
            if (pagerState.isScrollInProgress) {
                trackAnalytics()
            }
        }

        // Held in state so that a change recomposes the pager with new contentPadding.
        var startPadding by remember { mutableStateOf(horizontalPadding) }
        LaunchedEffect(pagerState) {
            // snapshotFlow emits only when currentPage actually changes, so the padding is
            // recomputed per page change rather than per frame.
            snapshotFlow { pagerState.currentPage }.collect { page ->
                startPadding = if (page > 0 && page == pagerState.pageCount - 1) {
                    // Only the last page of a multi-page carousel gets doubled start padding. For
                    // example, with 16.dp padding and 5 pages, page 4 gets 32.dp while pages 0 to
                    // 3 get 16.dp. A single-page carousel keeps 16.dp because page 0 is excluded.
                    horizontalPadding * 2
                } else {
                    horizontalPadding
                }
            }
        }

        // PagerSnapDistance.atMost(1) limits a fling to one page away from the current page,
        // whatever the fling velocity.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("episode_card_from_carousel_collection"),
            contentPadding = PaddingValues(
                start = startPadding,
                end = horizontalPadding
            ),
            pageSize = PageSize.Fixed(286.dp),
            pageSpacing = AppTheme.dimens.itemSpacing.orWideScreen(AppTheme.dimens.contentHorizontal),
            flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
                pagerSnapDistance = PagerSnapDistance.atMost(1)
            ),
            userScrollEnabled = !isLoading
        ) { page ->
            PagerEpisodeItem(
                page = page,
                uiState = uiState,
                colors = colors,
                wrapContentHeightModifier = modifierWrapContentHeight,
                fitContentModifier = modifierFitContent
            )
        }
    }
}

/**
 * Fixes the card to the pager's 286.dp page width and the minimum intrinsic height of its content.
 * The background is applied before padding so the padding sits inside the shaped color.
 */
fun Modifier.carouselCollectionModifier(
    modifierBgTransparent: Boolean,
    colors: EpisodeSingleCardColors
): Modifier = width(286.dp)
    .height(IntrinsicSize.Min)
    .background(
        if (modifierBgTransparent) {
            // When true, the card uses loadingBackgroundColor as its background. When false, it uses backgroundColor.
            colors.loadingBackgroundColor
        } else {
            colors.backgroundColor
        },
        AppTheme.shape.pagerAsTePager
    )
    .padding(AppTheme.dimens.cardPadding)

/**
 * Draws the episode card for one pager page from a shared UI state. (Written from the lowered
 * PagerEpisodeItem.kt, which stays out of the build.)
 */
@Composable
private fun PagerEpisodeItem(
    page: Int,
    uiState: UiState<EpisodeCardCollectionViewData>,
    colors: EpisodeSingleCardColors,
    wrapContentHeightModifier: Modifier,
    fitContentModifier: Modifier,
) {
    // Only UiState.Data and LoadingState draw anything; any other state leaves the page empty.
    when (uiState) {
        is UiState.Data -> {
            // getOrNull guards against an index past the current list, so page 3 of a two-item
            // list draws nothing instead of throwing.
            val episode = uiState.value.content.getOrNull(page)
            // Each item carries its own state, so a loaded carousel can mix placeholder and
            // finished cards.
            if (episode != null) {
                // Loading episodes get wrapContentHeightModifier and loaded ones get fitContentModifier.
                EpisodeSingleCard(
                    colors = colors,
                    modifier = if (episode is LoadingState) wrapContentHeightModifier else fitContentModifier,
                    data = episode.getDataOrNull(),
                    loading = episode is LoadingState,
                )
            }
        }
        is LoadingState -> EpisodeSingleCard(
            colors = colors,
            modifier = wrapContentHeightModifier,
            loading = true,
        )
    }
}
