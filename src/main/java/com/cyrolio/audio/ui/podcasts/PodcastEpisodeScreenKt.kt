/*
 * Builds the podcast episode page in Compose. PodcastEpisodeScreen collects the view model's flows
 * into state. It hands them to the stateless PodcastEpisodeScreenContent, together with callbacks
 * that run view model methods before the caller's navigation lambdas. That function owns one
 * scroll state shared by the top bar and the page body: the bar turns the scroll offset into its
 * height and the save button's fraction, and a tap on the title animates the scroll back to zero.
 * PodcastEpisodeMetaData shows either shimmer placeholders or the duration and release date,
 * depending on the loading flag.
 */
@file:JvmName("PodcastEpisodeScreenKt")

package com.cyrolio.audio.ui.podcasts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.EpisodeDurationAndReleaseDate
import com.cyrolio.design.component.LoadingColumnWithBoxes
import com.cyrolio.design.component.SaveEpisodeButton
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.component.TopAppBar
import com.cyrolio.domain.TrackedScreen
import app.errors.DialogSpec
import app.errors.ErrorScreen
import kotlinx.coroutines.launch
import app.theme.AppTheme
import adaptive.isLandscape
import adaptive.orTabletHorizontalSpacing

/**
 * Shows the episode's duration and release date at the top start of a full-width row. While
 * isLoading is true it shows two shimmer boxes and a spacing24 gap instead and ignores the real
 * values, so null dates or durations reach EpisodeDurationAndReleaseDate only once loading ends.
 */
@Composable
fun PodcastEpisodeMetaData(releaseDate: String?, duration: Long?, isLoading: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (isLoading) {
                // Read once so the gap between the boxes and the trailing spacer both come from
                // the same theme spacing.
                val spacing = AppTheme.spacing
                LoadingColumnWithBoxes(
                    backgroundColor = AppTheme.colors.neutral150to750,
                    numberOfBoxes = 2,
                    spaceDpBox = spacing.spacing2,
                    heightDpBox = 18.dp,
                    widthDpBox = 200.dp,
                    shimmerColor = AppTheme.colors.neutral50to850.copy(0.40f),
                    multiplyLastBoxWidthBy = 1.3f
                )

                Spacer(modifier = Modifier.height(spacing.spacing24))
            } else {
                EpisodeDurationAndReleaseDate(
                    releaseDate = releaseDate,
                    durationSec = duration
                )
            }
        }
    }
}

/**
 * Stateful entry point: the view model defaults to a Hilt-provided instance, and everything visual
 * is delegated to PodcastEpisodeScreenContent.
 */
@Composable
fun PodcastEpisodeScreen(
    model: PodcastEpisodeViewModel = hiltViewModel(),
    onPodcastImageClick: (String) -> Unit,
    onSeeMoreEpisodesClick: (String) -> Unit,
    onNavigateBackClick: () -> Unit,
    onSnackbarClick: () -> Unit
) {
    TrackScreen(TrackedScreen.PODCAST_EPISODE_PAGE)

    val dialogSpec by model.error.collectAsStateWithLifecycle()
    // Flows read with an explicit initial value use it until their first emission: loading starts
    // true so the placeholder shows first, the episode starts null, and the mini player starts
    // hidden.
    val isLoading by model.loading.collectAsStateWithLifecycle(true)
    val podcast by model.podcast.collectAsStateWithLifecycle()
    val episode by model.podcastEpisode.collectAsStateWithLifecycle(null)
    val savedState by model.savedEpisodeState.collectAsStateWithLifecycle()
    val isExpanded by model.isDescriptionExpanded.collectAsStateWithLifecycle()
    val snackbar by model.snackbar.collectAsStateWithLifecycle()
    val miniPlayerVisible by model.isMiniPlayerVisible.collectAsStateWithLifecycle(false)
    // The context is captured during composition because the share click calls
    // onReportPodcastClick with it, and that lambda runs outside composition, where LocalContext
    // cannot be read.
    val ctx = LocalContext.current

    // Callbacks that combine steps keep their order: see-more tracks first, then navigates. The
    // snackbar click clears messages and sends the library analytics before calling the caller's
    // onSnackbarClick.
    PodcastEpisodeScreenContent(
        podcast = podcast,
        episode = episode,
        onNavigateBackClick = onNavigateBackClick,
        onSaveClick = rememberToggleSaveAction(model),
        onPlayButtonClick = model::onPlayButtonClick,
        onPodcastImageClick = onPodcastImageClick,
        onSeeMoreEpisodesClick = { podcastId ->
            model.trackSeeMore()
            onSeeMoreEpisodesClick(podcastId)
        },
        onToggleExpanded = model::toggleIsExpanded,
        onShareClick = { model.onReportPodcastClick(ctx) },
        onSnackbarClick = {
            model.clearSnackbarMessages()
            model.sendViewLibraryAnalytics()
            onSnackbarClick()
        },
        onRetryClick = model::onErrorRetry,
        isLoading = isLoading,
        isDescriptionVisible = isExpanded,
        isMiniPlayerVisible = miniPlayerVisible,
        dialogSpec = dialogSpec,
        state = savedState,
        snackbar = snackbar
    )
}

/**
 * Stateless body of the page: every value and action arrives as a parameter, so this function
 * reads no view model itself.
 */
@Composable
fun PodcastEpisodeScreenContent(
    podcast: PodcastShowViewData?,
    episode: PodcastEpisodeViewData?,
    onNavigateBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onPlayButtonClick: () -> Unit,
    onPodcastImageClick: (String) -> Unit,
    onSeeMoreEpisodesClick: (String) -> Unit,
    onToggleExpanded: () -> Unit,
    onShareClick: () -> Unit,
    onSnackbarClick: () -> Unit,
    onRetryClick: () -> Unit,
    isLoading: Boolean,
    isDescriptionVisible: Boolean,
    isMiniPlayerVisible: Boolean,
    dialogSpec: DialogSpec?,
    state: SavedItemState,
    snackbar: Snackbar?
) {
    val density = LocalDensity.current
    val landscape = LocalConfiguration.current.isLandscape
    // One scroll state drives both the top bar and the body, so the bar's height and save-button
    // fraction follow how far the body has been scrolled.
    val scrollState = rememberScrollState(0)
    val scope = rememberCoroutineScope()
    // Horizontal padding for the body starts from spacing24 and is adjusted by
    // orTabletHorizontalSpacing.
    val horizontalSpacing = AppTheme.spacing.spacing24.orTabletHorizontalSpacing()
    val loadingBoxesBackgroundColor = AppTheme.colors.neutral150to750
    // Passed to the body as its header and accent colours. They are the same pair
    // PodcastEpisodeMetaData uses for its shimmer, with the accent at 40% opacity.
    val loadingBoxesTextBoxBackgroundColor = AppTheme.colors.neutral50to850.copy(0.40f)
    // A full-screen error replaces the content; its retry button calls onRetryClick.
    Box {
        // Only an AbstractDialog switches the body to ErrorScreen; any other non-null dialogSpec
        // still shows the content, while the top bar hides its save button for every non-null
        // spec. The description and see-more clicks forward the show id as a string only when the
        // show is non-null.
        ContentWithTopAppBar(topAppBar = {
            EpisodeTopBarContent(
                episodeTitle = episode?.title,
                dialogSpec = dialogSpec,
                density = density,
                onNavigateBackClick = onNavigateBackClick,
                scrollState = scrollState,
                onTitleClick = {
                    // Scrolls the content back to the top
                    scope.launch { scrollState.animateScrollTo(0) }
                },
                episodeSaved = state,
                boxScope = this@Box,
                onSaveClick = onSaveClick
            )

        }, onBackClicked = onNavigateBackClick, content = { padding ->
                val fullScreenError = dialogSpec as? DialogSpec.AbstractDialog
                if (fullScreenError != null) ErrorScreen(fullScreenError, padding.calculateTopPadding(), onRetryClick)
                else PodcastEpisodeContent(
                    scrollState = scrollState,
                    snackbar = snackbar,
                    isLoading = isLoading,
                    horizontalPadding = horizontalSpacing,
                    episode = episode,
                    onPlayClick = onPlayButtonClick,
                    podcast = podcast,
                    onDescriptionClick = { it?.let { show -> onPodcastImageClick(show.showId.toString()) } },
                    isDescriptionVisible = isDescriptionVisible,
                    onDescriptionMore = onToggleExpanded,
                    onReportClick = onShareClick,
                    headerColor = loadingBoxesBackgroundColor,
                    accentColor = loadingBoxesTextBoxBackgroundColor,
                    onSeeMoreClick = { it?.let { show -> onSeeMoreEpisodesClick(show.showId.toString()) } },
                    isTablet = landscape,
                    boxScope = this@Box,
                    isFeedbackEnabled = isMiniPlayerVisible,
                    onFeedbackDismiss = onSnackbarClick
                )(padding.calculateTopPadding())
            })
    }

}

/**
 * Top bar of the episode page: the episode title, the back button, a tap on the title scrolls to
 * the top, and the save button unless the state is None or a dialog is showing. The bar's colour
 * follows the scroll offset.
 */
@Composable
private fun EpisodeTopBarContent(
    episodeTitle: String?,
    dialogSpec: DialogSpec?,
    density: Density,
    onNavigateBackClick: () -> Unit,
    scrollState: ScrollState,
    onTitleClick: () -> Unit,
    episodeSaved: SavedItemState,
    boxScope: BoxScope,
    onSaveClick: () -> Unit,
) {
    // The scroll offset in pixels becomes a bar height in dp: at density 2 a scroll of 300px gives
    // 150dp, and zero scroll gives 0dp.
    val height = with(density) { scrollState.value.toDp() }
    TopAppBar(
        title = episodeTitle.orEmpty(),
        isCentered = dialogSpec is DialogSpec.AbstractDialog,
        height = height,
        onNavigateBack = onNavigateBackClick,
        actions = {
            if (episodeSaved != SavedItemState.None && dialogSpec == null) {
                // The second argument is the height in dp divided by 100 and clamped to 0..1: 50dp
                // gives 0.5 and 150dp gives 1, so it rises over the first 100dp of scroll. The
                // button is drawn inside the outer Box's scope.
                with(boxScope) { SaveEpisodeButton(episodeSaved == SavedItemState.Saved, (height.value / 100f).coerceIn(0f, 1f), onSaveClick) }
            }
        },
        onTitleClick = onTitleClick,
    )
}
