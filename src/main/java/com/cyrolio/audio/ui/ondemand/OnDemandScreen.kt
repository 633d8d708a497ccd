/*
 * Renders the on-demand page as a vertical list of collection blocks and connects it to its view
 * model, the bottom navigation and the navigation callbacks. OnDemandScreen collects the view
 * model's data, error and navigation flows and hands plain state and callbacks to OnDemandContent,
 * which draws the top bar, an error screen or the list. Each block is drawn by the component that
 * matches its CollectionUiState subtype. The first block reports its vertical offset into state
 * shared with the top bar. Taps and scroll starts are turned into analytics events by the two
 * builders at the end.
 */
package com.cyrolio.audio.ui.ondemand

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.navigation.OnDemandTab
import com.cyrolio.audio.ui.navigation.ScrollToTopViewModel
import com.cyrolio.design.component.CarouselCollection
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.GridCollection
import com.cyrolio.design.component.HeroCollection
import com.cyrolio.design.component.ListCollection
import com.cyrolio.design.util.DpSavers
import com.cyrolio.design.util.UiState
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.DisplayType
import com.cyrolio.domain.Event
import com.cyrolio.domain.EventDimension
import com.cyrolio.domain.TrackedComponentName
import com.cyrolio.domain.TrackedEntityType
import com.cyrolio.domain.TrackedScreen
import app.errors.DialogSpec
import app.errors.ErrorScreen
import kotlinx.coroutines.launch

@Composable
fun OnDemandScreen(
    viewModel: OnDemandViewModel = hiltViewModel(),
    bottomNavViewModel: ScrollToTopViewModel,
    navigateToEpisode: (Int) -> Unit,
    navigateToCollection: (Int) -> Unit
) {

    TrackScreen(TrackedScreen.ON_DEMAND_PAGE)

    val listState = rememberLazyListState()
    val bottomNavScrollToTop = bottomNavViewModel.scrollToTop.collectAsStateWithLifecycle()
    // Keyed on the collected value, so the effect reruns whenever a new scroll request arrives.
    // Clearing the request after scrolling lets a later request for this tab show up as a new
    // value.
    LaunchedEffect(bottomNavScrollToTop.value) {
        if (bottomNavScrollToTop.value is OnDemandTab) {
            listState.animateScrollToItem(0)
            bottomNavViewModel.clearScrollToTop()
        }
    }

    val navigationEvent by viewModel.navigationEvent.collectAsStateWithLifecycle()
    // The event is reset after the callback runs. Otherwise the same value would still be held
    // when the flow is collected again, and this effect would navigate a second time. Null and
    // other values do nothing.
    LaunchedEffect(navigationEvent) {
        when (val event = navigationEvent) {
            is OnDemandViewModel.OnDemandEvent.EpisodeSelected -> {
                navigateToCollection(event.id)
                viewModel.resetNavigation()
            }
            is OnDemandViewModel.OnDemandEvent.ItemSelected -> {
                navigateToEpisode(event.id)
                viewModel.resetNavigation()
            }
            else -> {
            }
        }
    }

    val uiState by viewModel.data.collectAsStateWithLifecycle()
    val dialog by viewModel.error.collectAsStateWithLifecycle()
    // OnDemandContent takes only state and callbacks, never the view model, so it can be driven
    // directly with any UiState.
    OnDemandContent(
        state = listState,
        uiState = uiState,
        dialog = dialog,
        onRetry = viewModel::retryFetchOnDemandPage,
        onTrackAnalytics = viewModel::trackAnalytics,
        navigateToCollection = navigateToCollection
    )

}

@Composable
internal fun OnDemandContent(
    state: LazyListState,
    uiState: UiState<List<CollectionUiState>>,
    dialog: DialogSpec?,
    onRetry: () -> Unit,
    onTrackAnalytics: (AnalyticsEvent) -> Unit,
    navigateToCollection: (Int) -> Unit
) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // Both values are kept through rememberSaveable, so they survive configuration changes. The Dp
    // value needs DpSavers.dpSaver to be stored.
    val showTitleWhenAtTop = rememberSaveable { mutableStateOf(false) }
    val scrollAmount: MutableState<Dp> = rememberSaveable(stateSaver = DpSavers.dpSaver) {
        mutableStateOf(0.dp)
    }
    LaunchedEffect(uiState) {
        // The title is shown at the top in two cases: while there is no data (loading or error),
        // or when the first collection is a hero. For example, data whose first item is a carousel
        // sets it to false.
        showTitleWhenAtTop.value = uiState !is UiState.Data || (uiState.value.firstOrNull() is CollectionUiState.HeroCollection)
    }
    ContentWithTopAppBar(
        topAppBar = {
            FavouriteStationsTopBar(
                showTitleWhenAtTop = showTitleWhenAtTop,
                scrollAmount = scrollAmount,
                onTitleClick = { scope.launch { state.animateScrollToItem(0) } }
            )
        },
    ) { padding ->
        val appBarHeight = padding.calculateTopPadding()
        // ContentWithTopAppBar needs one node in each slot, so loading without an error shows an empty Box.
        if (dialog is DialogSpec.AbstractDialog) ErrorScreen(dialog, appBarHeight, onRetry) else if (uiState !is UiState.Data) Box(Modifier)
        if (uiState is UiState.Data) {
            LazyColumn(state = state) {
                itemsIndexed(uiState.value) { position, item ->
                    val isFirst = position == 0
                    // The offset is converted from pixels to Dp using the current density. For
                    // example, at density 2.0 a y of -80px becomes -40.dp. The offset grows more
                    // negative as the first item scrolls up under the bar.
                    val modifier: Modifier = when {
                        // The first collection reports its position so the top bar can react to scrolling
                        isFirst -> Modifier.onGloballyPositioned { coordinates ->
                            scrollAmount.value = with(density) { coordinates.positionInParent().y.toDp() }
                        }
                        else -> Modifier
                    }
                    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                        when (item) {
                            is CollectionUiState.CarouselCollection -> CarouselCollection(
                                uiState = item.uiState,
                                trackAnalytics = { onTrackAnalytics(scrollStartEvent(position)) }
                            )

                            is CollectionUiState.HeroCollection -> HeroCollection(
                                isFirstItem = isFirst,
                                appBarHeight = if (isFirst) {
                                    // Only a hero in the first position receives the top bar
                                    // height. A hero further down the list gets 0.dp.
                                    appBarHeight
                                } else {
                                    0.dp
                                },
                                uiState = item.uiState,
                                trackAnalytics = { onTrackAnalytics(scrollStartEvent(position)) }
                            )

                            is CollectionUiState.ListCollection -> ListCollection(item.uiState)

                            is CollectionUiState.GridCollection -> GridCollection(
                                uiState = item.uiState,
                                onClickCollection = { (collectionId) ->
                                    onTrackAnalytics(collectionGridCardTappedEvent(collectionId, position))
                                    navigateToCollection(collectionId)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds a tap event with three dimensions: the collection id, the COLLECTION entity type, and the
 * block's index paired with the GRID display type.
 */
internal fun collectionGridCardTappedEvent(collectionId: Int, blockIndex: Int): AnalyticsEvent =
    AnalyticsEvent(
        Event.TAP_COMPONENT,
        listOf(
            EventDimension.EntityID(collectionId),
            EventDimension.EntityType(TrackedEntityType.COLLECTION),
            EventDimension.ComponentInteractionName(TrackedComponentName.CollectionBlock(blockIndex, DisplayType.GRID))
        )
    )

/**
 * Builds a scroll event with a single dimension that names the block by its list index and
 * DisplayType.GRID.
 */
internal fun scrollStartEvent(blockIndex: Int): AnalyticsEvent =
    AnalyticsEvent(
        Event.SCROLL,
        listOf(EventDimension.ComponentInteractionName(TrackedComponentName.CollectionBlock(blockIndex, DisplayType.GRID)))
    )
