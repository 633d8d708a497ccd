/*
 * Turns the On Air view model's flows into screen state and draws the tab: the title bar, then
 * either a full-screen error or the station list. OnAirScreen collects each flow with
 * lifecycle-aware collection and passes the values and view-model method references to
 * OnAirContent, which keeps only UI state of its own. The list state is shared by three things:
 * the bottom-nav scroll-to-top effect, the title-bar tap and the content. A saved peek height is
 * written by the hero and read by the top bar. A remembered station id decides when a hero change
 * counts as a scroll for analytics.
 */
@file:JvmName("OnAirScreenKt")

package com.cyrolio.audio.ui.onair

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch

import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.navigation.OnAirTab
import com.cyrolio.audio.ui.navigation.ScrollToTopViewModel
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.util.DpSavers
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.Event
import com.cyrolio.domain.EventDimension
import com.cyrolio.domain.StationHeroSwitcher
import com.cyrolio.domain.TrackedComponentName
import com.cyrolio.domain.TrackedScreen
import app.model.Station

import app.errors.DialogSpec
import app.errors.ErrorScreen
import app.theme.AppTheme
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.TopAppBar

/**
 * Flows collected with an initial value start from empty lists, LoadingState, null or false until
 * they emit. The others are read through collectAsStateWithLifecycle() with no argument.
 */
@Composable
fun OnAirScreen(
    model: OnAirViewModel = hiltViewModel(),
    bottomNavViewModel: ScrollToTopViewModel,
    navigateToPremiumUpsell: () -> Unit,
) {
    TrackScreen(TrackedScreen.ON_AIR_PAGE)

    // Created here so the scroll-to-top effect below and the list drawn by OnAirContent move the
    // same list.
    val listState = rememberLazyListState()
    val scrollToTopEvent by bottomNavViewModel.scrollToTop.collectAsStateWithLifecycle()
    // Keyed on the event, so a new value cancels a running scroll and restarts the effect.
    // clearScrollToTop only runs after animateScrollToItem returns, so an interrupted scroll
    // leaves the event uncleared.
    LaunchedEffect(scrollToTopEvent) {
        if (scrollToTopEvent is OnAirTab) {
            listState.animateScrollToItem(index = 0)
            bottomNavViewModel.clearScrollToTop()
        }
    }

    val stations by model.stations.collectAsStateWithLifecycle(emptyList())
    val lockedStations by model.lockedStations.collectAsStateWithLifecycle(emptyList())
    val fourMatchForMum by model.pillarStations.collectAsStateWithLifecycle(LoadingState)
    val nowPlayingInfo by model.nowPlayingInfo.collectAsStateWithLifecycle(LoadingState)
    val nowPlayingId by model.currentPlayingId.collectAsStateWithLifecycle(null)
    val playbackState by model.playbackState.collectAsStateWithLifecycle(null)
    val isPlaying by model.isPlaying.collectAsStateWithLifecycle(false)

    val genreTags by model.genreTags.collectAsStateWithLifecycle(LoadingState)
    val showGenreTagsModal by model.showTagsModal.collectAsStateWithLifecycle()
    val stationWithSplitState by model.stationWithSplitClicked.collectAsStateWithLifecycle()
    val showEnterPostcodeModal by model.showEnterPostcodeModal.collectAsStateWithLifecycle()

    val selectedGenreTags by model.selectedGenreTags.collectAsStateWithLifecycle()
    val updatedGenreTags by model.updatedGenreTags.collectAsStateWithLifecycle()
    val selectedGenreTagsResults by model.selectedGenreTagsResults.collectAsStateWithLifecycle()

    // Stays null until the view model emits a progress value.
    val progress by model.currentProgress.collectAsStateWithLifecycle(null)

    // Any DialogSpec may arrive here, but OnAirContent only shows a full-screen error for
    // DialogSpec.AbstractDialog values.
    val error by model.error.collectAsStateWithLifecycle()
    val snackbarMessage by model.snackbar.collectAsStateWithLifecycle()

    OnAirContent(
        listState = listState,
        stations = stations,
        lockedStations = lockedStations,
        pillarStations = fourMatchForMum,
        genreTags = genreTags,
        nowPlayingId = nowPlayingId,
        selectedGenreTagsResults = selectedGenreTagsResults,
        selectedGenreTags = selectedGenreTags,
        updatedGenreTags = updatedGenreTags,
        playbackState = playbackState,
        isPlaying = isPlaying,
        showTagsModal = showGenreTagsModal,
        stationWithSplit = stationWithSplitState,
        showEnterPostcode = showEnterPostcodeModal,
        error = error,
        nowPlayingInfo = nowPlayingInfo,
        currentProgress = progress,
        onTagClicked = model::onTagClicked,
        toggleTagsModal = model::toggleTagsModalVisibility,
        onStationSplitDismissed = model::onStationSplitModalDismissed,
        onStationSplitConfirmed = model::onStationSplitModalConfirmed,
        onEnterPostcodeClicked = model::onEnterPostcodeClicked,
        onEnterPostcodeDismissed = model::onEnterPostcodeModalDismissed,
        navigateToPremiumUpsell = navigateToPremiumUpsell,
        onHeroStationChanged = model::setCurrentHeroStation,
        playHeroStation = model::playHeroStation,
        playCurrent = model::playCurrent,
        onClearFilter = model::onClearFilter,
        playStation = model::playStation,
        stop = model::stop,
        retry = model::retry,
        updatePreferences = model::updatePreferences,
        trackAnalytics = model::trackAnalytics,
        snackbar = snackbarMessage,
    )
}

/**
 * Stateless apart from the remembered peek height, hero station id and coroutine scope, so it can
 * run with plain values and lambdas.
 */
@Composable
fun OnAirContent(
    listState: LazyListState,
    stations: List<Station>,
    lockedStations: List<Station>,
    pillarStations: UiState<List<HeroStationSwitcherStation>>,
    genreTags: UiState<*>,
    nowPlayingId: Int?,
    selectedGenreTagsResults: Int,
    selectedGenreTags: Set<*>,
    updatedGenreTags: Set<*>,
    playbackState: PlayerController.PlaybackState?,
    isPlaying: Boolean,
    showTagsModal: Boolean,
    stationWithSplit: Station?,
    showEnterPostcode: Boolean,
    error: DialogSpec?,
    nowPlayingInfo: UiState<HeroStationNowPlaying>,
    currentProgress: Float?,
    onTagClicked: (Int) -> Unit,
    toggleTagsModal: () -> Unit,
    onStationSplitDismissed: (Boolean) -> Unit,
    onStationSplitConfirmed: (Station.Split) -> Unit,
    onEnterPostcodeClicked: () -> Unit,
    onEnterPostcodeDismissed: () -> Unit,
    navigateToPremiumUpsell: () -> Unit,
    onHeroStationChanged: (HeroStationSwitcherStation) -> Unit,
    playHeroStation: (HeroStationSwitcherStation) -> Unit,
    playCurrent: () -> Unit,
    onClearFilter: () -> Unit,
    playStation: (Station, TrackedComponentName) -> Unit,
    stop: () -> Unit,
    retry: () -> Unit,
    updatePreferences: () -> Unit,
    trackAnalytics: (AnalyticsEvent) -> Unit,
    snackbar: Snackbar?,
) {
    // Derived once per composition and passed down alongside the full set, so the list does not
    // test the set again.
    val hasSelectedTags = selectedGenreTags.isNotEmpty()
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()

    // Dp is stored through DpSavers.dpSaver so the height survives recreation. It starts at 22.dp
    // until the hero reports how far it has scrolled up. The top bar and the list both read this
    // value, so they stay in step.
    val itemPeekHeight = rememberSaveable(stateSaver = DpSavers.dpSaver) { mutableStateOf(22.dp) }
    // Holds the id of the last hero station handled, not a list index; -1 means none yet. It uses
    // remember, not rememberSaveable, so after recreation the first hero seen again is not
    // reported as a scroll.
    val currentHeroIndex = remember { mutableIntStateOf(-1) }
    // Recreated only when the hero-change or analytics callbacks change
    val onSwipe = remember(onHeroStationChanged, trackAnalytics) {
        // currentHeroIndex needs no key: remember keeps the same MutableIntState object, and the
        // lambda reads its current value on each call.
        onHeroSwipe(
            trackAnalytics = trackAnalytics,
            currentHeroIndex = currentHeroIndex,
            onHeroStationChanged = onHeroStationChanged,
        )
    }

    // The content lambda gets the scaffold padding, but only its top value is passed on, either to
    // ErrorScreen or to the function that OnAirScreenContent2 returns.
    ContentWithTopAppBar(
        topAppBar = {
            OnAirTopBarContent(
                listState = listState,
                headingHeight = itemPeekHeight.value,
                onScrollToTop = {
                    coroutineScope.launch {
                        // Launched in the composition's scope because animateScrollToItem
                        // suspends; a second tap during a scroll starts another launch.
                        listState.animateScrollToItem(index = 0)
                    }
                },
            )
        },
    ) { padding ->
        // A full-screen error replaces the list; its retry button reloads.
        val fullScreenError = error as? DialogSpec.AbstractDialog
        // headingHeight flows down and the hero writes its scroll offset back into it.
        if (fullScreenError != null) ErrorScreen(fullScreenError, padding.calculateTopPadding(), retry)
        else OnAirScreenContent2(
            listState = listState,
            stations = stations,
            lockedStations = lockedStations,
            headingHeight = itemPeekHeight,
            density = density,
            playbackState = playbackState,
            pillarStations = pillarStations,
            nowPlayingInfo = nowPlayingInfo,
            nowPlayingId = nowPlayingId,
            currentProgress = currentProgress,
            onSwipe = onSwipe,
            onItemClick = playHeroStation,
            onPlayHeroStation = playCurrent,
            onStopHeroStation = stop,
            updatedGenreTags = updatedGenreTags,
            navigateToPremiumUpsell = navigateToPremiumUpsell,
            selectedGenreTags = selectedGenreTags,
            onClearFilter = onClearFilter,
            playStation = playStation,
            hasSelectedTags = hasSelectedTags,
            onEnterPostcodeDismissed = onEnterPostcodeDismissed,
            snackbar = snackbar,
            showEnterPostcode = showEnterPostcode,
            onEnterPostcodeClicked = onEnterPostcodeClicked,
            stationWithSplit = stationWithSplit,
            showTagsModal = showTagsModal,
            selectedGenreTagsResults = selectedGenreTagsResults,
            genreTags = genreTags,
            onTagClicked = onTagClicked,
            updatePreferences = updatePreferences,
            isPlaying = isPlaying,
            toggleTagsModal = toggleTagsModal,
            onStationSplitConfirmed = onStationSplitConfirmed,
            onStationSplitDismissed = onStationSplitDismissed,
        )(padding.calculateTopPadding())
    }
}

/**
 * Swipes on the hero switcher: a scroll event for a new station after the first, then the hero
 * station change.
 */
private fun onHeroSwipe(
    trackAnalytics: (AnalyticsEvent) -> Unit,
    currentHeroIndex: MutableIntState,
    onHeroStationChanged: (HeroStationSwitcherStation) -> Unit,
): (HeroStationSwitcherStation) -> Unit = { switcher ->
    if (currentHeroIndex.intValue != switcher.station.id) {
        // While the stored id is -1 the first selection is not reported as a scroll.
        if (currentHeroIndex.intValue != -1) {
            // Example: stored id -1, swipe to station 7: no event, id becomes 7. Swipe to 7 again:
            // nothing happens. Swipe to 9: SCROLL is tracked, then id becomes 9.
            trackAnalytics(AnalyticsEvent(Event.SCROLL, listOf(EventDimension.ComponentInteractionName(StationHeroSwitcher))))
        }
        // The id is stored before the callback runs, so a repeat report for the same station
        // during that callback is ignored.
        currentHeroIndex.intValue = switcher.station.id
        onHeroStationChanged(switcher)
    }
}

/**
 * Top bar of the On Air tab (the composable the lowered OnAirTopBarContent.java stands for): the
 * title, filled in as the hero scrolls away; a title tap scrolls the list to the top.
 */
@Composable
private fun OnAirTopBarContent(
    listState: LazyListState,
    headingHeight: Dp,
    onScrollToTop: () -> Unit,
) {
    // The bar fills in with the list's scroll (or the hero's reported offset); past the hero it
    // stays filled.
    val scrolled = with(LocalDensity.current) { listState.firstVisibleItemScrollOffset.toDp() }
    // Once the hero item has scrolled off, the bar uses the fixed 200.dp. Otherwise it takes the
    // larger of the hero's reported height and the pixel offset converted to dp. Example: index 0,
    // 40 px offset at density 2 gives 20.dp, and with a headingHeight of 22.dp the bar is 22.dp.
    val height = if (listState.firstVisibleItemIndex > 0) 200.dp else maxOf(headingHeight, scrolled)
    // The dark-background flag is the inverse of the theme's isLight, so the bar follows light and
    // dark themes.
    TopAppBar(
        title = stringResource(StringRes.on_air_title),
        isCentered = true,
        isDarkBackground = !AppTheme.colors.isLight,
        height = height,
        onNavigationClick = onScrollToTop,
    )
}
