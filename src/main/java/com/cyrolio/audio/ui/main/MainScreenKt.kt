@file:JvmName("MainScreenKt")

package com.cyrolio.audio.ui.main

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.cyrolio.audio.playback.PlayerController
import battery.BatterySettingsSheet
import com.cyrolio.audio.ui.main.marketing.EmailMarketingSheet
import com.cyrolio.audio.ui.main.marketing.EmailMarketingSheetViewModel
import com.cyrolio.audio.ui.navigation.BottomNavigationComponent
import com.cyrolio.audio.ui.navigation.ForYouTab
import com.cyrolio.audio.ui.navigation.LocalBottomNavSelectionEvent
import com.cyrolio.audio.ui.navigation.MainNavGraph
import com.cyrolio.audio.ui.navigation.NavGraphMarker
import com.cyrolio.audio.ui.navigation.Selected
import com.cyrolio.audio.ui.navigation.navigateToMyLibrary
import com.cyrolio.audio.ui.navigation.navigateToOnAirEpisodePage
import com.cyrolio.audio.ui.navigation.navigateToOnDemandEpisodePage
import com.cyrolio.audio.ui.navigation.navigateToPodcastEpisodePage
import com.cyrolio.audio.ui.navigation.navigateToPodcastShowPage
import com.cyrolio.audio.ui.navigation.navigateToShowPage
import com.cyrolio.design.component.LocalModalSheetState
import com.cyrolio.design.component.ModalSheetState
import com.cyrolio.domain.MaxiPlayerName
import com.cyrolio.domain.MaxiPlayerTrackListIconName
import com.cyrolio.domain.MiniPlayerName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A request from the main screen to the For You tab to load its content again. */
class RefreshState {
    var shouldRefresh by mutableStateOf(false)
}

val LocalRefresh = staticCompositionLocalOf { RefreshState() }

/** Hides the sheet; once the animation ends, clears its visible flag and runs onHidden. */
@OptIn(ExperimentalMaterial3Api::class)
fun hideBottomSheet(scope: CoroutineScope, sheetState: SheetState, visibleState: MutableState<Boolean>, onHidden: () -> Any?) {
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        visibleState.value = false
        onHidden()
    }
}

/**
 * The signed-in screen: the five tabs over the bottom bar, the mini player above the bar and the
 * maxi player in a sheet. A deep link of the launch intent opens its page in the current tab.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(
    route: String,
    intent: Intent,
    viewModel: MainScreenViewModel = hiltViewModel(),
    emailMarketingSheetViewModel: EmailMarketingSheetViewModel = hiltViewModel(),
    navController: NavHostController = rememberNavController(),
) {
    var bottomNavHostController by remember { mutableStateOf<NavHostController?>(null) }
    var selectionEvent by remember { mutableStateOf<NavGraphMarker?>(null) }
    var modalSheet by remember { mutableStateOf(ModalSheetState.HIDDEN) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val tooltipState = rememberTooltipState()
    val refreshState = remember { RefreshState() }

    val showMiniPlayer by viewModel.shouldShowMiniPlayer.collectAsStateWithLifecycle(false)
    val playbackInfo by viewModel.playbackInfo.collectAsStateWithLifecycle(null)
    val playbackState by viewModel.playbackState.collectAsStateWithLifecycle(PlayerController.PlaybackState.NONE)
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle(false)
    val isBuffering by viewModel.isBuffering.collectAsStateWithLifecycle(false)
    val errorRes by viewModel.errorStringResId.collectAsStateWithLifecycle(null)
    val tracklist by viewModel.tracklist.collectAsStateWithLifecycle()
    val isTracklistEnabled by viewModel.isTracklistEnabled.collectAsStateWithLifecycle()
    val entry by navController.currentBackStackEntryAsState()
    val context = LocalContext.current

    // At most one prompt per start: the battery sheet first, else the email-marketing sheet.
    LaunchedEffect(Unit) {
        if (viewModel.shouldShowBatterySheet(context)) modalSheet = ModalSheetState.BATTERY_SETTINGS
        else if (viewModel.shouldShowMarketingSheet(context)) modalSheet = ModalSheetState.EMAIL_MARKETING
    }

    LaunchedEffect(intent, bottomNavHostController) {
        if (intent.data != null) bottomNavHostController?.handleDeepLink(intent)
    }

    val hideSheet: () -> Unit = {
        scope.launch { sheetState.hide() }.invokeOnCompletion { modalSheet = ModalSheetState.HIDDEN }
    }

    Scaffold(
        bottomBar = {
            BottomNavigationComponent(
                tab = entry?.destination?.route,
                context = selectionEvent,
                onTabSelected = viewModel.isSearchEnabled,
                onTabReselected = viewModel.isPodcastEnabled,
                onSelected = { marker ->
                    selectionEvent = marker
                    (marker as? Selected)?.let {
                        navController.navigate(it.bottomNavItem.route) {
                            popUpTo(ForYouTab.route) { saveState = true }
                            launchSingleTop = true
                            restoreState = true
                        }
                    }
                },
                onReselected = { selectionEvent = it },
            )
        },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            CompositionLocalProvider(
                LocalMiniPlayerPadding provides if (showMiniPlayer) miniPlayerPadding() else noMiniPlayerPadding(),
                LocalModalSheetState provides modalSheet,
                LocalBottomNavSelectionEvent provides selectionEvent,
                LocalRefresh provides refreshState,
            ) {
                MainNavGraph(
                    route = route,
                    navController = navController,
                    setBottomNavHostController = { bottomNavHostController = it },
                    hideBottomSheet = hideSheet,
                    tooltipState = tooltipState,
                )
            }
            playbackInfo?.let { info ->
                MiniPlayer(
                    isVisible = showMiniPlayer,
                    isLoading = isLoading,
                    isPlaying = isBuffering,
                    playbackState = playbackState,
                    isCompact = false,
                    playbackInfo = info,
                    errorRes = errorRes,
                    padding = padding,
                    onSkipForward = { viewModel.skipForward(MiniPlayerName) },
                    onTogglePlayback = { viewModel.togglePlayback(MiniPlayerName) },
                    onClick = { modalSheet = ModalSheetState.MAXI_PLAYER },
                    modifier = Modifier.align(Alignment.BottomCenter).testTag("mini_player"),
                )
            }
        }
    }

    val info = playbackInfo
    if (modalSheet == ModalSheetState.MAXI_PLAYER && info != null) {
        val pages = bottomNavHostController
        val openPage: (NavHostController.() -> Unit) -> Unit = { open ->
            hideSheet()
            pages?.open()
        }
        ModalBottomSheet(onDismissRequest = hideSheet, sheetState = sheetState) {
            MaxiPlayer(
                contentWindowInsets = WindowInsets(0),
                isLoading = isLoading,
                isBuffering = isBuffering,
                playbackState = playbackState,
                playbackInfo = info,
                snackbarRes = errorRes,
                onSkipForward = { viewModel.skipForward(MaxiPlayerName) },
                onSkipBack = { viewModel.skipBack(MaxiPlayerName) },
                onSeek = { fraction ->
                    // Only episodes seek; their duration is in seconds.
                    val duration = (info as? PlayerUiInfo.OnDemandInfo)?.maxiDuration ?: (info as? PlayerUiInfo.PodcastInfo)?.maxiDuration
                    duration?.let { viewModel.seekTo((fraction * it).toLong(), MaxiPlayerName) }
                },
                onTogglePlayback = { viewModel.togglePlayback(MaxiPlayerName) },
                navigateToOnDemandEpisode = { id -> openPage { navigateToOnDemandEpisodePage(id) } },
                navigateToOnAirEpisode = { id -> openPage { navigateToOnAirEpisodePage(id) } },
                navigateToShowPage = { id -> openPage { navigateToShowPage(id) } },
                navigateToPodcastShowPage = { id -> openPage { navigateToPodcastShowPage(id) } },
                navigateToPodcastEpisodePage = { id -> openPage { navigateToPodcastEpisodePage(id) } },
                navigateToMyLibrary = { openPage { navigateToMyLibrary() } },
                trackNavigation = viewModel::trackMaxiPlayerClickEvents,
                onDismiss = hideSheet,
                onTracklistOpened = { viewModel.trackMaxiPlayerClickEvents(MaxiPlayerTrackListIconName) },
                tracklist = tracklist,
                showTracklist = isTracklistEnabled,
                showCurrent = viewModel.isTracklistTimestampsEnabled,
                setRefresh = { refreshState.shouldRefresh = it },
            )
        }
    }

    if (modalSheet == ModalSheetState.BATTERY_SETTINGS) {
        val optedOut by viewModel.hasSelectedOptedOutOfBatteryPrompt.collectAsStateWithLifecycle()
        val dismiss: () -> Unit = { viewModel.setOptOutOfBatteryPrompt(); hideSheet() }
        ModalBottomSheet(onDismissRequest = dismiss, sheetState = sheetState) {
            BatterySettingsSheet(
                contentPadding = WindowInsets.navigationBars.asPaddingValues(),
                state = optedOut,
                toggleOptOutOfPrompt = viewModel::toggleOptOutOfBatteryPrompt,
                dismiss = dismiss,
                goToSettings = { viewModel.checkBattery(context); dismiss() },
            )
        }
    }

    if (modalSheet == ModalSheetState.EMAIL_MARKETING) {
        val marketing = emailMarketingSheetViewModel
        val rayoSelected by marketing.rayoMarketingSelected.collectAsStateWithLifecycle()
        val competitionsSelected by marketing.competitionsSelected.collectAsStateWithLifecycle()
        val partnersSelected by marketing.rayoPartnersSelected.collectAsStateWithLifecycle()
        val saveEnabled by marketing.enableSaveButton.collectAsStateWithLifecycle()
        val saved by marketing.preferencesSaved.collectAsStateWithLifecycle()
        val snackbar by marketing.snackbar.collectAsStateWithLifecycle()
        // Skipping or saving stores the opt-out, so the prompt is not offered again.
        val close: () -> Unit = { marketing.onModalClosed(); viewModel.optOutOfMarketingSheet(); hideSheet() }
        LaunchedEffect(saved) { if (saved) close() }
        ModalBottomSheet(onDismissRequest = { viewModel.onEmailMarketingDismissed(); close() }, sheetState = sheetState) {
            EmailMarketingSheet(
                contentPadding = WindowInsets.navigationBars.asPaddingValues(),
                isRayoEnabled = rayoSelected,
                isCompetitionsEnabled = competitionsSelected,
                isRayoPartnersEnabled = partnersSelected,
                isRayoDescriptionExpanded = marketing.isRayoDescriptionExpanded(),
                isCompetitionsDescriptionExpanded = marketing.isCompetitionsDescriptionExpanded(),
                isRayoPartnersDescriptionExpanded = marketing.isRayoPartnersDescriptionExpanded(),
                isEnabled = saveEnabled,
                onRayoChanged = marketing::onRayoMarketingChanged,
                onCompetitionsChanged = marketing::onCompetitionsChanged,
                onRayoPartnersChanged = marketing::onRayoPartnersChanged,
                toggleRayoDescription = marketing::toggleRayoDescription,
                toggleCompetitionsDescription = marketing::toggleCompetitionsDescription,
                toggleRayoPartnersDescription = marketing::toggleRayoPartnersDescription,
                close = { viewModel.onEmailMarketingSkipped(); close() },
                onSavePreferencesClicked = marketing::saveMarketingPreferences,
                isSuccess = saved,
                snackbar = snackbar,
            )
        }
    }
}
