/*
 * Renders the For You tab. The public composable collects the view model's flows, runs one-off
 * effects and hands plain values and callbacks to a private stateless overload that builds the
 * layout. That layout is a top bar over one vertically scrolling column. The column's header holds
 * the onboarding callout and the Braze content cards, and below it comes one block per
 * ForYouSection. Postcode and station-split sheets are drawn on top of the column. Collection and
 * on-demand navigation events, ForYouTab scroll requests and main-screen refresh flags are cleared
 * once they have been acted on. Each block's position in the section list is the block index used
 * in its analytics events.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.cyrolio.audio.ui.foryou

import adaptive.isVeryWideScreen
import adaptive.orTabletHorizontalSpacing
import adaptive.orWideScreen
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.foryou.ForYouEpisodeCard
import app.ui.foryou.ForYouEpisodeLoading
import app.ui.foryou.EpisodeItem
import com.cyrolio.audio.R
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.main.LocalRefresh
import com.cyrolio.audio.ui.navigation.ForYouTab
import com.cyrolio.audio.ui.navigation.ScrollToTopViewModel
import com.cyrolio.audio.ui.onboarding.PostcodeSheet
import com.cyrolio.audio.ui.onboarding.StationSplitsSheet
import com.cyrolio.design.component.CalloutCard
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.HeroCollectionViewData
import com.cyrolio.design.component.HeroCollectionCard
import com.cyrolio.design.component.LocalModalSheetState
import com.cyrolio.design.component.ModalSheetState
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.util.DpSavers.dpSaver
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull
import com.cyrolio.design.util.wrapInUiState
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.DisplayType
import com.cyrolio.domain.Event
import com.cyrolio.domain.EventDimension
import com.cyrolio.domain.TrackedComponentName
import com.cyrolio.domain.TrackedEntityType
import com.cyrolio.domain.TrackedScreen
import app.model.Station
import com.braze.models.cards.Card
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.errors.DialogSpec.AbstractDialog
import app.theme.AppTheme
import app.theme.RayoTheme

/**
 * Stateful entry point. It collects the view model's state with lifecycle awareness, so collection
 * runs only while the lifecycle is at least STARTED. It turns one-off signals (snackbar,
 * scroll-to-top, navigation, refresh, tooltip) into effects and passes everything else unchanged
 * to the private overload. Most user actions are wired straight to view model methods. Navigation
 * callbacks come from the caller, and the view model only triggers the collection and on-demand
 * episode routes through navigationEvent.
 */
@Composable
fun ForYouScreen(
    viewModel: ForYouViewModel = hiltViewModel(),
    bottomNavViewModel: ScrollToTopViewModel,
    tooltipState: TooltipState,
    snackbar: Snackbar?,
    navigateToOnAirEpisodePage: (episodeId: Int) -> Unit,
    navigateToOnDemandEpisodePage: (episodeId: Int) -> Unit,
    navigateToCollectionPage: (collectionId: Int) -> Unit,
    navigateToShowPage: (showId: Int) -> Unit,
    navigateToPodcastShowPage: (showId: Int) -> Unit,
    navigateToPodcastEpisodePage: (episodeId: Int) -> Unit,
    navigateToPremiumUpsell: () -> Unit,
    navigateToMyLibraryPage: () -> Unit,
    navigateToSettingsPage: () -> Unit,
    navigateToStationPreferencesPage: () -> Unit,
    navigateToBrazeDeeplink: (String) -> Unit,
    refreshContent: () -> Boolean,
) {
    TrackScreen(TrackedScreen.FOR_YOU_PAGE)
    val scrollState = rememberScrollState()
    // Shared with the bottom navigation. A value of ForYouTab means the user re-selected this tab
    // and the page should jump back to the top.
    val scrollToTop by bottomNavViewModel.scrollToTop.collectAsStateWithLifecycle()
    // This flow and the others collected with an explicit initial value start as false or null.
    // The premium button, callouts, tooltip and screen snackbar therefore stay hidden until the
    // view model emits.
    val showPremiumButton by viewModel.showPremiumButton.collectAsStateWithLifecycle(false)

    // Keyed on the snackbar instance, so a given snackbar is forwarded to the view model once per
    // change. A null snackbar is skipped. The view model then republishes it through its own
    // snackbar flow, which is what the layout actually shows.
    LaunchedEffect(snackbar) {
        snackbar?.let(viewModel::showSnackbar)
    }
    // Clearing the request after scrolling changes the key back. A later ForYouTab request then
    // counts as a new value and restarts this effect; a value that stayed ForYouTab would not
    // retrigger it. Any other tab value leaves the scroll position alone.
    LaunchedEffect(scrollToTop) {
        if (scrollToTop is ForYouTab) {
            scrollState.animateScrollTo(0)
            bottomNavViewModel.clearScrollToTop()
        }
    }
    // The effect is cancelled if the screen leaves composition first, so checkPririmexLaunch only
    // runs after 5000 ms spent continuously on this screen.
    LaunchedEffect(Unit) {
        delay(5000)
        viewModel.checkPririmexLaunch()
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Gives the view model the current lifecycle owner, and gives it again if composition supplies
    // a different owner.
    LaunchedEffect(lifecycleOwner) {
        viewModel.setTickerLifecycleOwner(lifecycleOwner)
    }
    val navigationEvent by viewModel.navigationEvent.collectAsStateWithLifecycle()
    val contentSections by viewModel.contentSections.collectAsStateWithLifecycle()
    val brazeCards by viewModel.brazeCards.collectAsStateWithLifecycle()
    val screenSnackbar by viewModel.snackbar.collectAsStateWithLifecycle(null)
    val screenStatus by viewModel.screenStatus.collectAsStateWithLifecycle()
    val showOnboardingCallout by viewModel.showOnboardingCallout.collectAsStateWithLifecycle(false)
    val showPostcodeSheet by viewModel.showPostcodeSheet.collectAsStateWithLifecycle()
    val splitsStation by viewModel.splitsStation.collectAsStateWithLifecycle()
    val showStationsCallout by viewModel.showStationsCallout.collectAsStateWithLifecycle(false)
    val shouldShowMyLibraryTooltip by viewModel.shouldShowMyLibraryTooltip.collectAsStateWithLifecycle(false)

    val modalSheetState = LocalModalSheetState.current
    // The effect reruns only when the tooltip flag changes, and the modal sheet state is read at
    // that moment. The tooltip is shown only when the flag is true and no modal sheet is visible;
    // in every other case it is dismissed.
    LaunchedEffect(shouldShowMyLibraryTooltip) {
        if (shouldShowMyLibraryTooltip && modalSheetState == ModalSheetState.HIDDEN) {
            tooltipState.show()
        } else {
            tooltipState.dismiss()
        }
    }
    // Only the Collection and OnDemandEpisode events are handled here. Each one navigates and then
    // calls resetNavigation, so the same event is not replayed when the screen recomposes or comes
    // back. Any other event value is ignored by this effect.
    LaunchedEffect(navigationEvent) {
        when (val event = navigationEvent) {
            is ForYouViewModel.NavigationEvent.Collection -> {
                navigateToCollectionPage(event.id)
                viewModel.resetNavigation()
            }
            is ForYouViewModel.NavigationEvent.OnDemandEpisode -> {
                navigateToOnDemandEpisodePage(event.id)
                viewModel.resetNavigation()
            }
            else -> Unit
        }
    }
    // Asked once per composition entry whether the content has to be reloaded.
    val shouldRefreshContent = remember { refreshContent() }
    // The key stays fixed for as long as the screen is composed. The fetch therefore runs at most
    // once per entry, and not at all when refreshContent returned false.
    LaunchedEffect(shouldRefreshContent) {
        if (shouldRefreshContent) {
            viewModel.fetchScreenContent()
        }
    }
    // The refresh request from the main screen is consumed as soon as it is read.
    val refreshState = LocalRefresh.current
    // refresh is a local copy taken before the flag is reset, so a true value still becomes the
    // effect key and triggers one fetch. Later recompositions read false, which restarts the
    // effect with nothing to do.
    val refresh = refreshState.shouldRefresh
    refreshState.shouldRefresh = false
    LaunchedEffect(refresh) {
        if (refresh) {
            viewModel.fetchScreenContent()
        }
    }

    // All state is passed down as plain values. The postcode sheet's refresh and the error retry
    // both go to fetchScreenContent.
    ForYouScreen(
        scrollState = scrollState,
        tooltipState = tooltipState,
        contentSections = contentSections,
        brazeCards = brazeCards,
        screenStatus = screenStatus,
        onRetry = viewModel::fetchScreenContent,
        navigateToOnAirEpisodePage = navigateToOnAirEpisodePage,
        navigateToOnDemandEpisodePage = navigateToOnDemandEpisodePage,
        navigateToCollectionPage = navigateToCollectionPage,
        navigateToShowPage = navigateToShowPage,
        navigateToPodcastShowPage = navigateToPodcastShowPage,
        navigateToPodcastEpisodePage = navigateToPodcastEpisodePage,
        navigateToPremiumUpsell = navigateToPremiumUpsell,
        navigateToMyLibraryPage = navigateToMyLibraryPage,
        navigateToSettingsPage = navigateToSettingsPage,
        navigateToStationPreferencesPage = navigateToStationPreferencesPage,
        navigateToBrazeDeeplink = navigateToBrazeDeeplink,
        showOnboardingCallout = showOnboardingCallout,
        onDoOnboarding = viewModel::redoOnboarding,
        onCalloutDismiss = viewModel::hideCallout,
        onAnalyticsReported = viewModel::trackAnalytics,
        hideEpisodeProgress = viewModel::hideEpisodeProgress,
        splitsStation = splitsStation,
        showPostcodeSheet = showPostcodeSheet,
        snackbar = screenSnackbar,
        showStationsCallout = showStationsCallout,
        showPremiumButton = showPremiumButton,
        refreshContent = viewModel::fetchScreenContent,
        togglePostcodeSheet = viewModel::togglePostcodeSheet,
        onStationSplitsSaved = viewModel::submitStationSplit,
        onStationSplitsSheetDismissed = viewModel::onSheetDismissed,
        onDismissMyLibraryTooltip = viewModel::dismissMyLibraryTooltip,
        onHeroCardDismiss = viewModel::onHeroCardDismiss,
    )
}

/**
 * Stateless layout. Content sits inside ContentWithTopAppBar, which also receives screenStatus and
 * onRetry. The two bottom sheets are siblings in the outer Box, drawn over the content whenever
 * their state asks for them. The section list drives the blocks in order, and a
 * FavouriteStationCarousel can be swapped for a callout when showStationsCallout is true.
 */
@Composable
private fun ForYouScreen(
    scrollState: ScrollState,
    tooltipState: TooltipState,
    contentSections: List<ForYouSection>,
    brazeCards: List<Card>,
    screenStatus: AbstractDialog?,
    onRetry: () -> Unit,
    navigateToOnAirEpisodePage: (episodeId: Int) -> Unit,
    navigateToOnDemandEpisodePage: (episodeId: Int) -> Unit,
    navigateToCollectionPage: (collectionId: Int) -> Unit,
    navigateToShowPage: (showId: Int) -> Unit,
    navigateToPodcastShowPage: (showId: Int) -> Unit,
    navigateToPodcastEpisodePage: (episodeId: Int) -> Unit,
    navigateToPremiumUpsell: () -> Unit,
    navigateToMyLibraryPage: () -> Unit,
    navigateToSettingsPage: () -> Unit,
    navigateToStationPreferencesPage: () -> Unit,
    navigateToBrazeDeeplink: (String) -> Unit,
    showOnboardingCallout: Boolean,
    onDoOnboarding: () -> Unit,
    onCalloutDismiss: () -> Unit,
    onAnalyticsReported: (AnalyticsEvent) -> Unit,
    hideEpisodeProgress: (episodeId: Int) -> Unit,
    splitsStation: Station?,
    showPostcodeSheet: Boolean,
    snackbar: Snackbar?,
    showStationsCallout: Boolean,
    showPremiumButton: Boolean,
    refreshContent: () -> Unit,
    togglePostcodeSheet: () -> Unit,
    onStationSplitsSaved: (station: Station, split: Station.Split) -> Unit,
    onStationSplitsSheetDismissed: (Boolean) -> Unit,
    onDismissMyLibraryTooltip: () -> Unit,
    onHeroCardDismiss: (String) -> Unit,
) {
    // Starts at 0.dp until the header is first measured. It is saved with dpSaver so the top bar
    // keeps the last measured height after recreation.
    var headerHeight by rememberSaveable(stateSaver = dpSaver) { mutableStateOf(0.dp) }
    // Needed to convert the header's measured pixel height into Dp.
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()

    Box {
        // The top bar gets the shared scroll state and the measured header height. The logo tap
        // launches an animated scroll to 0 in the composition's coroutine scope, because click
        // handlers cannot suspend. Tapping My Library dismisses the tooltip before navigating.
        ContentWithTopAppBar(
            topBar = {
                ForYouTopBar(
                    scrollState = scrollState,
                    headerHeight = headerHeight,
                    showPremiumButton = showPremiumButton,
                    tooltipState = tooltipState,
                    onLogoClick = { coroutineScope.launch { scrollState.animateScrollTo(0) } },
                    onPremiumClick = navigateToPremiumUpsell,
                    onSettingsClick = navigateToSettingsPage,
                    onMyLibraryClick = {
                        onDismissMyLibraryTooltip()
                        navigateToMyLibraryPage()
                    },
                    onAnalyticsReported = onAnalyticsReported,
                )
            },
            screenStatus = screenStatus,
            onRetry = onRetry,
        ) {
            // Scrolls with the same scrollState that the logo tap and the bottom-nav scroll-to-top
            // request animate back to 0.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
            ) {
                // Measures only the header (callout and Braze cards), not the sections. For
                // example, 420 px on a 2.625 density screen is stored as 160 dp. An empty header
                // measures 0, which also resets the height.
                Column(
                    modifier = Modifier.onSizeChanged { headerHeight = with(density) { it.height.toDp() } },
                ) {
                    if (showOnboardingCallout) {
                        OnboardingCallout(onDoOnboarding, onCalloutDismiss)
                    }
                    // Always composed. With no cards, the pager has zero pages.
                    BrazeContents(brazeCards, navigateToBrazeDeeplink, onAnalyticsReported, onHeroCardDismiss)
                }
                // blockIndex is the section's position in contentSections, counting every section
                // type. A FavouriteStationCarousel shown as a callout still takes up an index.
                contentSections.forEachIndexed { blockIndex, section ->
                    when (section) {
                        is ForYouSection.FavouriteStationCarousel -> if (showStationsCallout) {
                            // When the callout replaces the carousel, it shows the image of each
                            // loaded item. mapNotNull drops items that are still loading and items
                            // whose image is null. The carousel branch passes the station
                            // preferences route, while the generic branch below passes the premium
                            // upsell route instead.
                            FavouriteStationsCallout(section.carouselItems.mapNotNull { it.getDataOrNull()?.image }, navigateToStationPreferencesPage)
                        } else ForYouSectionContent(
                            section = section,
                            onScrollStart = { onAnalyticsReported(scrollStartEvent(blockIndex)) },
                            onAnalyticsReported = onAnalyticsReported,
                            onHeroCardDismiss = onHeroCardDismiss,
                            hideEpisodeProgress = hideEpisodeProgress,
                            navigateToCollectionPage = navigateToCollectionPage,
                            navigateToShowPage = navigateToShowPage,
                            navigateToPodcastShowPage = navigateToPodcastShowPage,
                            navigateToPodcastEpisodePage = navigateToPodcastEpisodePage,
                            navigateToOnDemandEpisodePage = navigateToOnDemandEpisodePage,
                            navigateToMyLibraryPage = navigateToMyLibraryPage,
                            navigateToStationPreferencesPage = navigateToStationPreferencesPage,
                        )
                        is ForYouSection.EpisodeGrid -> ForYouEpisodeGrid(
                            contentSections = section.episodes,
                            navigateToOnAirEpisodePage = { episode ->
                                episode.stationId?.let(navigateToOnAirEpisodePage)
                            },
                            navigateToOnDemandEpisodePage = { episode ->
                                onAnalyticsReported(
                                    gridCardTappedEvent(episode.playableId, blockIndex, TrackedEntityType.EPISODE)
                                )
                                navigateToOnDemandEpisodePage(episode.playableId)
                            },
                            onHeroCollectionClick = navigateToPremiumUpsell,
                        )
                        else -> ForYouSectionContent(
                            section = section,
                            onScrollStart = { onAnalyticsReported(scrollStartEvent(blockIndex)) },
                            onAnalyticsReported = onAnalyticsReported,
                            onHeroCardDismiss = onHeroCardDismiss,
                            hideEpisodeProgress = hideEpisodeProgress,
                            navigateToCollectionPage = navigateToCollectionPage,
                            navigateToShowPage = navigateToShowPage,
                            navigateToPodcastShowPage = navigateToPodcastShowPage,
                            navigateToPodcastEpisodePage = navigateToPodcastEpisodePage,
                            navigateToOnDemandEpisodePage = navigateToOnDemandEpisodePage,
                            navigateToMyLibraryPage = navigateToMyLibraryPage,
                            navigateToPremiumUpsell = navigateToPremiumUpsell,
                        )
                    }
                }
            }
            // Composed after the scrolling column inside the content area, so it is drawn on top
            // of the sections.
            snackbar?.let { ForYouSnackbar(it) }
        }
        // Confirming a postcode refetches the screen content and then closes the sheet. Dismissing
        // only closes it.
        if (showPostcodeSheet) {
            PostcodeSheet(
                onConfirm = {
                    refreshContent()
                    togglePostcodeSheet()
                },
                onDismiss = togglePostcodeSheet,
            )
        }
        // Shown whenever the view model exposes a station, and hidden once that value goes back to
        // null. The dismiss callback receives true when the sheet closed with a null result.
        // Entering a postcode opens the postcode sheet, which can appear together with this one.
        if (splitsStation != null) {
            StationSplitsSheet(
                station = splitsStation,
                onEnterPostcode = togglePostcodeSheet,
                onConfirm = { split -> onStationSplitsSaved(splitsStation, split) },
                showCancel = false,
                onDismiss = { onStationSplitsSheetDismissed(it == null) },
            )
        }
    }
}

/**
 * Sample data for the layout: an empty favourite-station carousel, which renders as normal section
 * content because showStationsCallout is false. It also has a grid with one on-demand cell, one
 * on-air cell and two LoadingState cells that render loading placeholders.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewForYouScreen(
    contentSections: List<ForYouSection> = listOf(
        ForYouSection.FavouriteStationCarousel(emptyList()),
        ForYouSection.EpisodeGrid(
            listOf(
                EpisodeItem.PlayableEpisode.OnDemandEpisode(
                    0, "", "", "The biggest hits, the biggest throwbacks with Alex",
                    "Released on 12th May 2024  |  3 hours", null, false, true, "listenagain", {}, {}, 3600L,
                    600L, "Pop", null, null
                ).wrapInUiState(),
                EpisodeItem.PlayableEpisode.OnAirEpisode(
                    1, "", "", "Sam & Robin  with a very long title across 3 lines", "01:00 - 10:00", null,
                    false, true, "station", {}, {}, 0, null
                ).wrapInUiState(),
                LoadingState,
                LoadingState,
            )
        ),
    ),
    showOnboardingCallout: Boolean = false,
    screenStatus: AbstractDialog? = null,
) {
    RayoTheme {
        ForYouScreen(
            scrollState = rememberScrollState(),
            tooltipState = rememberTooltipState(),
            contentSections = contentSections,
            brazeCards = emptyList(),
            screenStatus = screenStatus,
            onRetry = {},
            navigateToOnAirEpisodePage = {},
            navigateToOnDemandEpisodePage = {},
            navigateToCollectionPage = {},
            navigateToShowPage = {},
            navigateToPodcastShowPage = {},
            navigateToPodcastEpisodePage = {},
            navigateToPremiumUpsell = {},
            navigateToMyLibraryPage = {},
            navigateToSettingsPage = {},
            navigateToStationPreferencesPage = {},
            navigateToBrazeDeeplink = {},
            showOnboardingCallout = showOnboardingCallout,
            onDoOnboarding = {},
            onCalloutDismiss = {},
            onAnalyticsReported = {},
            hideEpisodeProgress = {},
            splitsStation = null,
            showPostcodeSheet = false,
            snackbar = null,
            showStationsCallout = false,
            showPremiumButton = false,
            refreshContent = {},
            togglePostcodeSheet = {},
            onStationSplitsSaved = { _, _ -> },
            onStationSplitsSheetDismissed = {},
            onDismissMyLibraryTooltip = {},
            onHeroCardDismiss = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewForYouScreenWithCallout() {
    // Same sample content with the onboarding callout added to the header.
    PreviewForYouScreen(showOnboardingCallout = true)
}

/**
 * One page per Braze card, each page filling the width left over after the horizontal padding. The
 * fling snaps at most one page per gesture. Swiping is turned off when there are zero cards or one
 * card.
 */
@Composable
private fun BrazeContents(
    banners: List<Card>,
    onDeeplink: (String) -> Unit,
    onAnalyticsReported: (AnalyticsEvent) -> Unit,
    onDismiss: (String) -> Unit = {},
) {
    val spacing = AppTheme.spacing
    val horizontalSpacing = orTabletHorizontalSpacing(spacing.large)
    // The page count is read from the banners list through a lambda rather than fixed as a number.
    val pagerState = rememberPagerState(pageCount = { banners.size })

    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(
            start = horizontalSpacing, end = horizontalSpacing
        ),
        pageSize = PageSize.Fill,
        pageSpacing = orWideScreen(spacing.small, spacing.large),
        flingBehavior = PagerDefaults.flingBehavior(
            state = pagerState, pagerSnapDistance = PagerSnapDistance.atMost(1)
        ),
        userScrollEnabled = banners.size > 1,
    ) { page ->
        BrazeContentCard(
            card = banners[page],
            pagerState = pagerState,
            onDeeplink = onDeeplink,
            onAnalyticsReported = onAnalyticsReported,
            onDismiss = onDismiss,
        )
    }
}

/**
 * Tap event for a grid card. For example, episode 42 in the third section is reported as entity 42
 * with type EPISODE and component CollectionBlock(2, GRID), because blockIndex is zero-based.
 */
private fun gridCardTappedEvent(entityId: Int, blockIndex: Int, type: TrackedEntityType): AnalyticsEvent =
    AnalyticsEvent(
        Event.TAP_COMPONENT,
        listOf(
            EventDimension.EntityID(entityId),
            EventDimension.EntityType(type),
            EventDimension.ComponentInteractionName(TrackedComponentName.CollectionBlock(blockIndex, DisplayType.GRID)),
        ),
    )

/**
 * The display type is always GRID here, whatever kind of section blockIndex points to. This screen
 * calls it from the onScrollStart of every non-grid section.
 */
internal fun scrollStartEvent(blockIndex: Int): AnalyticsEvent =
    AnalyticsEvent(
        Event.SCROLL,
        listOf(EventDimension.ComponentInteractionName(TrackedComponentName.CollectionBlock(blockIndex, DisplayType.GRID))),
    )

/**
 * Local wrapper that adds centring, wide-screen padding and a fixed spacer below the callout. Its
 * name matches the design-system component, but its parameter list differs.
 */
@Composable
private fun CalloutCard(
    title: String,
    textActionButton: String,
    images: List<String>,
    onActionButtonClick: () -> Unit,
    displayDismissButton: Boolean,
    onDismiss: () -> Unit
) {
    Column {
        val spacing = AppTheme.spacing
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Resolves to the imported design-system CalloutCard, not this private wrapper,
            // because the arguments include modifier, info and items, which the wrapper does not
            // declare. The info text is always empty.
            CalloutCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = orWideScreen(spacing.large, spacing.huge)),
                title = title,
                info = "",
                actionButtonText = textActionButton,
                actionButtonOnClick = onActionButtonClick,
                dismissable = displayDismissButton,
                onDismiss = onDismiss,
                items = images,
            )
        }
        // Gap below the callout: medium spacing normally, extraLarge on wide screens.
        Spacer(modifier = Modifier.height(orWideScreen(spacing.medium, spacing.extraLarge)))
    }
}

/**
 * Not dismissable: it stays in place of the carousel for as long as showStationsCallout is true.
 * Its action opens station preferences.
 */
@Composable
private fun FavouriteStationsCallout(
    favouriteStations: List<String>,
    onActionButtonClick: () -> Unit
) {
    val calloutTitle = stringResource(id = R.string.for_you_stations_callout_title)
    val buttonText = stringResource(id = R.string.for_you_stations_callout_action)

    CalloutCard(
        title = calloutTitle,
        textActionButton = buttonText,
        images = favouriteStations,
        onActionButtonClick = onActionButtonClick,
        displayDismissButton = false,
        onDismiss = {},
    )
}

/**
 * Lays the grid out as rows of equal-weight cells, each 278 dp high and aligned to the bottom of
 * the row. Rows hold two cells on very wide screens and one cell otherwise.
 */
@Composable
private fun ForYouEpisodeGrid(
    contentSections: List<UiState<EpisodeItem>>,
    navigateToOnAirEpisodePage: (EpisodeItem.PlayableEpisode.OnAirEpisode) -> Unit,
    navigateToOnDemandEpisodePage: (EpisodeItem.PlayableEpisode.OnDemandEpisode) -> Unit,
    onHeroCollectionClick: () -> Unit
) {
    val veryWideScreen = LocalConfiguration.current.isVeryWideScreen
    val height = 278.dp
    val spacing = AppTheme.spacing

    Column(
        modifier = Modifier.padding(horizontal = orWideScreen(spacing.large, spacing.huge)),
        verticalArrangement = Arrangement.spacedBy(spacing.extraLarge)
    ) {
        // For example, five items on a very wide screen give rows of sizes 2, 2 and 1. On other
        // screens they give five single-item rows.
        val contentItems = contentSections.chunked(if (veryWideScreen) 2 else 1)
        contentItems.forEach { rowItems ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.large),
                verticalAlignment = Alignment.Bottom,
            ) {
                rowItems.forEach { sectionContent ->
                    Box(modifier = Modifier.weight(1f)) {
                        ForYouGridCell(
                            sectionContent = sectionContent,
                            height = height,
                            navigateToOnAirEpisodePage = navigateToOnAirEpisodePage,
                            navigateToOnDemandEpisodePage = navigateToOnDemandEpisodePage,
                            onHeroCollectionClick = onHeroCollectionClick
                        )
                    }
                }

                // Only the last row can hold a single item. The weighted spacer takes the second
                // half of that row, so the lone cell keeps the same half width as the cells above
                // it instead of stretching across the row.
                if (veryWideScreen && rowItems.size % 2 == 1) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    )
                }
            }
        }
    }
}

@Composable
private fun ForYouGridCell(
    sectionContent: UiState<EpisodeItem>,
    height: Dp,
    navigateToOnAirEpisodePage: (EpisodeItem.PlayableEpisode.OnAirEpisode) -> Unit,
    navigateToOnDemandEpisodePage: (EpisodeItem.PlayableEpisode.OnDemandEpisode) -> Unit,
    onHeroCollectionClick: () -> Unit
) {
    // getDataOrNull returns null for a LoadingState entry, and any null or unhandled item falls
    // through to the loading placeholder.
    when (val data = sectionContent.getDataOrNull()) {
        is EpisodeItem.CollectionEpisode -> {
            // A CollectionEpisode's content is treated as a hero collection state, which may
            // itself still be loading.
            @Suppress("UNCHECKED_CAST") val collection = data.content as UiState<HeroCollectionViewData>
            // The tag falls back to an empty string when it is null. The tap uses the collection's
            // own onSelect once it has loaded and set one; otherwise it calls
            // onHeroCollectionClick, which this screen wires to the premium upsell.
            HeroCollectionCard(
                collection,
                Modifier.height(height),
                data.tagName.orEmpty(),
                "",
                collection.getDataOrNull()?.onSelect ?: onHeroCollectionClick
            )
        }
        is EpisodeItem.PlayableEpisode.OnAirEpisode -> {
            // The on-air route needs a station id. If the episode's stationId is null, the grid's
            // callback does nothing on tap.
            ForYouEpisodeCard(data, Modifier.height(height)) { navigateToOnAirEpisodePage(data) }
        }
        is EpisodeItem.PlayableEpisode.OnDemandEpisode -> {
            // The caller's callback reports the grid-tap analytics event before it navigates to
            // the on-demand episode.
            ForYouEpisodeCard(data, Modifier.height(height)) { navigateToOnDemandEpisodePage(data) }
        }
        else -> {
            ForYouEpisodeLoading()
        }
    }
}

/**
 * Dismissable callout with no images. Its action calls the view model's redoOnboarding, and its
 * dismiss calls hideCallout, which drives showOnboardingCallout.
 */
@Composable
private fun OnboardingCallout(
    onDoOnboarding: () -> Unit,
    onCalloutDismiss: () -> Unit
) {
    val calloutTitle = stringResource(id = R.string.for_you_prefs_callout_title)
    val buttonText = stringResource(id = R.string.for_you_prefs_callout_action)

    CalloutCard(
        title = calloutTitle,
        textActionButton = buttonText,
        images = emptyList(),
        onActionButtonClick = onDoOnboarding,
        displayDismissButton = true,
        onDismiss = onCalloutDismiss,
    )
}
