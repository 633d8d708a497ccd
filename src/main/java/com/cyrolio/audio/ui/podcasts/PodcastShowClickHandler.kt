/*
 * Builds a remembered show-click handler. It records navigation analytics with the show and its
 * origin, then passes the show's id to the navigation callback.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cyrolio.domain.OriginLocation

@Composable
fun rememberShowClickHandler(
    viewModel: PodcastShowsViewModel,
    onShowSelected: (Int) -> Unit,
): (PodcastShowCardData, OriginLocation) -> Unit =
    remember(viewModel, onShowSelected) {
        { showData, origin ->
            viewModel.trackNavigation(showData, origin)
            onShowSelected(showData.showId)
        }
    }
