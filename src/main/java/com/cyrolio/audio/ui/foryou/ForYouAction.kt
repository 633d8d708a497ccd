/*
 * Builds tap and scroll callbacks for the For You sections. Each function returns a lambda that
 * does nothing until it is invoked. When invoked, it either asks the view model's player
 * controller to play something or reports a carousel's scroll start to the given analytics sink.
 * The current player item is read when the lambda runs, not when it is built.
 */
package com.cyrolio.audio.ui.foryou

import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.TrackedComponentName
import kotlinx.coroutines.launch
import app.model.CollectionContent
import app.model.Station

internal fun ForYouViewModel.toOnAirEpisode(
    station: Station,
    block: TrackedComponentName.CollectionBlock,
): () -> Unit = {
    viewModelScope.launch {
        // Live radio always makes a fresh playback request by station id, without checking what is
        // already playing.
        playerController.requestPlayback(station.id, block, RayoMediaType.RADIO)
    }
}

/**
 * indexOf gives the carousel's position in the section list, so the first section reports 0 and a
 * carousel missing from the list reports -1.
 */
internal fun showScrollStart(
    items: List<ForYouSection>,
    item: ForYouSection.YourShowsCarousel,
    onEvent: (AnalyticsEvent) -> Unit,
): () -> Unit = {
    onEvent(scrollStartEvent(items.indexOf(item)))
}

internal fun episodeScrollStart(
    items: List<ForYouSection>,
    item: ForYouSection.ContinueListeningCarousel,
    onEvent: (AnalyticsEvent) -> Unit,
): () -> Unit = {
    onEvent(scrollStartEvent(items.indexOf(item)))
}

internal fun podcastScrollStart(
    items: List<ForYouSection>,
    item: ForYouSection.FavouriteStationCarousel,
    onEvent: (AnalyticsEvent) -> Unit,
): () -> Unit = {
    onEvent(scrollStartEvent(items.indexOf(item)))
}

// Resumes the current item when it is already loaded, otherwise requests it.
internal fun ForYouViewModel.toOnDemandEpisode(
    content: CollectionContent.CollectionEpisode,
    block: TrackedComponentName.CollectionBlock,
): () -> Unit = {
    val playing = playerController.currentPlaying
    if (playing != null && playing.id == content.onDemandEpisode.id) {
        // Matching ids mean the episode is already loaded, so it only resumes under the new
        // tracking block instead of reloading.
        playerController.play(block)
    } else {
        val episode = content.onDemandEpisode
        playerController.requestPlayback(episode.id, block, RayoMediaType.ON_DEMAND)
    }
}

internal fun ForYouViewModel.toPodcastEpisode(
    content: CollectionContent.CollectionPodcastEpisode,
    block: TrackedComponentName.CollectionBlock,
): () -> Unit = {
    val playing = playerController.currentPlaying
    val episode = content.podcastEpisode
    if (playing != null && playing.id == episode.id) {
        playerController.play(block)
    } else {
        playerController.requestPlayback(episode.id, block, RayoMediaType.PODCAST)
    }
}
