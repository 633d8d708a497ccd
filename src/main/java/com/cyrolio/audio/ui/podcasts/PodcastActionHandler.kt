/*
 * Supplies remembered, argument-free click lambdas for the podcast show and episode screens. Each
 * function keys remember on all of its parameters, so recompositions get the same lambda instance
 * until one of those inputs changes. Several wrap a view model call, and the two view-library
 * actions send analytics before they navigate.
 */
package com.cyrolio.audio.ui.podcasts

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cyrolio.domain.LatestEpisode
import com.cyrolio.domain.OriginLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun rememberScrollToTopAction(
    coroutineScope: CoroutineScope,
    scrollState: ScrollState,
): () -> Unit =
    remember(coroutineScope, scrollState) {
        {
            // Launching in the given scope lets the suspending animation run without blocking the
            // click. Each call starts a new coroutine that animates the scroll position to 0.
            coroutineScope.launch { scrollState.animateScrollTo(0) }
        }
    }

@Composable
fun rememberEpisodeReportAction(
    viewModel: PodcastEpisodeViewModel,
    context: Context,
): () -> Unit =
    remember(viewModel, context) {
        { viewModel.onReportPodcastClick(context) }
    }

@Composable
fun rememberEpisodeViewLibraryAction(
    viewModel: PodcastEpisodeViewModel,
    onViewLibrary: () -> Unit,
): () -> Unit =
    remember(viewModel, onViewLibrary) {
        {
            // Analytics is sent before the navigation callback, so the event is recorded before
            // the screen changes.
            viewModel.sendViewLibraryAnalytics()
            onViewLibrary()
        }
    }

@Composable
fun rememberEpisodePlayAction(
    showData: PodcastShowViewData,
    onEpisodeClick: (PodcastEpisodeViewData, LatestEpisode) -> Unit,
): () -> Unit =
    remember(showData, onEpisodeClick) {
        {
            val latestEpisode = showData.latestEpisode
            // When the show has no latest episode, the click does nothing.
            if (latestEpisode != null) {
                onEpisodeClick(latestEpisode, LatestEpisode)
            }
        }
    }

@Composable
fun rememberEpisodeSelectedAction(
    onEpisodeSelected: (Int) -> Unit,
    episode: PodcastEpisodeViewData,
): () -> Unit =
    remember(onEpisodeSelected, episode) {
        { onEpisodeSelected(episode.id) }
    }

@Composable
fun rememberShowViewLibraryAction(
    viewModel: PodcastShowViewModel,
    onViewLibrary: () -> Unit,
): () -> Unit =
    remember(viewModel, onViewLibrary) {
        {
            viewModel.sendViewLibraryAnalytics()
            onViewLibrary()
        }
    }

@Composable
fun rememberShowReportAction(
    viewModel: PodcastShowViewModel,
    context: Context,
): () -> Unit =
    remember(viewModel, context) {
        { viewModel.onReportPodcastClick(context) }
    }

/**
 * Clicks are tagged with the PODCASTS_ALL origin, while the featured row uses PODCASTS_FEATURED.
 */
@Composable
fun rememberAllPodcastsShowClickAction(
    onShowClick: (PodcastShowCardData, OriginLocation) -> Unit,
    showData: PodcastShowCardData,
): () -> Unit =
    remember(onShowClick, showData) {
        { onShowClick(showData, OriginLocation.PODCASTS_ALL) }
    }
