/*
 * Shows an onboarding step where the user picks genres from a grid of discs and then continues.
 * The stateful entry point collects the view model's flows for genres, header text, loading,
 * button enablement, errors and submission, then passes plain values and view model actions to a
 * stateless frame. The frame shows the grid or a spinner and always places the submit button over
 * the content. Errors and successful submissions become one-shot callbacks through keyed
 * LaunchedEffects. Disc size and header alignment follow the screen width classes.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.ui.analytics.TrackScreen
import adaptive.isNarrowScreen
import adaptive.isVeryWideScreen
import adaptive.isWideScreen
import androidx.compose.ui.unit.dp
import com.cyrolio.design.component.BottomScrim
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.TopAppBar
import com.cyrolio.design.component.DiscSize
import com.cyrolio.design.component.TagDisc
import app.theme.AppTheme
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.domain.TrackedScreen
import com.cyrolio.domain.model.OnboardingFailureType

@Composable
fun OnboardingGenresScreen(
    viewModel: OnboardingGenresViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    onContinueClick: () -> Unit,
    onError: (failureType: OnboardingFailureType) -> Unit,
) {
    TrackScreen(
        screen = TrackedScreen.ONBOARDING_GENRE_PAGE
    )

    // The initial values apply until each flow emits, so the first frame shows a spinner, no
    // header and a disabled button.
    val uiState by viewModel.genres.collectAsStateWithLifecycle(LoadingState)
    val metaData by viewModel.metaData.collectAsStateWithLifecycle(null)
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle(false)
    val canSubmit by viewModel.isContinueEnabled.collectAsStateWithLifecycle(false)
    val failureType by viewModel.error.collectAsStateWithLifecycle(OnboardingFailureType.NONE)
    // rememberUpdatedState lets the effect below call the latest onError without restarting when
    // the caller passes a new lambda.
    val updatedOnError by rememberUpdatedState(onError)

    // The effect is keyed on the failure value, so the same failure emitted twice in a row calls
    // onError only once; NONE never calls it.
    LaunchedEffect(failureType) {
        if (failureType != OnboardingFailureType.NONE) {
            updatedOnError(failureType)
        }
    }

    val submission by viewModel.successfulSubmission.collectAsStateWithLifecycle(false)
    // Because the effect is keyed on the flag, a second true in a row would not rerun it;
    // resetSubmission is called right after the continue callback.
    LaunchedEffect(submission) {
        if (submission) {
            onContinueClick()
            viewModel.resetSubmission()
        }
    }

    OnboardingGenresFrame(
        uiState = uiState,
        title = metaData?.name,
        subtitle = metaData?.extraTitle,
        isLoading = isLoading,
        canSubmit = canSubmit,
        onNavigateBack = navigateBack,
        onSubmitRequest = viewModel::submitPreferences,
        onSelectItem = viewModel::toggleSelectedGenre
    )
}

/**
 * This is a BoxScope extension so the scrim can align itself to the bottom of the enclosing box.
 */
@Composable
private fun BoxScope.OnboardingGenres(
    genres: List<OnboardingGenre>,
    title: String?,
    subtitle: String?,
    onGenreClicked: (Int) -> Unit,
) {
    val gridState = rememberLazyGridState()
    val configuration = LocalConfiguration.current
    // Wide layouts center the header text
    val headerAlign = if (configuration.isWideScreen) TextAlign.Center else TextAlign.Start
    // Narrow is checked first, so it wins if a configuration reports both narrow and very wide.
    val discSize = when {
        configuration.isNarrowScreen -> DiscSize.SMALL
        configuration.isVeryWideScreen -> DiscSize.LARGE
        else -> DiscSize.NORMAL
    }
    val dimensions = AppTheme.dimensions

    // Adaptive columns fit as many cells of at least the disc size as the width allows, counting
    // spacing. For example, a width of 360 with a minimum of 100 and spacing of 8 fits three
    // columns (3·100 + 2·8 = 316), while four would need 424, so three columns share the extra
    // width.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(discSize.size),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        verticalArrangement = Arrangement.spacedBy(dimensions.gridVerticalSpacing),
        horizontalArrangement = Arrangement.spacedBy(dimensions.gridHorizontalSpacing),
    ) {
        // The header item spans the whole row so it sits above the discs instead of taking one
        // cell.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Column {
                if (title != null) {
                    Text(text = title, textAlign = headerAlign, modifier = Modifier.fillMaxWidth())
                }
                if (subtitle != null) {
                    Text(text = subtitle, textAlign = headerAlign, modifier = Modifier.fillMaxWidth())
                }
            }
        }
        // Clicks report the tag id rather than the grid position; the third TagDisc argument is
        // fixed at false for every disc.
        items(genres) { genre ->
            TagDisc(
                genre.tag.name,
                genre.tag.imageUrl,
                false,
                genre.highlighted,
                discSize,
                { onGenreClicked(genre.tag.id) },
            )
        }
    }
    // The scrim is drawn after the grid so it lies on top, and it receives the grid state to
    // follow scrolling.
    BottomScrim(Modifier.align(Alignment.BottomCenter), gridState)
}

@Composable
internal fun OnboardingGenresFrame(
    uiState: UiState<List<OnboardingGenre>>,
    title: String?,
    subtitle: String?,
    isLoading: Boolean,
    canSubmit: Boolean,
    onNavigateBack: () -> Unit,
    onSubmitRequest: () -> Unit,
    onSelectItem: (Int) -> Unit,
) {
    // The app bar has an empty title and zero height, leaving only its back navigation.
    ContentWithTopAppBar(
        topAppBar = { TopAppBar(title = "", isCentered = false, height = 0.dp, onNavigateBack = onNavigateBack) },
        content = {
            Box(modifier = Modifier.fillMaxSize()) {
                // Any UiState other than Data or LoadingState shows neither grid nor spinner, only
                // the button.
                if (uiState is UiState.Data) {
                    OnboardingGenres(
                        genres = uiState.value,
                        title = title,
                        subtitle = subtitle,
                        onGenreClicked = onSelectItem,
                    )
                } else if (uiState is LoadingState) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
                // The button comes last in the box so it is drawn above the grid and scrim; it
                // stays disabled while loading, which blocks repeated submits.
                Button(
                    onClick = onSubmitRequest,
                    enabled = canSubmit && !isLoading,
                    modifier = Modifier.align(Alignment.BottomCenter),
                ) {
                    // While loading, a spinner replaces the arrow inside the disabled button.
                    if (isLoading) {
                        CircularProgressIndicator()
                    } else {
                        Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null)
                    }
                }
            }
        },
    )
}
