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
import resources.R
import app.theme.AppTheme

@Composable
fun CarouselCollection(uiState: UiState<ItemsData>, onScrollStart: () -> Unit) {
    val horizontalPadding = AppTheme.dimens.contentHorizontal.orTabletHorizontalSpacing()
    val colors = EpisodeSingleCardColors(
        bgColor = AppTheme.colors.neutral1000to0,
        title = AppTheme.colors.neutral50to850,
        teaserText = AppTheme.colors.neutral0to1000,
        btnBgTransparent = AppTheme.colors.neutral1000to0,
        btnBgProgress = AppTheme.colors.neutral50to850,
        btnBgFinished = AppTheme.colors.neutral150to750
    )

    // Both modifiers are built once per composition and shared by every page.
    val modifierWrapContentHeight =
        Modifier.carouselCollectionModifier(modifierBgTransparent = true, colors = colors)
    val modifierFitContent =
        Modifier.carouselCollectionModifier(modifierBgTransparent = false, colors = colors)

    // The page count is 0 until the state carries data, so a loading or empty state shows no
    // pages.
    val pagerState: PagerState = rememberPagerState {
        uiState.getDataOrNull()?.items?.size ?: 0
    }

    Column(modifier = Modifier.testTag("carousel_collection")) {
        val isLoading = uiState is LoadingState
        CollectionTitle(
            Modifier
                .padding(horizontal = horizontalPadding)
                .padding(bottom = AppTheme.dimens.titleBottom)
                .testTag("carousel_collection_title"),
            uiState.getDataOrNull()?.title ?: "",
            isLoading,
            colors.btnBgFinished,
            colors.accent,
            seeMoreLabel = stringResource(R.string.collection_more_button),
            onSeeMoreClick = uiState.getDataOrNull()?.onSeeAllDataClicked
        )

        // This effect restarts each time the scroll flag flips. It reports only the change to
        // scrolling, never the stop.
        LaunchedEffect(pagerState.isScrollInProgress) {
            if (pagerState.isScrollInProgress) {
                onScrollStart()
            }
        }

        var startPadding by remember { mutableStateOf(horizontalPadding) }
        // Once the last page is reached, the start padding doubles (for example 16.dp becomes
        // 32.dp) and returns to single padding on any other page. The page > 0 check keeps a
        // single-item carousel at single padding.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect { page ->
                startPadding = if (page > 0 && page == pagerState.pageCount - 1) {
                    horizontalPadding * 2
                } else {
                    horizontalPadding
                }
            }
        }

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
 * The 286.dp width must match the pager's PageSize.Fixed, or cards and page slots won't line up.
 */
fun Modifier.carouselCollectionModifier(
    modifierBgTransparent: Boolean,
    colors: EpisodeSingleCardColors
): Modifier = width(286.dp)
    .height(IntrinsicSize.Min)
    .background(
        if (modifierBgTransparent) {
            // When true, the card uses btnBgProgress as its background. When false, it uses title.
            colors.btnBgProgress
        } else {
            colors.title
        },
        AppTheme.shape.pagerAsTePager
    )
    .padding(AppTheme.dimens.cardPadding)
