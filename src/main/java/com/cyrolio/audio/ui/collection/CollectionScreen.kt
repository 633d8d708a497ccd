/*
 * Shows an episode collection. CollectionScreen collects the title, image, items, error and a
 * navigation event from CollectionScreenViewModel and passes them as plain values to
 * CollectionScreenContent. That content draws a top app bar over either a full-screen error or the
 * scrollable item list. Navigation runs in an effect: an Episode event calls navigateToEpisode and
 * then resetNavigation. The bar's height follows the list's scroll offset, and the bar and list
 * share one ScrollState.
 */
package com.cyrolio.audio.ui.collection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.cyrolio.design.component.EpisodeListItemData
import com.cyrolio.design.component.TopAppBar
import app.errors.ErrorScreen
import app.theme.AppTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.domain.TrackedScreen
import app.errors.DialogSpec
import app.theme.RayoTheme
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

@Composable
fun CollectionScreen(
    viewModel: CollectionScreenViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    navigateToEpisode: (Int) -> Unit
) {
    // Records the COLLECTION_PAGE view through AnalyticsViewModel.
    TrackScreen(
        screen = TrackedScreen.COLLECTION_PAGE
    )

    val navigationEvent by viewModel.navigationEvent.collectAsStateWithLifecycle()
    val collectionTitle by viewModel.title.collectAsStateWithLifecycle()
    val collectionImage by viewModel.image.collectAsStateWithLifecycle()
    // Unlike the other values this one needs an initial value, so the items read as LoadingState
    // until the view model's flow first emits.
    val collectionItems by viewModel.collectionItems.collectAsStateWithLifecycle(initialValue = LoadingState)
    val error by viewModel.error.collectAsStateWithLifecycle()

    // Restarts whenever navigationEvent changes. Only an Episode event navigates, and any other
    // value does nothing.
    LaunchedEffect(navigationEvent) {
        when (val event = navigationEvent) {
            is CollectionScreenViewModel.CollectionItem.Episode -> {
                navigateToEpisode(event.id)
                // Runs after navigateToEpisode and tells the view model that the event has been
                // handled.
                viewModel.resetNavigation()
            }

            else -> {
            }
        }
    }

    // The error screen's retry reaches viewModel.retry through loadCollection.
    CollectionScreenContent(
        collectionTitle = collectionTitle,
        collectionImage = collectionImage,
        collectionItems = collectionItems,
        error = error,
        loadCollection = viewModel::retry,
        navigateBack = navigateBack
    )
}

@Composable
@Preview(showBackground = true)
fun CollectionScreenPreview() {
    RayoTheme {
        // Two fixed items with no-op click actions, each wrapped in its own UiState.Data inside an
        // outer one, to match the nested UiState the content expects.
        val collectionItems = UiState.Data(
            listOf(
                UiState.Data(
                    EpisodeListItemData(
                        id = 0,
                        title = "Coastal Vibes",
                        duration = 3600,
                        imageUrl = "https://images.example/episodes/main/500",
                        logoImageUrl = null,
                        episodePlayedStatus = null,
                        mainClickAction = {},
                        play = {}
                    )
                ),
                UiState.Data(
                    EpisodeListItemData(
                        id = 1,
                        title = "Vinyl Night",
                        duration = 2400,
                        imageUrl = "https://images.example/episodes/main/500",
                        logoImageUrl = null,
                        episodePlayedStatus = null,
                        mainClickAction = {},
                        play = {}
                    )
                )
            )
        )

        CollectionScreenContent(
            collectionTitle = "Your daily dose",
            collectionImage = UiState.Data("https://images.example/episodes/main/500"),
            collectionItems = collectionItems,
            error = null,
            loadCollection = {},
            navigateBack = {}
        )
    }
}

/**
 * Stateless part of the screen, also used by the preview. It owns the ScrollState shared by the
 * top bar and the list.
 */
@Composable
internal fun CollectionScreenContent(
    collectionTitle: String?,
    collectionImage: UiState<String>,
    collectionItems: UiState<List<UiState<EpisodeListItemData>>>,
    error: DialogSpec?,
    loadCollection: () -> Unit,
    navigateBack: () -> Unit
) {
    val density = LocalDensity.current
    val miniPlayerPadding = LocalMiniPlayerPadding.current
    val scrollState = rememberScrollState()
    // Needed because animateScrollTo suspends and the title click handler does not.
    val scope = rememberCoroutineScope()

    // The bar height equals the scroll offset in dp, so at density 2.0 a 300 px scroll gives
    // 150.dp. The title falls back to empty when null and is centered only on a full-screen error.
    // The bar uses a dark background only when there is an error under a dark theme.
    ContentWithTopAppBar(
        topAppBar = {
            TopAppBar(
                title = collectionTitle ?: "",
                isCentered = error is DialogSpec.AbstractDialog,
                height = with(density) { scrollState.value.toDp() },
                onNavigateBack = navigateBack,
                isDarkBackground = error != null && !AppTheme.colors.isLight,
                onTitleClick = { scope.launch { scrollState.animateScrollTo(0) } }
            )
        }
    ) { padding ->
        // A full-screen error replaces the content and retries through loadCollection.
        if (error is DialogSpec.AbstractDialog) {
            // Top padding from the scaffold keeps the error below the bar, and loadCollection is
            // passed in as its retry.
            ErrorScreen(error, padding.calculateTopPadding(), loadCollection)
        } else {
            // The top inset clears the app bar, while the bottom inset comes from
            // LocalMiniPlayerPadding rather than from the scaffold.
            CollectionScreenContent(
                scrollState = scrollState,
                itemsState = collectionItems,
                contentPadding = PaddingValues(top = padding.calculateTopPadding(), bottom = miniPlayerPadding.calculateBottomPadding()),
                subtitle = collectionTitle,
                imageState = collectionImage
            )(0.dp)
        }
    }
}
