/*
 * Overloads that take only the tracking block. Each launched coroutine resumes the player with
 * that block and passes no id, so whatever item is already loaded keeps playing.
 */
package com.cyrolio.audio.ui.foryou

import androidx.lifecycle.viewModelScope
import com.cyrolio.domain.TrackedComponentName
import kotlinx.coroutines.launch

internal fun ForYouViewModel.toOnDemandEpisode(
    block: TrackedComponentName.CollectionBlock,
): () -> Unit = {
    viewModelScope.launch {
        playerController.play(block)
    }
}

internal fun ForYouViewModel.toOnAirEpisode(
    block: TrackedComponentName.CollectionBlock,
): () -> Unit = {
    viewModelScope.launch {
        playerController.play(block)
    }
}

internal fun ForYouViewModel.toPodcastEpisode(
    block: TrackedComponentName.CollectionBlock,
): () -> Unit = {
    viewModelScope.launch {
        playerController.play(block)
    }
}
