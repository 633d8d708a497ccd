package com.cyrolio.design.component

import adaptive.orTabletHorizontalSpacing
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.cyrolio.design.R
import com.cyrolio.design.modifier.safeClickable
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull

/**
 * A collection drawn large: its image with the gradient behind, the context line, the title with a
 * more button, and a pager of its episode cards. A hero in first place sits under the top bar, so
 * its content starts appBarHeight lower. trackAnalytics runs each time the user starts a scroll.
 */
@Composable
fun HeroCollection(
    isFirstItem: Boolean,
    appBarHeight: Dp,
    uiState: UiState<HeroCollectionViewData>,
    trackAnalytics: () -> Unit,
) {
    val horizontalPadding = AppTheme.dimens.contentHorizontal.orTabletHorizontalSpacing()
    val data = uiState.getDataOrNull()
    val isLoading = uiState is LoadingState
    val colors = EpisodeSingleCardColors(
        textColor = AppTheme.colors.neutral1000to0,
        backgroundColor = AppTheme.colors.neutral50to850,
        pillColor = AppTheme.colors.neutral0to1000,
        pillTextColor = AppTheme.colors.neutral1000to0,
        loadingBackgroundColor = AppTheme.colors.neutral50to850,
        loadingItemColor = AppTheme.colors.neutral150to750
    )
    val pagerState = rememberPagerState { data?.content?.size ?: 0 }
    val startPadding = remember { mutableStateOf(horizontalPadding) }
    LaunchedEffect(pagerState.isScrollInProgress) {
        pagerState.HeroCollectionSharedScrollStart(trackAnalytics)
    }
    LaunchedEffect(pagerState) {
        pagerState.HeroCollectionSharedStartPadding(horizontalPadding, startPadding)
    }
    Box(Modifier.fillMaxWidth().testTag("hero_collection")) {
        if (isFirstItem) {
            HeroGradient()
        }
        Column(Modifier.padding(top = if (isFirstItem) appBarHeight else 0.dp)) {
            if (!isLoading) {
                RayoImage(
                    url = data?.image,
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding)
                        .fillMaxWidth()
                        .height(180.dp)
                        .clip(AppTheme.shapes.hero)
                        .safeClickable { data?.onSelect?.invoke() },
                    contentScale = ContentScale.Crop,
                )
            } else {
                LoadingItem(
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    height = 180.dp,
                    shape = AppTheme.shapes.hero,
                )
            }
            data?.context?.let {
                RayoText(
                    text = it,
                    modifier = Modifier.padding(horizontal = horizontalPadding).padding(top = AppTheme.dimens.medium),
                    style = AppTheme.typography.label.standard,
                    color = AppTheme.colors.neutral1000to0,
                )
            }
            CollectionTitle(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .padding(top = AppTheme.dimens.small, bottom = AppTheme.dimens.titleBottom)
                    .testTag("hero_collection_title"),
                title = data?.title ?: "",
                isLoading = isLoading,
                baseColor = colors.loadingItemColor,
                highlightColor = colors.loadingShimmerColor,
                actionText = stringResource(R.string.collection_more_button),
                onActionClick = data?.onSelect
            )
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(start = startPadding.value, end = horizontalPadding),
                pageSize = PageSize.Fixed(286.dp),
                pageSpacing = AppTheme.dimens.itemSpacing,
                userScrollEnabled = !isLoading
            ) { page ->
                val episode = data?.content?.getOrNull(page) ?: LoadingState
                EpisodeSingleCard(
                    colors = colors,
                    modifier = Modifier.carouselCollectionModifier(episode is LoadingState, colors),
                    data = episode.getDataOrNull(),
                    loading = episode is LoadingState,
                )
            }
        }
    }
}

/**
 * A collection as one grid cell: its image filling the cell, the title and description over it,
 * and its first episode card at the bottom. onClick runs on a tap anywhere on the cell.
 */
@Composable
fun HeroCollectionCard(
    uiState: UiState<HeroCollectionViewData>,
    modifier: Modifier,
    title: String,
    description: String,
    onClick: () -> Unit,
) {
    val data = uiState.getDataOrNull()
    if (data == null) {
        LoadingItem(modifier = modifier.fillMaxWidth().testTag("hero_collection_card"), shape = AppTheme.shapes.card)
        return
    }
    Box(
        modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.card)
            .safeClickable(onClick = onClick)
            .testTag("hero_collection_card")
    ) {
        RayoImage(url = data.image, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Column(Modifier.align(Alignment.BottomStart).padding(AppTheme.dimens.cardPadding)) {
            RayoText(text = title, style = AppTheme.typography.title.small, color = AppTheme.colors.neutral1000to0)
            RayoText(text = description, style = AppTheme.typography.body.medium, color = AppTheme.colors.neutral1000to0)
            data.content.firstOrNull()?.getDataOrNull()?.let { episode ->
                EpisodeSingleCard(
                    colors = EpisodeSingleCardColors(
                        textColor = AppTheme.colors.neutral1000to0,
                        backgroundColor = AppTheme.colors.neutral50to850,
                        pillColor = AppTheme.colors.neutral0to1000,
                        pillTextColor = AppTheme.colors.neutral1000to0,
                        loadingBackgroundColor = AppTheme.colors.neutral50to850,
                        loadingItemColor = AppTheme.colors.neutral150to750
                    ),
                    modifier = Modifier.padding(top = AppTheme.dimens.small),
                    data = episode,
                )
            }
        }
    }
}
