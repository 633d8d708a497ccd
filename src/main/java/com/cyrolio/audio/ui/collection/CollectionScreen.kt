package com.cyrolio.audio.ui.collection

import androidx.compose.foundation.layout.Column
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
    // Sends one COLLECTION_PAGE view each time this screen enters the composition, not on every
    // recomposition.
    TrackScreen(
        trackedScreen = TrackedScreen.COLLECTION_PAGE
    )

    val navigationEvent by viewModel.navigationEvent.collectAsStateWithLifecycle()
    val collectionTitle by viewModel.title.collectAsStateWithLifecycle()
    val collectionImage by viewModel.image.collectAsStateWithLifecycle()
    // The items stream takes an explicit initial value, so the loading row shows until its first
    // emission.
    val collectionItems by viewModel.collectionItems.collectAsStateWithLifecycle(initialValue = LoadingState)
    val error by viewModel.error.collectAsStateWithLifecycle()

    // Reruns whenever the event changes; a null or other event does nothing.
    LaunchedEffect(navigationEvent) {
        when (val event = navigationEvent) {
            is CollectionScreenViewModel.NavigationEvent.Episode -> {
                navigateToEpisode(event.episodeId)
                // Cleared after navigating because the event lives in the view model; otherwise
                // coming back here would relaunch this effect with the same Episode and navigate
                // again.
                viewModel.resetNavigation()
            }

            else -> {
            }
        }
    }

    // Retry from the error handling reloads the collection through the view model.
    CollectionScreenContent(
        collectionTitle = collectionTitle,
        collectionImage = collectionImage,
        collectionItems = collectionItems,
        error = error,
        loadCollection = viewModel::retry,
        navigateBack = navigateBack
    )
}

/**
 * Renders the content with fixed sample data and no view model, so no tracking or navigation runs
 * in the preview.
 */
@Composable
@Preview(showBackground = true)
fun CollectionScreenPreview() {
    RayoTheme {
        val collectionItems = UiState.Success(
            CollectionItems(
                items = listOf(
                    CollectionItem.Episode(
                        episodeId = 0,
                        image = IvyImage(
                            id = 0,
                            url = "https://images.example/episodes/main/500",
                            cacheKey = null,
                            lastUpdated = 0,
                            domainId = 0,
                            domainName = null
                        ),
                        primaryColors = ColorPaletteColors(
                            color = 0,
                            dark = 0,
                            accent = null
                        ),
                        description = "Sunset on the Pacific",
                        metaData = null,
                        title = "Coastal Vibes",
                        filename = "coastal_vibes",
                        mp3 = null,
                        duration = 3600.seconds,
                        startDate = "2026-01-01",
                        endDate = null,
                        guests = emptyList()
                    ),
                    CollectionItem.Episode(
                        episodeId = 1,
                        image = IvyImage(
                            id = 0,
                            url = "https://images.example/episodes/main/500",
                            cacheKey = null,
                            lastUpdated = 0,
                            domainId = 0,
                            domainName = null
                        ),
                        primaryColors = ColorPaletteColors(
                            color = 0,
                            dark = 0,
                            accent = null
                        ),
                        description = "70s Anthems",
                        metaData = null,
                        title = "Vinyl Night",
                        filename = "vinyl_night",
                        mp3 = null,
                        duration = 2400.seconds,
                        startDate = "2026-01-01",
                        endDate = null,
                        guests = emptyList()
                    )
                )
            )
        )

        CollectionScreenContent(
            collectionTitle = "Your daily dose",
            collectionImage = UiState.Success(
                CollectionImage(
                    imageUrl = "https://images.example/episodes/main/500"
                )
            ),
            collectionItems = collectionItems,
            error = null,
            loadCollection = {},
            navigateBack = {}
        )
    }
}

/**
 * Stateless: everything shown comes from the parameters, so the preview and the screen share this
 * layout.
 */
@Composable
private fun CollectionScreenContent(
    collectionTitle: String,
    collectionImage: UiState<CollectionImage>,
    collectionItems: UiState<CollectionItems>,
    error: DialogSpec?,
    loadCollection: () -> Unit,
    navigateBack: () -> Unit
) {
    val density = LocalDensity.current
    val miniPlayerPadding = LocalMiniPlayerPadding.current
    // The same scroll state drives the column and is passed to the top bar, so the bar can react
    // to scrolling and scroll back to the top.
    val scrollState = rememberScrollState()
    // The scope is tied to this composition, so a scroll started from a title tap is cancelled
    // when the screen leaves.
    val scope = rememberCoroutineScope()

    ContentWithTopAppBar(
        topBar = {
            CollectionTopBar(
                content = collectionTitle,
                error = error,
                density = density,
                navigateBack = navigateBack,
                onTitleClick = { scope.launch { scrollState.animateScrollTo(0) } },
                scrollState = scrollState
            )
        },
        error = error,
        loadData = loadCollection,
        navigateBack = navigateBack
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(miniPlayerPadding)
        ) {
            // The header still shows the title while the image is loading or failed; the URL is
            // null then.
            CollectionHeader(
                title = collectionTitle,
                imageUrl = when (collectionImage) {
                    is UiState.Success -> collectionImage.value.imageUrl

                    else -> null
                }
            )

            // Any state other than loading or success adds nothing below the header.
            when (collectionItems) {
                is LoadingState -> {
                    LoadingItem(
                        modifier = Modifier.fillMaxSize()
                    )
                }

                is UiState.Success -> {
                    val items = collectionItems.value.items
                    // Every row is composed at once, because a scrolling Column is not lazy.
                    items.forEach { item ->
                        when (item) {
                            is CollectionItem.Episode -> EpisodeCollectionRow(
                                item = item,
                                onClick = { }
                            )

                            is CollectionItem.Show,
                            is CollectionItem.None -> EmptyItem()
                        }
                    }
                }

                else -> {
                }
            }
        }
    }
}
