/*
 * Remembered episode-screen actions keyed on the view model. One toggles the saved state and then
 * tracks the save; the other clears the error by setting it to null.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberToggleSaveAction(viewModel: PodcastEpisodeViewModel): () -> Unit =
    remember(viewModel) {
        {
            viewModel.toggleSavedEpisode(entityType = "podcast_episode")
            viewModel.trackSave()
        }
    }

@Composable
fun rememberDismissErrorAction(viewModel: PodcastEpisodeViewModel): () -> Unit =
    remember(viewModel) {
        { viewModel.setError(null) }
    }
