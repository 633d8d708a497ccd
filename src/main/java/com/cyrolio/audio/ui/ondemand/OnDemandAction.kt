/*
 * Returns zero-argument callbacks: one scrolls a list to its top, the other forwards an episode's
 * id, which may be null.
 */
package com.cyrolio.audio.ui.ondemand

import androidx.compose.foundation.lazy.LazyListState
import app.model.OnDemandEpisode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun Episode(
    scope: CoroutineScope,
    listState: LazyListState
): () -> Unit = {
    scope.launch {
        // This call suspends while it animates, so it runs inside a coroutine launched in the
        // given scope.
        listState.animateScrollToItem(0)
    }
}

internal fun EpisodeClick(
    onItemClick: (Int?) -> Unit,
    episode: OnDemandEpisode
): () -> Unit = {
    onItemClick(episode.id)
}
