/*
 * Shows a podcast show page: the show header, its episodes, a save action, feedback snackbars and
 * error dialogs. ShowScreen collects the view model's flows into Compose state and hands them,
 * with navigation callbacks, to the stateless ShowScreenContent. ShowScreenContent places the top
 * bar and the page body inside a Box, then overlays the snackbar and any alert dialog. One scroll
 * state is shared by the top bar and the body, so the top bar follows the list and can scroll it
 * back to the top.
 */
package com.cyrolio.audio.ui.show

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.episode.EpisodeTopBarContent
import com.cyrolio.design.component.FeedbackSnackbar
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.util.LoadingState
import com.cyrolio.domain.TrackedScreen
import app.errors.DialogSpec
import app.errors.ErrorScreen
import app.resource.StringIds
import androidx.compose.ui.res.stringResource
import com.cyrolio.design.component.RayoAlertDialog
import com.cyrolio.design.util.getDataOrNull
import adaptive.isLandscape
import app.theme.AppTheme
import kotlinx.coroutines.launch

/**
 * Binds the view model to the screen; the view model comes from Hilt unless one is passed in, and
 * navigation is left to the caller's lambdas.
 */
@Composable
fun ShowScreen(
    model: ShowViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    navigateToEpisode: (String) -> Unit,
    navigateToMyLibrary: () -> Unit,
) {
    // Records the show page as the tracked screen for analytics.
    TrackScreen(TrackedScreen.SHOW_PAGE)
    // Show and episodes start as LoadingState, so the page renders its loading look until each
    // flow emits.
    val show by model.showState.collectAsStateWithLifecycle(initialValue = LoadingState)
    val episodes by model.episodesState.collectAsStateWithLifecycle(initialValue = LoadingState)
    // These three collect without an initial value, which the lifecycle library only allows on
    // StateFlows, since it reads their current value.
    val dialogSpec by model.dialogSpec.collectAsStateWithLifecycle()
    val isLoadingSnackbar by model.isSnackbarLoading.collectAsStateWithLifecycle(initialValue = false)
    val savedItemState by model.savedItemState.collectAsStateWithLifecycle()
    val snackbar by model.snackbar.collectAsStateWithLifecycle()

    // Show and episode states are bundled into one ShowData, and each user action is routed to a
    // view model method.
    ShowScreenContent(
        data = ShowData(
            show = show,
            episodes = episodes
        ),
        savedItemState = savedItemState,
        onSaveClick = model::toggleSavedShow,
        snackbar = snackbar,
        onSnackbarAction = { model.goToMyLibrary(navigateToMyLibrary) },
        isLoadingSnackbar = isLoadingSnackbar,
        dialogSpec = dialogSpec,
        onPlayPause = model::pause,
        onBackClick = navigateBack,
        onEpisodeClick = navigateToEpisode,
        onRetry = model::retry,
        isDescriptionExpanded = model.isDescriptionExpanded,
        onToggleDescription = model::toggleIsExpanded,
    )
}

/**
 * Holds no view model: every value arrives as a parameter, and every callback has a no-op default
 * except the save and snackbar ones.
 */
@Composable
internal fun ShowScreenContent(
    data: ShowData,
    savedItemState: SavedItemState,
    onSaveClick: () -> Unit,
    snackbar: Snackbar?,
    onSnackbarAction: () -> Unit,
    isLoadingSnackbar: Boolean,
    dialogSpec: DialogSpec?,
    onPlayPause: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onEpisodeClick: (String) -> Unit = {},
    onRetry: () -> Unit = {},
    isDescriptionExpanded: Boolean,
    onToggleDescription: () -> Unit = {},
) {
    val density = LocalDensity.current
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // Landscape orientation is what the body receives as its tablet flag.
    val landscape = LocalConfiguration.current.isLandscape
    val shimmerHighlight = AppTheme.colors.neutral150to750
    // The shimmer background is the neutral colour at 40% alpha.
    val shimmerBackground = AppTheme.colors.neutral50to850.copy(alpha = .4f)
    // A fixed 147 dp artwork size is passed to the header.
    val artworkSize = 147.dp
    Box {
        ContentWithTopAppBar(
            topAppBar = {
                EpisodeTopBarContent(
                    title = data.show.getDataOrNull()?.title,
                    dialogSpec = dialogSpec,
                    density = density,
                    onBackClick = onBackClick,
                    scrollState = scrollState,
                    savedItemState = savedItemState,
                    // Scrolls the page back to the top
                    onScrollToTop = {
                        scope.launch { scrollState.animateScrollTo(0) }
                    },
                    onActionClick = {
                        onSaveClick()
                    },
                    boxScope = this@Box,
                    follow = true,
                )
            },
            onBackClicked = onBackClick,
            content = { padding ->
                // A full-screen error replaces the page; its retry button reloads.
                val fullScreenError = dialogSpec as? DialogSpec.AbstractDialog
                if (fullScreenError != null) ErrorScreen(fullScreenError, padding.calculateTopPadding(), onRetry)
                else NowPlayingState(
                    scrollState = scrollState,
                    episodes = data.episodes,
                    isTablet = landscape,
                    onPlayPause = onPlayPause,
                    shimmerHighlight = shimmerHighlight,
                    shimmerColor = shimmerBackground,
                    headerState = data.show,
                    artworkSize = artworkSize,
                    isDescriptionExpanded = isDescriptionExpanded,
                    onDescriptionToggle = onToggleDescription,
                    onEpisodeClick = { item -> item.getDataOrNull()?.let { onEpisodeClick(it.id.toString()) } }
                )(padding.calculateTopPadding())
            }
        )

        // The snackbar shows only while the view model holds one; dismissing it runs the
        // go-to-library action.
        snackbar?.let {
            FeedbackSnackbar(
                Modifier.align(Alignment.BottomCenter),
                snackbar,
                isLoadingSnackbar,
                onDismiss = onSnackbarAction
            )
        }
        // A not-found item is told in an alert; OK leaves the page.
        (dialogSpec as? DialogSpec.AlertDialog)?.let {
            RayoAlertDialog(
                title = stringResource(it.titleId),
                text = stringResource(it.descriptionId),
                confirmText = stringResource(StringIds.error_ok),
                onConfirm = onBackClick,
            )
        }
    }
}
