/*
 * Renders the episode page for on-air and on-demand episodes. Each of the two entry composables
 * collects its view model's flows with lifecycle awareness and maps them onto the single stateless
 * EpisodeScreenContent. Where its kind of episode lacks a feature, it passes fixed values or no-op
 * lambdas instead. EpisodeScreenContent lays out a scrollable body under a top app bar, and a Box
 * stacks a snackbar, a postcode sheet, a station-split sheet and an alert over it. Errors take two
 * paths: a DialogSpec.AbstractDialog replaces the body with a full-screen error, while a
 * DialogSpec.AlertDialog is shown over the page. The three previews call the same content with
 * fixed data.
 */
@file:JvmName("EpisodeScreenKt")

package com.cyrolio.audio.ui.episode

import adaptive.isLandscape
import adaptive.orTabletHorizontalSpacing
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.onboarding.PostcodeSheet
import com.cyrolio.audio.ui.onboarding.StationSplitsSheet
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.FeedbackSnackbar
import com.cyrolio.design.component.PlaybackProgress.NotPlayed
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.util.wrapInUiState
import com.cyrolio.domain.TrackedScreen
import app.model.Station
import app.episode.Episode
import app.episode.EpisodeTrackListItemData
import app.episode.OnAirEpisode
import app.episode.OnDemandEpisode
import app.errors.DialogSpec
import app.errors.ErrorScreen
import app.resource.StringIds
import androidx.compose.ui.res.stringResource
import com.cyrolio.design.component.RayoAlertDialog
import java.time.Instant
import kotlinx.coroutines.launch
import app.theme.AppTheme

/**
 * Wires the on-air view model, sending user actions straight to model methods. The station-split
 * and postcode flows are live here, unlike on the on-demand screen. onReportRefresh is called back
 * whenever a new success snackbar arrives.
 */
@Composable
fun EpisodeOnAirScreen(
    model: EpisodeOnAirViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    navigateToShowPage: (showId: String) -> Unit,
    navigateToPremiumUpsell: () -> Unit,
    onReportRefresh: () -> Unit,
) {
    // Collected without an initial value, so error, postcodeSheetShowing, selectedStation and
    // isDescriptionExpanded must be StateFlows. The other flows are seeded explicitly.
    val errorDialogSpec by model.error.collectAsStateWithLifecycle()
    // Seeded with true, so the first frames render as loading until the flow emits. This value
    // travels as showPlayer and ends up as EpisodeContent's isLoading.
    val isLoading by model.isEpisodeLoading.collectAsStateWithLifecycle(initialValue = true)
    val isNowPlayingLoading by model.isShowLoading.collectAsStateWithLifecycle(initialValue = true)
    val isStationImageLoading by model.isStationImageLoading.collectAsStateWithLifecycle(initialValue = true)
    // Null until the first emission. While it is null the top bar gets no title and the show link
    // does nothing.
    val episode by model.episodeData.collectAsStateWithLifecycle(initialValue = null)
    // A plain property read during composition, not a collected flow. It reaches EpisodeContent as
    // showTracks by way of the showComments parameter.
    val isDownloadFeatureActive = model.isTracklistEnabled
    val snackbar by model.snackbar.collectAsStateWithLifecycle(initialValue = null)
    // A successful report refreshes the caller
    LaunchedEffect(snackbar) {
        // The effect is keyed on the snackbar value, so it restarts only when that value changes;
        // a Success equal to the previous one does not call onReportRefresh a second time. Other
        // snackbar kinds are still displayed but trigger nothing here.
        if (snackbar is Snackbar.Success) {
            onReportRefresh()
        }
    }
    val isMiniPlayerDisplayed by model.isMiniPlayerVisible.collectAsStateWithLifecycle(initialValue = false)
    val isPostcodeSheetVisible by model.postcodeSheetShowing.collectAsStateWithLifecycle()
    // A non-null station makes EpisodeScreenContent show the station-split sheet. Confirming that
    // sheet hands this station and the chosen split to submitStationSplit.
    val pendingStation by model.selectedStation.collectAsStateWithLifecycle()
    val isExpanded by model.isDescriptionExpanded.collectAsStateWithLifecycle()

    // For on-air episodes showSave is false, the saved state is fixed at None and the save click
    // does nothing. The snackbar's dismiss action is also a no-op. onRefresh is model::retry, so
    // both the expired-episode action and postcode confirmation retry loading.
    EpisodeScreenContent(
        dialog = errorDialogSpec,
        showPlayer = isLoading,
        showDownload = isNowPlayingLoading,
        showShare = isStationImageLoading,
        showSave = false,
        showFollow = false,
        showComments = isDownloadFeatureActive,
        episode = episode,
        onPlayClick = model::onPlayButtonClick,
        savedItemState = SavedItemState.None,
        onSaveClick = {},
        navigateBack = navigateBack,
        navigateToShowPage = navigateToShowPage,
        navigateToPremiumUpsell = navigateToPremiumUpsell,
        onRefresh = model::retry,
        isExpanded = isExpanded,
        onToggleExpanded = model::toggleIsExpanded,
        station = pendingStation,
        showPostcodeSheet = isPostcodeSheetVisible,
        snackbar = snackbar,
        onSnackbarAction = {},
        isMiniPlayerDisplayed = isMiniPlayerDisplayed,
        onTogglePostcodeSheet = model::togglePostcodeSheet,
        onSubmitStationSplit = model::submitStationSplit,
        onSheetDismissed = model::onSheetDismissed,
        onRetry = model::retry,
    )
}

/**
 * Wires the on-demand view model, adding saving and a snackbar route to My Library.
 * showPostcodeSheet is fixed at false and station at null, so neither sheet can appear on this
 * screen.
 */
@Composable
fun EpisodeOnDemandScreen(
    model: EpisodeOnDemandViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    navigateToShowPage: (showId: String) -> Unit,
    navigateToPremiumUpsell: () -> Unit,
    navigateToMyLibrary: () -> Unit,
) {
    val errorDialogSpec by model.error.collectAsStateWithLifecycle()
    val isLoading by model.isEpisodeLoading.collectAsStateWithLifecycle(initialValue = true)
    val isNowPlaingLoading by model.isShowLoading.collectAsStateWithLifecycle(initialValue = true)
    val isStationImageLoading by model.isStationImageLoading.collectAsStateWithLifecycle(initialValue = true)
    val episode by model.episodeData.collectAsStateWithLifecycle(initialValue = null)
    val isDownloadFeatureActive = model.isTracklistEnabled
    // Collected without an initial value, so savedEpisodeState is a StateFlow. Its value goes to
    // the top bar together with onSaveClick.
    val savedItemState by model.savedEpisodeState.collectAsStateWithLifecycle()
    // No effect watches this snackbar, so unlike the on-air screen a success does not call back to
    // the caller.
    val snackbar by model.snackbar.collectAsStateWithLifecycle()
    val isMiniPlayerDisplayed by model.isMiniPlayerVisible.collectAsStateWithLifecycle(initialValue = false)
    val isExpanded by model.isDescriptionExpanded.collectAsStateWithLifecycle(initialValue = false)

    // onRefresh is a no-op here, so the expired-episode action does nothing. That action only
    // matters once the resume effect hides the play button, which it never does for an
    // OnDemandEpisode. On snackbar dismiss, analytics are sent before navigating to My Library.
    EpisodeScreenContent(
        dialog = errorDialogSpec,
        showPlayer = isLoading,
        showDownload = isNowPlaingLoading,
        showShare = isStationImageLoading,
        showSave = true,
        showFollow = false,
        showComments = isDownloadFeatureActive,
        episode = episode,
        onPlayClick = model::onPlayButtonClick,
        savedItemState = savedItemState,
        onSaveClick = { model.onSaveButtonClick() },
        navigateBack = navigateBack,
        navigateToShowPage = navigateToShowPage,
        navigateToPremiumUpsell = navigateToPremiumUpsell,
        onRefresh = {},
        isExpanded = isExpanded,
        onToggleExpanded = model::toggleIsExpanded,
        station = null,
        showPostcodeSheet = false,
        snackbar = snackbar,
        onSnackbarAction = {
            model.sendViewLibraryAnalytics()
            navigateToMyLibrary()
        },
        isMiniPlayerDisplayed = isMiniPlayerDisplayed,
        onTogglePostcodeSheet = {},
        onSubmitStationSplit = { _, _ -> },
        onSheetDismissed = {},
        onRetry = model::retry,
    )
}

/**
 * Previews the page before data arrives: episode is null and showPlayer, showDownload and
 * showShare are all true.
 */
@Preview
@Composable
fun EpisodeScreenLoadingPreview() {
    val state = SavedItemState.None
    EpisodeScreenContent(
        dialog = null,
        showPlayer = true,
        showDownload = true,
        showShare = true,
        showSave = true,
        showFollow = false,
        showComments = false,
        episode = null,
        onPlayClick = {},
        savedItemState = state,
        onSaveClick = {},
        navigateBack = {},
        navigateToShowPage = {},
        navigateToPremiumUpsell = {},
        onRefresh = {},
        isExpanded = false,
        onToggleExpanded = {},
        station = null,
        showPostcodeSheet = false,
        snackbar = null,
        onSnackbarAction = {},
        isMiniPlayerDisplayed = false,
        onTogglePostcodeSheet = {},
        onSubmitStationSplit = { _, _ -> },
        onSheetDismissed = {},
        onRetry = {},
    )
}

@Preview
@Composable
fun EpisodeScreenOnAirPreview() {
    // Both Instant values are Instant.now(), so the sample is built fresh on each preview render.
    // The two track rows differ only in their final Boolean.
    val onAirEpisode = OnAirEpisode(
        3600L,
        "https://icatcare.org/app/uploads/2018/07/Thinking-of-getting-a-cat.png",
        "Some cool episode",
        "Some cool description of a cool episode",
        null,
        1,
        "https://icatcare.org/app/uploads/2018/07/Thinking-of-getting-a-cat.png",
        "https://icatcare.org/app/uploads/2018/07/Thinking-of-getting-a-cat.png",
        true,
        false,
        false,
        listOf(
            EpisodeTrackListItemData("History", "Joel Corry, Becky Hill", "", 600L, true).wrapInUiState(),
            EpisodeTrackListItemData("History", "Joel Corry, Becky Hill", "", 600L, false).wrapInUiState(),
        ).wrapInUiState(),
        "10 am - 11 am",
        Instant.now(),
        Instant.now(),
    )
    val state = SavedItemState.None
    // All loading flags are false, so the on-air sample renders as loaded data.
    EpisodeScreenContent(
        dialog = null,
        showPlayer = false,
        showDownload = false,
        showShare = false,
        showSave = true,
        showFollow = true,
        showComments = false,
        episode = onAirEpisode,
        onPlayClick = {},
        savedItemState = state,
        onSaveClick = {},
        navigateBack = {},
        navigateToShowPage = {},
        navigateToPremiumUpsell = {},
        onRefresh = {},
        isExpanded = false,
        onToggleExpanded = {},
        station = null,
        showPostcodeSheet = false,
        snackbar = null,
        onSnackbarAction = {},
        isMiniPlayerDisplayed = false,
        onTogglePostcodeSheet = {},
        onSubmitStationSplit = { _, _ -> },
        onSheetDismissed = {},
        onRetry = {},
    )
}

@Preview
@Composable
fun EpisodeScreenOnDemandPreview() {
    // The on-demand sample passes SavedItemState.Unsaved, so the top bar gets a save state other
    // than None.
    EpisodeScreenContent(
        dialog = null,
        showPlayer = false,
        showDownload = false,
        showShare = false,
        showSave = false,
        showFollow = true,
        showComments = false,
        episode = OnDemandEpisode(
            7200L,
            "https://icatcare.org/app/uploads/2018/07/Thinking-of-getting-a-cat.png",
            "Some cool episode",
            "Some cool description of a cool episode",
            null,
            1,
            "https://icatcare.org/app/uploads/2018/07/Thinking-of-getting-a-cat.png",
            "https://icatcare.org/app/uploads/2018/07/Thinking-of-getting-a-cat.png",
            true,
            true,
            true,
            listOf(
                EpisodeTrackListItemData("History", "Joel Corry, Becky Hill", "", 600L, true).wrapInUiState(),
                EpisodeTrackListItemData("History", "Joel Corry, Becky Hill", "", 600L, false).wrapInUiState(),
            ).wrapInUiState(),
            "mon 10 july",
            20,
            NotPlayed,
        ),
        onPlayClick = {},
        savedItemState = SavedItemState.Unsaved,
        onSaveClick = {},
        navigateBack = {},
        navigateToShowPage = {},
        navigateToPremiumUpsell = {},
        onRefresh = {},
        isExpanded = false,
        onToggleExpanded = {},
        station = null,
        showPostcodeSheet = false,
        snackbar = null,
        onSnackbarAction = {},
        isMiniPlayerDisplayed = false,
        onTogglePostcodeSheet = {},
        onSubmitStationSplit = { _, _ -> },
        onSheetDismissed = {},
        onRetry = {},
    )
}

/**
 * Stateless layout shared by both screens. Everything it shows comes from parameters, apart from
 * the scroll position, a coroutine scope and a remembered play-button flag. Several show flags are
 * renamed on the way down: showPlayer becomes isLoading, showDownload becomes
 * isDescriptionLoading, showShare becomes isScheduled and showComments becomes showTracks.
 */
@Composable
fun EpisodeScreenContent(
    dialog: DialogSpec?,
    showPlayer: Boolean,
    showDownload: Boolean,
    showShare: Boolean,
    showSave: Boolean,
    showFollow: Boolean,
    showComments: Boolean,
    episode: Episode?,
    onPlayClick: () -> Unit,
    savedItemState: SavedItemState,
    onSaveClick: () -> Unit,
    navigateBack: () -> Unit,
    navigateToShowPage: (String) -> Unit,
    navigateToPremiumUpsell: () -> Unit,
    onRefresh: () -> Unit,
    isExpanded: Boolean,
    onToggleExpanded: () -> Unit,
    station: Station?,
    showPostcodeSheet: Boolean,
    snackbar: Snackbar?,
    onSnackbarAction: () -> Unit,
    isMiniPlayerDisplayed: Boolean,
    onTogglePostcodeSheet: () -> Unit,
    onSubmitStationSplit: (Station, Station.Split) -> Unit,
    onSheetDismissed: (Boolean) -> Unit,
    onRetry: () -> Unit,
) {
    // Both screens and all previews report the same TrackedScreen value, EPISODE_PAGE, whatever
    // the kind of episode.
    TrackScreen(TrackedScreen.EPISODE_PAGE)
    val density = LocalDensity.current
    val isLandscape = LocalConfiguration.current.isLandscape
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Theme spacing adjusted by orTabletHorizontalSpacing. It reaches the body as
    // horizontalPadding.
    val paddingHorizontal = AppTheme.dimens.horizontalSpacing.orTabletHorizontalSpacing()
    val neutral150To750 = AppTheme.colors.neutral150to750
    // This 40%-alpha copy of neutral50to850 is the body's loadingColour. neutral150to750 at full
    // alpha is its placeholderColour.
    val translucentNeutral50to850 = AppTheme.colors.neutral50to850.copy(
        alpha = 0.4f,
    )
    // Starts true so the play button shows before the lifecycle effect runs.
    val isVisible = remember { mutableStateOf(true) }
    // Keyed on episode; on each resume an on-air episode that is no longer live turns the play
    // button into the expired callout.
    LifecycleResumeEffect(key1 = episode) {
        // Only on-air episodes are checked. For an on-demand episode, or while episode is null,
        // the flag keeps whatever value it last held, which is true from the start.
        if (episode is OnAirEpisode) isVisible.value = episode.isStillLive()
        // The effect body must end with onPauseOrDispose. Nothing needs undoing on pause, so the
        // block is empty.
        onPauseOrDispose { }
    }
    // Box draws its children in order, so the snackbar, both sheets and the alert sit above the
    // app-bar content.
    Box {
        // The top bar shares the body's scrollState and receives the outer BoxScope via this@Box.
        // In the body, isExpanded drives both the description and the track list, so one toggle
        // expands or collapses both. openDeepLineEpisode passes showId in string form and does
        // nothing when the episode or its showId is null. A DialogSpec that is neither an
        // AbstractDialog nor an AlertDialog gets no UI in this composable.
        ContentWithTopAppBar(
            topAppBar = {
                EpisodeTopBarContent(
                    episode?.title,
                    dialog,
                    density,
                    navigateBack,
                    // Scrolls the content back to the top
                    { coroutineScope.launch { scrollState.animateScrollTo(0) } },
                    scrollState,
                    savedItemState,
                    this@Box,
                    onSaveClick,
                )
            },
            onBackClicked = navigateBack,
            content = { padding ->
                // A full-screen error replaces the content; its retry button calls onRetry.
                val fullScreenError = dialog as? DialogSpec.AbstractDialog
                if (fullScreenError != null) ErrorScreen(fullScreenError, padding.calculateTopPadding(), onRetry)
                else EpisodeContent(
                    state = scrollState,
                    isLoading = showPlayer,
                    horizontalPadding = paddingHorizontal,
                    episode = episode,
                    isScheduled = showShare,
                    placeholderColour = neutral150To750,
                    onPlayClick = onPlayClick,
                    onExpiredAction = onRefresh,
                    playingState = isVisible,
                    isDescriptionExpanded = isExpanded,
                    openDeepLineEpisode = { episode?.showId?.let { navigateToShowPage(it.toString()) } },
                    isDescriptionLoading = showDownload,
                    onSeeMoreClick = onToggleExpanded,
                    showTracks = showComments,
                    isTrackListExpanded = isExpanded,
                    loadingColour = translucentNeutral50to850,
                    isMobile = !isLandscape,
                    topPadding = padding.calculateTopPadding(),
                )
            },
        )
        if (snackbar != null) {
            // Aligned to the bottom centre of the Box, with isMiniPlayerDisplayed passed through
            // unchanged. Dismissing calls onSnackbarAction, which is a no-op on-air and the
            // library navigation on-demand.
            FeedbackSnackbar(
                Modifier.align(Alignment.BottomCenter),
                snackbar,
                isMiniPlayerDisplayed,
                onDismiss = onSnackbarAction,
            )
        }
        if (showPostcodeSheet) {
            // Confirm calls onRefresh first and then flips the sheet off, while dismiss only flips
            // it. Visibility stays owned by the caller through showPostcodeSheet, so the sheet
            // closes only after the caller updates that flag.
            PostcodeSheet(
                onConfirm = {
                    onRefresh()
                    onTogglePostcodeSheet()
                },
                onDismiss = onTogglePostcodeSheet,
            )
        }
        if (station != null) {
            // station is a non-null parameter here, so the confirm lambda captures it and passes
            // it along with the chosen split. Entering a postcode toggles the postcode sheet,
            // dismissing reports false to onSheetDismissed, and no cancel option is offered.
            StationSplitsSheet(
                station,
                onEnterPostcode = onTogglePostcodeSheet,
                onConfirm = { split -> onSubmitStationSplit(station, split) },
                showCancel = false,
                onDismiss = { onSheetDismissed(false) },
            )
        }
        // A not-found item is told in an alert; OK leaves the page.
        (dialog as? DialogSpec.AlertDialog)?.let {
            // Title and text are resolved from the spec's titleId and descriptionId. The confirm
            // label is always the error_ok string.
            RayoAlertDialog(
                title = stringResource(it.titleId),
                text = stringResource(it.descriptionId),
                confirmText = stringResource(StringIds.error_ok),
                onConfirm = navigateBack,
            )
        }
    }
}
