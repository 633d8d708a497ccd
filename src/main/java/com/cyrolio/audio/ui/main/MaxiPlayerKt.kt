/*
 * Renders the expanded full-screen player: artwork, titles, a progress bar or seek slider, elapsed
 * and remaining times, transport buttons, a now-playing strip, and the tracklist and sleep-timer
 * sheets. MaxiPlayer takes its playback data and callbacks from the caller. It reads navigation
 * events, snackbar state, menu items and the open modal from MaxiPlayerViewModel, and passes each
 * new playbackInfo back through setCurrentPlayable. Title taps navigate directly. The tracklist
 * and sleep-timer buttons change the view model's modal state, and the sheets set it back to NONE
 * when they close. Screen height can select a compact layout with smaller artwork and play button,
 * and the loading skeleton mirrors that layout while isLoading is true.
 */
package com.cyrolio.audio.ui.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.R
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.main.sleeptimer.SleepTimerButton
import com.cyrolio.audio.ui.main.sleeptimer.SleepTimerModal
import com.cyrolio.design.component.Background
import com.cyrolio.design.component.BottomSheet
import com.cyrolio.design.component.FeedbackSnackbar
import com.cyrolio.design.component.HorizontalOffsetLayout
import com.cyrolio.design.component.LoadingCircle
import com.cyrolio.design.component.LoadingItem
import com.cyrolio.design.component.MarqueeText
import com.cyrolio.design.component.NowPlayingOverImage
import com.cyrolio.design.component.OptionsMenu
import com.cyrolio.design.component.LabeledIconItem
import com.cyrolio.design.component.PlayStopButton
import com.cyrolio.design.component.RayoImage
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.modifier.safeClickable
import com.cyrolio.design.component.TrackList
import com.cyrolio.design.util.UiState
import com.cyrolio.domain.TrackedComponentName
import com.cyrolio.domain.TrackedEntityType
import com.cyrolio.domain.TrackedScreen
import com.cyrolio.domain.player.Playable
import design.R as DesignR
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import app.theme.AppTheme
import adaptive.isLandscape
import adaptive.isMediumOrTallScreen
import adaptive.isVeryTallScreen
import adaptive.orShortScreen
import adaptive.orTabletHorizontalSpacing
import adaptive.toHourMinString

/**
 * Largest artwork edge. It also sets the short-screen threshold in MaxiPlayer, so changing it
 * changes which screens get the compact layout.
 */
val ExpandedArtworkHeight = 279.dp
/**
 * Artwork edge for landscape screens that are medium or tall but not very tall. Short screens take
 * CompactArtworkHeight before this is considered.
 */
val LandscapeArtworkHeight = 205.dp
/**
 * Artwork edge used whenever isShortScreen is true, both in the loaded layout and in the loading
 * skeleton.
 */
val CompactArtworkHeight = 130.dp
/**
 * Play/stop button size on screens that are not short.
 */
val PlayButtonSize = 64.dp
/**
 * Play/stop button size when isShortScreen is true.
 */
val ShortScreenPlayButtonSize = 52.dp
/**
 * Edge of the now-playing thumbnail, reused for its loading placeholder so both take the same
 * space.
 */
val NowPlayingImageSize = 48.dp

/**
 * Builds the player inside a full-size Box whose children stack in order: the bottom gradient, the
 * main column (the skeleton while isLoading, otherwise the full player), the error and feedback
 * snackbars, then any open sheet on top. The slider reports a fraction through onSeek only when a
 * drag or tap ends; the caller owns the actual playback. Navigation comes either straight from
 * title taps or as view-model events, and both paths report a TrackedComponentName through
 * trackNavigation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MaxiPlayer(
    modifier: Modifier = Modifier,
    viewModel: MaxiPlayerViewModel = hiltViewModel(),
    contentWindowInsets: WindowInsets,
    isLoading: Boolean,
    isBuffering: Boolean,
    playbackState: PlayerController.PlaybackState,
    playbackInfo: PlayerUiInfo,
    snackbarRes: Int?,
    onSkipForward: () -> Unit,
    onSkipBack: () -> Unit,
    onSeek: (Float) -> Unit,
    onTogglePlayback: () -> Unit,
    navigateToOnDemandEpisode: (Int) -> Unit,
    navigateToOnAirEpisode: (Int) -> Unit,
    navigateToShowPage: (Int) -> Unit,
    navigateToPodcastShowPage: (Int) -> Unit,
    navigateToPodcastEpisodePage: (Int) -> Unit,
    navigateToMyLibrary: () -> Unit,
    trackNavigation: (TrackedComponentName) -> Unit,
    onDismiss: () -> Unit,
    onTracklistOpened: () -> Unit,
    tracklist: List<UiState<*>>,
    showTracklist: Boolean,
    showCurrent: Boolean,
    setRefresh: (Boolean) -> Unit
) {
    TrackScreen(screen = TrackedScreen.MAXI_PLAYER_PAGE)
    // LaunchedEffect restarts whenever playbackInfo changes by equality, so the view model is told
    // of each new value; an equal value does not trigger it again.
    LaunchedEffect(playbackInfo) { viewModel.setCurrentPlayable(playbackInfo) }
    val navigationEvent = viewModel.navigationEvent.collectAsStateWithLifecycle()
    // Used only to build the top bar's actions below.
    val context = LocalContext.current
    // Restarts for each distinct event value. Each recognised event calls the matching navigate
    // callback with the event's id, then reports the event's trackedComponentName and calls
    // resetNavigation. Any other value does nothing.
    LaunchedEffect(navigationEvent.value) {
        when (navigationEvent.value) {
            is MaxiPlayerViewModel.NavigationEvent.OnAirEpisode -> navigateToOnAirEpisode((navigationEvent.value as MaxiPlayerViewModel.NavigationEvent.OnAirEpisode).id).also { trackNavigation((navigationEvent.value as MaxiPlayerViewModel.NavigationEvent.OnAirEpisode).trackedComponentName); viewModel.resetNavigation() }
            is MaxiPlayerViewModel.NavigationEvent.Show -> navigateToShowPage((navigationEvent.value as MaxiPlayerViewModel.NavigationEvent.Show).id).also { trackNavigation((navigationEvent.value as MaxiPlayerViewModel.NavigationEvent.Show).trackedComponentName); viewModel.resetNavigation() }
            is MaxiPlayerViewModel.NavigationEvent.OnDemandEpisode -> navigateToOnDemandEpisode((navigationEvent.value as MaxiPlayerViewModel.NavigationEvent.OnDemandEpisode).id).also { trackNavigation((navigationEvent.value as MaxiPlayerViewModel.NavigationEvent.OnDemandEpisode).trackedComponentName); viewModel.resetNavigation() }
            is MaxiPlayerViewModel.NavigationEvent.PodcastShow -> navigateToPodcastShowPage((navigationEvent.value as MaxiPlayerViewModel.NavigationEvent.PodcastShow).id).also { trackNavigation((navigationEvent.value as MaxiPlayerViewModel.NavigationEvent.PodcastShow).trackedComponentName); viewModel.resetNavigation() }
            is MaxiPlayerViewModel.NavigationEvent.PodcastEpisode -> navigateToPodcastEpisodePage((navigationEvent.value as MaxiPlayerViewModel.NavigationEvent.PodcastEpisode).id).also { trackNavigation((navigationEvent.value as MaxiPlayerViewModel.NavigationEvent.PodcastEpisode).trackedComponentName); viewModel.resetNavigation() }
            else -> {}
        }
    }
    // A Success snackbar makes the caller refresh through setRefresh(true); any other value,
    // including null, leaves refresh alone. The same state also drives the feedback snackbar drawn
    // near the end of the Box.
    val snackbarState = viewModel.snackbar.collectAsStateWithLifecycle()
    LaunchedEffect(snackbarState.value) {
        if (snackbarState.value is Snackbar.Success) {
            setRefresh(true)
        }
    }
    // Collected with an empty list as the starting value, so the top bar has no menu items until
    // the flow emits.
    val menuItems = viewModel.menuItems.collectAsStateWithLifecycle(listOf())
    val modalState = viewModel.modalState.collectAsStateWithLifecycle()

    Box(
        modifier = modifier
            .fillMaxSize()
    ) {
        // Drawn first so it sits behind the player column, pinned to the bottom and scaled to the
        // full width.
        Image(
            painter = painterResource(id = DesignR.drawable.maxi_gradient),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomStart)
        )
        // Supplies the screen height and orientation for the layout choices below; screenHeightDp
        // is also the remember key.
        val configuration = LocalConfiguration.current
        // The full-size artwork would not fit into the upper half of the screen
        val isShortScreen = remember(configuration.screenHeightDp) {
            // The threshold works out to a screen height of 2 × (279 dp + spacing64); any screen
            // below it is short. Because the value is keyed on screenHeightDp, it is recomputed
            // only when the screen height changes, such as on rotation.
            ExpandedArtworkHeight > (configuration.screenHeightDp.dp / 2f) - AppTheme.spacing.spacing64
        }
        // Spacing placed above and below the artwork when isShortScreen is true.
        val shortScreenPadding = AppTheme.spacing.spacing16.orShortScreen(AppTheme.spacing.spacing12)
        // Vertical padding around the artwork. Short screens use shortScreenPadding on both sides;
        // other screens use spacing32 above and spacing20 below. The skeleton receives the same
        // value so its placeholder lines up with the real artwork.
        val defaultContentPadding = PaddingValues(
            top = if (isShortScreen) shortScreenPadding else AppTheme.spacing.spacing32,
            bottom = if (isShortScreen) shortScreenPadding else AppTheme.spacing.spacing20
        )
        // Cases are checked top to bottom. A short landscape screen therefore still gets 130 dp.
        // Landscape yields 205 dp only on a medium or tall but not very tall screen, and every
        // other screen gets 279 dp.
        val artworkHeight: Dp = when {
            isShortScreen -> CompactArtworkHeight
            configuration.isLandscape && configuration.isMediumOrTallScreen && !configuration.isVeryTallScreen -> LandscapeArtworkHeight
            else -> ExpandedArtworkHeight
        }
        // The smaller 52 dp button goes with the compact layout; otherwise 64 dp.
        val playButtonSize = if (isShortScreen) ShortScreenPlayButtonSize else PlayButtonSize
        // The column takes contentWindowInsets as padding, which is why the top bar below is given
        // zero insets of its own.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(contentWindowInsets.asPaddingValues())
        ) {
            // While loading, the skeleton replaces the whole player, top bar included. It carries
            // its own close button that calls onDismiss.
            if (isLoading) {
                MaxiPlayerLoading(isShortScreen = isShortScreen, artworkHeight = artworkHeight, contentPadding = defaultContentPadding, onDismiss = onDismiss)
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Zero window insets keep the bar from padding a second time inside the
                    // already padded column. The transparent container lets the gradient and
                    // background show through. The title slot holds only the circular top image.
                    CenterAlignedTopAppBar(
                        title = {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                            ) {
                                // An empty top image is not handed to the image loader.
                                if (playbackInfo.maxiTopImage.isNotEmpty()) RayoImage(
                                    url = playbackInfo.maxiTopImage,
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .size(AppTheme.spacing.spacing40)
                                        .clip(CircleShape)
                                )
                            }
                        },
                        navigationIcon = {
                            IconButton(
                                onClick = onDismiss
                            ) {
                                Icon(
                                    imageVector = Icons.Default.KeyboardArrowDown,
                                    contentDescription = null
                                )
                            }
                        },
                        actions = topAppBarActions(viewModel, context, menuItems),
                        windowInsets = WindowInsets(0, 0, 0, 0),
                        colors = TopAppBarDefaults.centerAlignedTopAppBarColors().copy(
                            containerColor = Color.Transparent
                        )
                    )
                }
                // Square artwork: heightIn caps the height at artworkHeight and aspectRatio(1f)
                // makes the width match. Crop fills the square whatever the source image's
                // proportions.
                RayoImage(
                    url = playbackInfo.maxiImage,
                    modifier = Modifier
                        .padding(defaultContentPadding)
                        .clip(AppTheme.shapes.small)
                        .heightIn(max = artworkHeight)
                        .aspectRatio(1f)
                        .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.Crop
                )

                Column(
                    modifier = Modifier
                        .padding(horizontal = AppTheme.spacing.spacing24.orTabletHorizontalSpacing())
                ) {
                    // Shown only when the screen is not short. Tapping it opens the sleep-timer
                    // sheet by setting the view model's modal state.
                    if (!isShortScreen) {
                        SleepTimerButton(
                            modifier = Modifier.padding(bottom = AppTheme.spacing.spacing20),
                            onClick = { viewModel.setModalState(MaxiPlayerViewModel.MaxiPlayerModalState.SLEEP_TIMER) }
                        )
                    }
                    // On-demand and podcast content both count as episodes. Only episodes get a
                    // tappable title, the tighter spacing around the progress area and a seek
                    // slider.
                    val isEpisode = playbackInfo is PlayerUiInfo.OnDemandInfo || playbackInfo is PlayerUiInfo.PodcastInfo
                    // The title is clickable only for episodes. A tap opens the episode page when
                    // the playable has an id, choosing the podcast or on-demand page by type. It
                    // reports the tap to tracking even when the id is null, as PODCAST_EPISODE for
                    // podcasts and EPISODE otherwise.
                    MarqueeText(
                        text = playbackInfo.maxiTitle,
                        modifier = Modifier
                            .testTag("maxi_player_title")
                            .safeClickable(
                                enabled = isEpisode,
                                onClick = {
                                    when (playbackInfo) {
                                        is PlayerUiInfo.OnDemandInfo -> playbackInfo.playable?.id?.let(navigateToOnDemandEpisode)
                                        is PlayerUiInfo.PodcastInfo -> playbackInfo.playable?.id?.let(navigateToPodcastEpisodePage)
                                        else -> {}
                                    }
                                    trackNavigation(TrackedComponentName.MaxiPlayerTitles(if (playbackInfo is PlayerUiInfo.PodcastInfo) TrackedEntityType.PODCAST_EPISODE else TrackedEntityType.EPISODE))
                                }
                            ),
                        edgeColor = AppTheme.colors.neutral0to1000,
                        color = AppTheme.colors.neutral1000to0,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.heading.mediumBold
                    )
                    Spacer(modifier = Modifier.size(AppTheme.spacing.spacing8))
                    // The subtitle links to the show whenever showId is set, whatever the content
                    // type. Podcasts open the podcast show page and everything else the regular
                    // show page, tracked as PODCAST_SHOW or SHOW.
                    MarqueeText(
                        text = playbackInfo.maxiSubtitle,
                        modifier = Modifier
                            .testTag("maxi_player_subtitle")
                            .safeClickable(
                                enabled = playbackInfo.showId != null,
                                onClick = {
                                    playbackInfo.showId?.let { showId ->
                                        if (playbackInfo is PlayerUiInfo.PodcastInfo) navigateToPodcastShowPage(showId) else navigateToShowPage(showId)
                                    }
                                    trackNavigation(TrackedComponentName.MaxiPlayerTitles(if (playbackInfo is PlayerUiInfo.PodcastInfo) TrackedEntityType.PODCAST_SHOW else TrackedEntityType.SHOW))
                                }
                            ),
                        edgeColor = AppTheme.colors.neutral0to1000,
                        color = AppTheme.colors.neutral1000to0,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body.mediumMedium
                    )
                    // Gap above the progress area, picked in this order: short episode spacing12,
                    // short non-episode spacing20, other episodes spacing24, otherwise spacing32.
                    Spacer(
                        modifier = Modifier.size(
                            when {
                                isShortScreen && isEpisode -> AppTheme.spacing.spacing12
                                isShortScreen -> AppTheme.spacing.spacing20
                                isEpisode -> AppTheme.spacing.spacing24
                                else -> AppTheme.spacing.spacing32
                            }
                        )
                    )
                    val linearProgress = playbackInfo.linearProgress
                    // A single source shared by both sliders, so press and drag state feed
                    // isInteracting for whichever slider is shown.
                    val interactionSource = remember { MutableInteractionSource() }
                    val isPressed by interactionSource.collectIsPressedAsState()
                    val isDragged by interactionSource.collectIsDraggedAsState()
                    val isInteracting = remember(isPressed, isDragged) { isPressed || isDragged }
                    // Holds the thumb position during a drag. It is seeded from linearProgress
                    // only on first composition and afterwards changes only through onValueChange.
                    val sliderPosition = remember { mutableFloatStateOf(linearProgress) }
                    // Starts at 0, so the first check in displayedProgress sees a huge elapsed
                    // time and reports no recent seek.
                    val lastSeekTime = remember { mutableLongStateOf(0L) }
                    // Keeps showing the slider position while it is touched and for 300 ms after a seek
                    val displayedProgress = remember(linearProgress, isInteracting, sliderPosition.floatValue, lastSeekTime.longValue) {
                        // The block runs only when one of its four keys changes, so the time check
                        // is made at those moments. For example, with a seek finished at 10,000
                        // ms, a progress update at 10,200 ms still shows the slider position,
                        // while one at 10,400 ms shows linearProgress.
                        val seekedRecently = System.currentTimeMillis() - lastSeekTime.longValue < 300L
                        if (!isInteracting && !seekedRecently) linearProgress else sliderPosition.floatValue
                    }
                    // Stations get a progress bar, episodes a seek slider, and the unknown state
                    // an indeterminate bar.
                    when (playbackInfo) {
                        is PlayerUiInfo.StationInfo -> {
                            // While buffering, the bar has no progress value and animates
                            // indefinitely. Otherwise it shows linearProgress with no stop
                            // indicator drawn at the end.
                            if (isBuffering) {
                                LinearProgressIndicator(
                                    modifier = Modifier.fillMaxWidth(),
                                    color = AppTheme.colors.pink,
                                    trackColor = AppTheme.colors.neutral150to750,
                                    strokeCap = StrokeCap.Round,
                                    gapSize = 0.dp
                                )
                            } else {
                                LinearProgressIndicator(
                                    progress = { linearProgress },
                                    modifier = Modifier.fillMaxWidth(),
                                    color = AppTheme.colors.pink,
                                    trackColor = AppTheme.colors.neutral150to750,
                                    strokeCap = StrokeCap.Round,
                                    gapSize = 0.dp,
                                    drawStopIndicator = {}
                                )
                            }
                        }
                        is PlayerUiInfo.OnDemandInfo -> {
                            // Stamps lastSeekTime before calling onSeek. Progress updates caused
                            // by the seek then keep showing the released thumb position for a
                            // short while instead of jumping back.
                            val onSeekFinished: () -> Unit = remember {
                                {
                                    lastSeekTime.longValue = System.currentTimeMillis()
                                    onSeek(sliderPosition.floatValue)
                                }
                            }
                            HorizontalOffsetLayout(AppTheme.spacing.spacing8) {
                                // Uses Slider's default range of 0 to 1, so onSeek receives a
                                // fraction of the episode, for example 0.5 for the middle.
                                // onValueChange only moves the local thumb; nothing is sought
                                // until the interaction ends.
                                Slider(
                                    value = displayedProgress,
                                    onValueChange = { sliderPosition.floatValue = it },
                                    onValueChangeFinished = onSeekFinished,
                                    interactionSource = interactionSource
                                )
                            }
                        }
                        is PlayerUiInfo.PodcastInfo -> {
                            // Same seek flow as the on-demand branch, with its own remembered
                            // callback.
                            val onSeekFinished: () -> Unit = remember {
                                {
                                    lastSeekTime.longValue = System.currentTimeMillis()
                                    onSeek(sliderPosition.floatValue)
                                }
                            }
                            HorizontalOffsetLayout(AppTheme.spacing.spacing8) {
                                Slider(
                                    value = displayedProgress,
                                    onValueChange = { sliderPosition.floatValue = it },
                                    onValueChangeFinished = onSeekFinished,
                                    interactionSource = interactionSource
                                )
                            }
                        }
                        // The unknown state shows an indeterminate bar and offers no seeking.
                        UnknownPlayerState -> {
                            LinearProgressIndicator(
                                modifier = Modifier.fillMaxWidth(),
                                color = AppTheme.colors.pink,
                                trackColor = AppTheme.colors.neutral150to750,
                                strokeCap = StrokeCap.Round
                            )
                        }
                    }
                    // A tighter gap under a slider (spacing4) than under the bar shown for
                    // stations and the unknown state (spacing12).
                    Spacer(modifier = Modifier.size(if (isEpisode) AppTheme.spacing.spacing4 else AppTheme.spacing.spacing12))
                    // Receives displayedProgress rather than linearProgress, so the elapsed and
                    // remaining times follow the thumb during a drag.
                    PlaybackTimes(playbackInfo, displayedProgress)
                    Spacer(
                        modifier = Modifier.size(
                            if (isShortScreen) AppTheme.spacing.spacing16.orShortScreen(AppTheme.spacing.spacing4) else AppTheme.spacing.spacing24
                        )
                    )
                    Row(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing24),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Decided from the playable, not from the PlayerUiInfo kind. Stations get
                        // neither skip button, so the play button sits alone in the centre.
                        val isStation = playbackInfo.playable is Playable.Station
                        if (!isStation) {
                            SkipButton(
                                DesignR.drawable.ic_skip_back_15,
                                false,
                                AppTheme.spacing.spacing40,
                                Modifier.align(Alignment.CenterVertically),
                                onSkipBack,
                                R.string.mini_player_skip_back
                            )
                        }
                        // isPlayingOrBuffering is the state handed to the button. Buffering is
                        // therefore passed the same as playing. Both actions are the same
                        // onTogglePlayback, so the caller decides what a tap does.
                        PlayStopButton(
                            playbackState.isPlayingOrBuffering,
                            Modifier
                                .size(playButtonSize)
                                .aspectRatio(1f),
                            playbackInfo.playable !is Playable.Station,
                            stopAction = onTogglePlayback,
                            playAction = onTogglePlayback
                        )
                        if (!isStation) {
                            SkipButton(
                                DesignR.drawable.ic_skip_forward_15,
                                false,
                                AppTheme.spacing.spacing40,
                                onClick = onSkipForward,
                                contentDescriptionRes = R.string.mini_player_skip_forward
                            )
                        }
                    }
                    // The section appears when there is now-playing data, a tracklist button to
                    // show, or both. Opening the tracklist sets the modal state first, then tells
                    // the caller through onTracklistOpened.
                    if (playbackInfo.nowPlaying != null || showTracklist) {
                        NowPlayingSection(
                            nowPlaying = playbackInfo.nowPlaying,
                            showTracklist = showTracklist,
                            onTracklistClick = {
                                viewModel.setModalState(MaxiPlayerViewModel.MaxiPlayerModalState.TRACKLIST)
                                onTracklistOpened()
                            }
                        )
                    }
                }
            }
        }

        // An error resource from the caller becomes an Error snackbar at the bottom centre, shown
        // independently of the view model's snackbar below.
        if (snackbarRes != null) {
            FeedbackSnackbar(
                Modifier.align(Alignment.BottomCenter),
                Snackbar.Error(snackbarRes),
                false,
                true
            )
        }

        // Any non-null snackbar from the view model is shown at the same spot. The extra lambda
        // passed to it calls navigateToMyLibrary.
        snackbarState.value?.let {
            FeedbackSnackbar(
                Modifier.align(Alignment.BottomCenter),
                it,
                false,
                true,
                {
                    navigateToMyLibrary()
                }
            )
        }
        // At most one sheet exists at a time, chosen by the view model's modal state. Both sheets
        // close by setting that state back to NONE, and NONE or any other value shows nothing.
        when (modalState.value) {
            MaxiPlayerViewModel.MaxiPlayerModalState.TRACKLIST -> TracklistSheet(
                contentPadding = contentWindowInsets.asPaddingValues(),
                tracklist = tracklist,
                showCurrent = showCurrent,
                onClose = { viewModel.setModalState(MaxiPlayerViewModel.MaxiPlayerModalState.NONE) }
            )
            // The sleep-timer sheet gets only the bottom and horizontal insets, while the
            // tracklist sheet receives the full insets as padding.
            MaxiPlayerViewModel.MaxiPlayerModalState.SLEEP_TIMER -> SleepTimerModal(
                contentPadding = contentWindowInsets.only(
                    WindowInsetsSides.Bottom + WindowInsetsSides.Horizontal
                ).asPaddingValues(),
                onDismiss = { viewModel.setModalState(MaxiPlayerViewModel.MaxiPlayerModalState.NONE) },
            )
            else -> {}
        }
    }
}

/**
 * Bottom-anchored strip with an optional header, thumbnail and two single-line texts, plus the
 * tracklist button. With nowPlaying null, only the spacer and, if showTracklist is true, the
 * button remain, and Arrangement.End pushes the button to the right edge. With both present, the
 * weighted text column takes the spare width, so the button still ends up at the right.
 */
@Composable
private fun NowPlayingSection(
    nowPlaying: PlayerUiInfo.CurrentlyPlayingInfo?,
    showTracklist: Boolean,
    onTracklistClick: () -> Unit
) {
    // fillMaxSize with BottomStart alignment fills the rest of the parent column and pins the
    // strip to its bottom, with spacing16 below it.
    Box(
        modifier = Modifier
            .padding(bottom = AppTheme.spacing.spacing16)
            .fillMaxSize(),
        contentAlignment = Alignment.BottomStart
    ) {
        Column {
            if (nowPlaying != null) {
                // headerRes is a string resource id, resolved here.
                RayoText(
                    text = stringResource(nowPlaying.headerRes),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.neutral650to350,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.caption.regular
                )
            }
            // The spacer stays even without a header, so the row keeps the same distance from the
            // content above it.
            Spacer(modifier = Modifier.height(AppTheme.spacing.spacing16.orShortScreen(AppTheme.spacing.spacing8)))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (nowPlaying != null) {
                    // Cropped thumbnail over a dark overlay; nowPlaying.isPlaying is passed as
                    // showState.
                    NowPlayingOverImage(
                        backgroundImageModifier = Modifier
                            .size(NowPlayingImageSize)
                            .clip(AppTheme.shapes.medium),
                        contentScale = ContentScale.Crop,
                        imageUrl = nowPlaying.image,
                        showState = nowPlaying.isPlaying,
                        showBacking = Background.DARK_OVERLAY
                    )
                    // weight(1f) gives the texts all remaining width, and ellipsis keeps each to
                    // one line.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = AppTheme.spacing.spacing8),
                        horizontalAlignment = Alignment.Start
                    ) {
                        RayoText(
                            text = nowPlaying.title,
                            color = AppTheme.colors.neutral1000to0,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = AppTheme.typography.body.smallBold
                        )
                        Spacer(modifier = Modifier.height(3.dp))
                        RayoText(
                            text = nowPlaying.subtitle,
                            color = AppTheme.colors.neutral650to350,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = AppTheme.typography.caption.regular
                        )
                    }
                }
                // Tracklist button. When nowPlaying is null it is the row's only child.
                if (showTracklist) {
                    IconButton(
                        onClick = onTracklistClick,
                    ) { Icon(imageVector = Icons.AutoMirrored.Filled.List, contentDescription = null) }
                }
            }
        }
    }
}

/**
 * Skeleton shown while isLoading, with blocks in the same order as the loaded layout. These are a
 * top bar with a close button and spinner, a square artwork placeholder using the same
 * artworkHeight and contentPadding, a sleep-timer pill (only when not short), two text lines, a
 * progress bar, two time labels, a round play button and the now-playing strip. It extends
 * ColumnScope so its blocks can align inside MaxiPlayer's column. Spacing or short-screen changes
 * in the loaded layout need the same change here.
 */
@Composable
private fun ColumnScope.MaxiPlayerLoading(
    isShortScreen: Boolean, artworkHeight: Dp, contentPadding: PaddingValues, onDismiss: () -> Unit
) {
    val iconColor = AppTheme.colors.neutral150to750
    // The placeholder colour at 40% alpha, shared by every skeleton block.
    val loadingItemColor = AppTheme.colors.neutral50to850.copy(0.4f)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.spacing.spacing8)
            .padding(horizontal = AppTheme.spacing.spacing4)
    ) {
        IconButton(
            onClick = onDismiss,
            modifier = Modifier.align(Alignment.CenterStart)
        ) { Icon(imageVector = Icons.Default.Close, contentDescription = null) }
        LoadingCircle(
            modifier = Modifier.align(Alignment.Center),
            color = iconColor,
            size = AppTheme.spacing.spacing32,
            backgroundColor = loadingItemColor
        )
    }
    Spacer(modifier = Modifier.size(AppTheme.spacing.spacing8))
    // Built with the same modifier chain as the real artwork, so both take the same square.
    LoadingItem(
        modifier = Modifier
            .padding(contentPadding)
            .clip(AppTheme.shapes.small)
            .heightIn(max = artworkHeight)
            .aspectRatio(1f)
            .align(Alignment.CenterHorizontally),
        color = iconColor,
        backgroundColor = loadingItemColor
    )
    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.spacing.spacing24.orTabletHorizontalSpacing())
    ) {
        Spacer(modifier = Modifier.size(AppTheme.spacing.spacing4))
        // Placeholder for the sleep timer button, skipped on short screens exactly like the button
        // itself.
        if (!isShortScreen) {
            LoadingItem(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = iconColor,
                backgroundColor = loadingItemColor,
                height = 12.dp,
                width = 64.dp
            )
            Spacer(modifier = Modifier.size(AppTheme.spacing.spacing16))
        }
        LoadingItem(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = iconColor,
            backgroundColor = loadingItemColor,
            height = 22.dp,
            width = 116.dp
        )
        Spacer(modifier = Modifier.size(AppTheme.spacing.spacing20))
        LoadingItem(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = iconColor,
            backgroundColor = loadingItemColor,
            height = AppTheme.spacing.spacing16,
            fillWidthFraction = 0.9f
        )
        // Matches the loaded layout's non-episode gap before the progress area: spacing20 when
        // short, spacing32 otherwise.
        Spacer(modifier = Modifier.size(if (isShortScreen) AppTheme.spacing.spacing20 else AppTheme.spacing.spacing32))
        LoadingItem(color = iconColor, backgroundColor = loadingItemColor, height = AppTheme.spacing.spacing4)
        Spacer(modifier = Modifier.size(AppTheme.spacing.spacing12))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            LoadingItem(color = iconColor, backgroundColor = loadingItemColor, height = AppTheme.spacing.spacing16, width = AppTheme.spacing.spacing64)
            LoadingItem(color = iconColor, backgroundColor = loadingItemColor, height = AppTheme.spacing.spacing16, width = AppTheme.spacing.spacing64)
        }
        Spacer(modifier = Modifier.size(if (isShortScreen) AppTheme.spacing.spacing16 else AppTheme.spacing.spacing24))
        // Placeholder for the play button, fixed at spacing64 whatever the screen height.
        LoadingCircle(
            modifier = Modifier
                .size(AppTheme.spacing.spacing64)
                .aspectRatio(1f)
                .align(Alignment.CenterHorizontally),
            color = iconColor,
            size = AppTheme.spacing.spacing64,
            backgroundColor = loadingItemColor
        )
        // Copies NowPlayingSection's bottom-anchored layout, including its spacing16 bottom
        // padding, header spacer and weighted text column.
        Box(
            modifier = Modifier
                .padding(bottom = AppTheme.spacing.spacing16)
                .fillMaxSize(),
            contentAlignment = Alignment.BottomStart
        ) {
            Column {
                LoadingItem(color = iconColor, backgroundColor = loadingItemColor, height = AppTheme.spacing.spacing16, width = AppTheme.spacing.spacing64)
                Spacer(modifier = Modifier.height(AppTheme.spacing.spacing16.orShortScreen(AppTheme.spacing.spacing8)))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    LoadingItem(
                        color = iconColor,
                        backgroundColor = loadingItemColor,
                        height = NowPlayingImageSize,
                        width = NowPlayingImageSize,
                        shape = AppTheme.shapes.medium
                    )
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = AppTheme.spacing.spacing8),
                        horizontalAlignment = Alignment.Start
                    ) {
                        LoadingItem(color = iconColor, backgroundColor = loadingItemColor, height = AppTheme.spacing.spacing16, width = 160.dp)
                        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing4))
                        LoadingItem(color = iconColor, backgroundColor = loadingItemColor, height = AppTheme.spacing.spacing12, width = 180.dp)
                    }
                }
            }
        }
    }
}

/**
 * Passes OptionsMenu a DpOffset of spacing16 on both axes. The items and click handler go through
 * unchanged.
 */
@Composable
internal fun MaxiPlayerOptionsMenu(modifier: Modifier = Modifier, items: List<LabeledIconItem>, onClick: (LabeledIconItem) -> Unit) {
    val offset = AppTheme.spacing.spacing16
    OptionsMenu(
        modifier = modifier,
        menuItems = items,
        menuOffset = DpOffset(offset, offset),
        onMenuItemClicked = onClick
    )
}

/**
 * Left and right labels under the progress area. Episodes show elapsed time on the left and the
 * remaining time, with a minus sign, on the right, both derived from progress and maxiDuration in
 * seconds. Stations show maxiStartAndEndString with an on-air label and live icon. The unknown
 * state shows empty, transparent labels so the row keeps its place.
 */
@Composable
private fun PlaybackTimes(playbackInfo: PlayerUiInfo, progress: Float) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        val startText: String
        val endText: String
        val endTextColor: Color

        // No else branch: every branch assigns all three vals, so this compiles only while the
        // branches cover every PlayerUiInfo kind. A new kind must be added here.
        when (playbackInfo) {
            is PlayerUiInfo.OnDemandInfo -> {
                val maxiDuration = playbackInfo.maxiDuration
                val elapsed = elapsedSeconds(progress, maxiDuration)
                startText = elapsed.seconds.toHourMinString()
                // For example, maxiDuration 3600 and progress 0.25 give elapsed 900, so the left
                // label formats 900 s and the right label a minus sign before 2700 s. The clamping
                // in elapsedSeconds keeps the remainder from going negative.
                endText = "-${(maxiDuration - elapsed).seconds.toHourMinString()}"
                endTextColor = AppTheme.colors.neutral650to350
            }
            is PlayerUiInfo.PodcastInfo -> {
                val maxiDuration = playbackInfo.maxiDuration
                val elapsed = elapsedSeconds(progress, maxiDuration)
                startText = elapsed.seconds.toHourMinString()
                endText = "-${(maxiDuration - elapsed).seconds.toHourMinString()}"
                endTextColor = AppTheme.colors.neutral650to350
            }
            is PlayerUiInfo.StationInfo -> {
                // Progress is ignored for stations; the left text comes straight from
                // playbackInfo.
                startText = playbackInfo.maxiStartAndEndString
                endText = stringResource(R.string.bottom_nav_on_air)
                endTextColor = AppTheme.colors.neutral1000to0
            }
            // Empty strings in a transparent colour keep the row laid out while showing nothing.
            UnknownPlayerState -> {
                startText = ""
                endText = ""
                endTextColor = Color.Transparent
            }
        }

        RayoText(
            text = startText,
            color = AppTheme.colors.neutral650to350,
            style = AppTheme.typography.caption.regular
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Live icon only for stations, tinted like the on-air text.
            if (playbackInfo is PlayerUiInfo.StationInfo) {
                Icon(
                    painter = painterResource(AppTheme.icons.live),
                    contentDescription = null,
                    modifier = Modifier.size(AppTheme.spacing.spacing16),
                    tint = AppTheme.colors.neutral1000to0
                )
            }
            RayoText(
                text = endText,
                color = endTextColor,
                style = AppTheme.typography.caption.regular
            )
        }
    }
}

/**
 * Fully expanded bottom sheet around TracklistSheetContent. The content's close button animates
 * the sheet away and only then calls onClose, while back presses and dismiss requests call onClose
 * directly. In MaxiPlayer, onClose resets the modal state, which removes this sheet from
 * composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TracklistSheet(
    contentPadding: PaddingValues,
    tracklist: List<UiState<*>>,
    showCurrent: Boolean,
    onClose: () -> Unit
) {
    BackHandler { onClose() }
    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded makes the sheet open straight to full height and never rest half open.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Created here and handed to the scrolling list in TracklistSheetContent.
    val tracklistState = rememberScrollState()
    // Insets are zeroed on the sheet itself, and the caller's contentPadding is applied inside the
    // content instead. The close handler's invokeOnCompletion runs when the hide job ends for any
    // reason, including cancellation, so onClose still runs if the animation is interrupted.
    BottomSheet(
        onDismissRequest = onClose,
        sheetState = sheetState,
        shape = BottomSheetDefaults.HiddenShape,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        content = {
            TracklistSheetContent(
                contentPadding = contentPadding,
                tracklist = tracklist,
                showCurrent = showCurrent,
                scrollState = tracklistState,
                onClose = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onClose() }
                }
            )
        }
    )
}

/**
 * The tracklist sheet's body: a title with a close button over the scrolling track rows.
 */
@Composable
private fun TracklistSheetContent(
    contentPadding: PaddingValues,
    tracklist: List<UiState<*>>,
    showCurrent: Boolean,
    scrollState: ScrollState,
    onClose: () -> Unit
) {
    // contentPadding is applied first, then horizontal spacing16, so the insets sit outside the
    // content's own margins.
    Column(modifier = Modifier.padding(contentPadding).padding(horizontal = AppTheme.spacing.spacing16)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            RayoText(
                text = stringResource(R.string.maxiplayer_tracklist_title),
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.heading.mediumBold
            )
            IconButton(onClick = onClose) { Icon(imageVector = Icons.Default.Close, contentDescription = null) }
        }
        // Only the track rows scroll; the title row stays fixed. showCurrent is passed on as
        // TrackList's showHeadline.
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            TrackList(tracklist, showHeadline = showCurrent)
        }
    }
}

/**
 * Converts a progress fraction to whole elapsed seconds, truncating toward zero and clamping to
 * 0..duration. For example, 0.5 of 125 gives 62, 1.2 of 100 gives 100, and -0.1 of 100 gives 0.
 * duration must not be negative, since coerceIn rejects an empty range.
 */
private fun elapsedSeconds(progress: Float, duration: Long): Long =
    (progress * duration).toLong().coerceIn(0L, duration)
