/*
 * Renders the podcasts tab as a paged vertical list of section headers, a featured carousel and
 * rows of show cards, under a top bar whose height follows a saved scroll amount.
 * PodcastShowsScreen picks 2 or 4 columns from the screen width, hands that count to the view
 * model, and passes two paging flows to PodcastGrid. PodcastGrid shows the first flow while the
 * second is refreshing, shows an error screen if that refresh fails, and otherwise draws the
 * second flow. Each list item is dispatched by its PodcastShowItem2 subtype to PodcastHeader,
 * FeaturedPodcasts or PodcastRow.
 */
@file:JvmName("PodcastShowsScreenKt")

package com.cyrolio.audio.ui.podcasts

import adaptive.isWideScreen
import adaptive.orTabletHorizontalSpacing
import adaptive.orWideScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.audio.ui.navigation.Podcasts
import com.cyrolio.audio.ui.navigation.ScrollToTopViewModel
import com.cyrolio.design.component.CollectionTitle
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.PodcastCard
import com.cyrolio.design.component.TopAppBar
import com.cyrolio.audio.StringRes
import com.cyrolio.domain.TrackedScreen
import app.resetscreen.toFullScreenError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.errors.ErrorScreen
import app.theme.AppTheme

@Composable
fun PodcastShowsScreen(
    viewModel: PodcastShowsViewModel = hiltViewModel(),
    navigateToPodcast: (String) -> Unit,
    bottomNavViewModel: ScrollToTopViewModel,
) {
    TrackScreen(TrackedScreen.PODCASTS_LIST_PAGE)

    val configuration = LocalConfiguration.current
    // Recomputed only when the configuration object changes: a wide screen gives 4 columns and
    // anything else gives 2.
    val columns = remember(configuration) {
        if (configuration.isWideScreen) 4 else 2
    }

    // Keyed on the column count, so the view model is told once per change (for example after a
    // rotation into a wide layout) rather than on every recomposition.
    LaunchedEffect(key1 = columns) {
        viewModel.setColumns(columns)
    }

    val listState = rememberLazyListState()

    val scrollToTop by bottomNavViewModel.scrollToTop.collectAsStateWithLifecycle()
    // Acts only when the requested target is Podcasts. Clearing the request afterwards changes the
    // key, so a later Podcasts request relaunches this effect instead of being ignored as
    // unchanged.
    LaunchedEffect(scrollToTop) {
        if (scrollToTop is Podcasts) {
            listState.animateScrollToItem(0)
            bottomNavViewModel.clearScrollToTop()
        }
    }

    // shows stands in for cards while cards is refreshing. PodcastGrid makes that switch.
    val shows = viewModel.podcastShows.collectAsLazyPagingItems()
    val cards = viewModel.podcastShowsPagingItems.collectAsLazyPagingItems()
    PodcastGrid(
        state = listState,
        columns = columns,
        shows = shows,
        cards = cards,
        onShowSelected = { show, isFeatured ->
            viewModel.onShowSelected(show, isFeatured, navigateToPodcast)
        },
    )
}

@Composable
internal fun FeaturedPodcasts(
    columns: Int,
    featured: PodcastShowItem2.FeaturedPodcasts,
    navigateToPodcast: (PodcastShowCardData, Boolean) -> Unit,
) {
    // Ids below -1337 mark loading placeholders.
    val isLoading = featured.id < -1337
    val configuration = LocalConfiguration.current
    val dimensions = AppTheme.dimensions
    val horizontalSpacing = dimensions.horizontalSpacing.orTabletHorizontalSpacing()
    val spacing = dimensions.itemSpacing.orWideScreen(dimensions.horizontalSpacing)
    // Card width is the screen width minus both outer paddings and the gaps between columns, split
    // evenly. With 360dp, 16dp padding, 8dp spacing and 2 columns this gives (360 - 32 - 8) / 2 =
    // 160dp.
    val size = remember(columns, configuration) {
        (configuration.screenWidthDp.dp - horizontalSpacing * 2 - spacing * (columns - 1)) / columns
    }
    LazyRow(
        modifier = Modifier
            .padding(bottom = dimensions.itemSpacing)
            .fillMaxWidth()
            .testTag("featured_podcasts_row"),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        contentPadding = PaddingValues(horizontal = dimensions.horizontalSpacing.orTabletHorizontalSpacing())
    ) {
        // Every card in the carousel shares the row's loading flag and reports itself as featured
        // (true) when clicked.
        items(featured.shows) { podcast ->
            PodcastCard(
                size,
                podcast.title,
                podcast.image,
                podcast.isPremium,
                isLoading,
                2,
                onClick = { navigateToPodcast(podcast, true) }
            )
        }
    }
}

@Composable
internal fun PodcastHeader(header: PodcastShowItem2.PodcastShowHeader) {
    // Applies the same below -1337 sentinel to the title resource id. A loading header passes a
    // null title instead of resolving that id as a string resource.
    val isLoading = header.titleRes < -1337
    CollectionTitle(
        Modifier.padding(horizontal = AppTheme.dimensions.horizontalSpacing.orTabletHorizontalSpacing()),
        if (isLoading) {
            null
        } else {
            stringResource(id = header.titleRes)
        },
        isLoading,
        AppTheme.colors.neutral150to750,
        AppTheme.colors.neutral50to850.copy(alpha = 0.4f),
        false,
    )
}

@Composable
internal fun PodcastRow(
    columns: Int,
    showsRow: PodcastShowItem2.PodcastShowRow,
    onShowSelected: (PodcastShowCardData, Boolean) -> Unit,
) {
    // Uses the same id sentinel as the featured row to decide whether the cards hide their
    // subtitle.
    val isLoading = showsRow.id < -1337
    val dimensions = AppTheme.dimensions

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensions.horizontalSpacing.orTabletHorizontalSpacing()),
        horizontalArrangement = Arrangement.spacedBy(
            dimensions.itemSpacing.orWideScreen(dimensions.horizontalSpacing)
        ),
        verticalAlignment = Alignment.Top
    ) {
        // Each card gets weight 1, so all cards in the row share the width equally.
        showsRow.shows.forEach {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // Clicks from a regular row report the show as not featured (false).
                PodcastCard(
                    title = it.title,
                    subtitle = it.image,
                    enabled = it.isPremium,
                    hideSubtitle = isLoading,
                    onClick = { onShowSelected(it, false) }
                )
            }
        }
        // Fills a short final row with empty weighted spacers so its cards keep the width of a
        // full row. For example, 1 show with 4 columns adds 3 spacers. If a row has at least as
        // many shows as columns, repeat runs zero times.
        repeat(columns - showsRow.shows.size) {
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            )
        }
    }
}

@Composable
private fun PodcastGrid(
    state: LazyListState,
    columns: Int,
    shows: LazyPagingItems<PodcastShowItem2>,
    cards: LazyPagingItems<PodcastShowItem2>,
    onShowSelected: (PodcastShowCardData, Boolean) -> Unit
) {
    // Saved so the top-bar collapse amount survives recreation. `ShowsScrollOffsetConnection` writes to
    // this same state from nested scroll.
    val scrollAmount = rememberSaveable { mutableFloatStateOf(0f) }
    val coroutineScope = rememberCoroutineScope()
    // Only the cards flow's refresh state decides between placeholders, error and content.
    val refreshState = cards.loadState.refresh
    // Placeholder items are shown while the real list is loading.
    val showsPagingItems =
        if (refreshState is LoadState.Loading) shows else cards
    val contentPadding = LocalMiniPlayerPadding.current

    // Restarts whenever canScrollBackward flips. A flip that happens again within 50 ms cancels
    // the pending check. Once the list rests at its top, scrollAmount is reset to 0 so the top bar
    // does not keep a leftover height.
    LaunchedEffect(state.canScrollBackward) {
        delay(50)
        if (!state.canScrollBackward) {
            scrollAmount.floatValue = 0f
        }
    }

    // Created once so the nested-scroll connection keeps writing to the same saved scrollAmount
    // across recompositions.
    val scrollConnection = remember { ShowsScrollOffsetConnection(scrollAmount) }

    ContentWithTopAppBar(
        topAppBar = {
            PodcastShowsTopBar(
                scrollAmount = scrollAmount.floatValue,
                onTitleClick = {
                    coroutineScope.launch { state.animateScrollToItem(0) }
                },
            )
        },
    ) { padding ->
        val error = (refreshState as? LoadState.Error)?.error?.toFullScreenError()
        if (error != null) ErrorScreen(error, padding.calculateTopPadding()) { cards.retry() }
        else LazyColumn(
            modifier = Modifier.nestedScroll(scrollConnection),
            state = state,
            contentPadding = contentPadding,
        ) {
            // The count comes from whichever flow was chosen above. Entries that are not loaded
            // yet come back null and render nothing through the else branch, as do any other item
            // types.
            items(count = showsPagingItems.itemCount) { index ->
                when (val item = showsPagingItems[index]) {
                    is PodcastShowItem2.PodcastShowHeader -> PodcastHeader(item)
                    is PodcastShowItem2.FeaturedPodcasts -> FeaturedPodcasts(columns, item, onShowSelected)
                    is PodcastShowItem2.PodcastShowRow -> PodcastRow(columns, item, onShowSelected)
                    else -> Unit
                }
            }
        }
    }
}

/**
 * Podcasts tab title bar; its colour follows the scroll amount and a tap on the title calls
 * onTitleClick.
 */
@Composable
private fun PodcastShowsTopBar(scrollAmount: Float, onTitleClick: () -> Unit) {
    // Treats scrollAmount as pixels and converts it to dp with the current density to set the bar
    // height.
    TopAppBar(
        title = stringResource(StringRes.podcasts),
        isCentered = false,
        isDarkBackground = !AppTheme.colors.isLight,
        height = with(LocalDensity.current) { scrollAmount.toDp() },
        onNavigationClick = onTitleClick,
    )
}
