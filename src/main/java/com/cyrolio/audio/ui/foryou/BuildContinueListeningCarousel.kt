/*
 * Turns episode items into the continue-listening carousel in two passes. The first pass pairs
 * each item with its stored progress entity and copies in that entity's duration and progress. The
 * second pass replaces the values of the episode now loaded in the player with the player's live
 * ones. Items with no matching progress entity are left out.
 */
package com.cyrolio.audio.ui.foryou

import app.ui.foryou.EpisodeItem
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.data.db.entity.ListeningProgressEntity
import com.cyrolio.design.util.getDataOrNull
import com.cyrolio.design.util.wrapInUiState

fun ForYouViewModel.buildContinueListeningCarousel(
    items: List<EpisodeItem.PlayableEpisode>,
    progressEntities: List<ListeningProgressEntity>,
    playbackInfo: PlayerController.PlaybackInfo?
): ForYouSection.ContinueListeningCarousel? {
    // An empty item list gives null, not a carousel with no episodes.
    if (items.isEmpty()) return null

    val rawEpisodes = items.mapNotNull { episode ->
        val progress = progressEntities.find { it.id == episode.playableId } ?: return@mapNotNull null
        val updated = when (episode) {
            is EpisodeItem.PlayableEpisode.OnDemandEpisode -> {
                episode.copy(duration = progress.duration, progress = progress.progress)
            }

            is EpisodeItem.PlayableEpisode.PodcastEpisode -> {
                episode.copy(duration = progress.duration, progress = progress.progress)
            }

            else -> null
        }
        // Subtypes other than the two handled above reach this line as null and are not filtered
        // out here. Whatever wrapInUiState makes of null is kept.
        wrapInUiState(updated)
    }

    // The episode that is currently loaded in the player shows its live duration and position
    val finalEpisodes = rawEpisodes.map { wrapped ->
        val originalData = wrapped.getDataOrNull()
        // Only the item whose playableId equals the player's current playable id is changed. When
        // playbackInfo is null, every item passes through unchanged.
        if (originalData != null && playbackInfo?.playable?.id == originalData.playableId) {
            val playable = playbackInfo?.playable
            // Missing live values fall back to 0L. For example, a loaded playable with a null
            // progress shows a progress of 0.
            val duration = playable?.duration ?: 0L
            val progress = playbackInfo?.progress ?: 0L
            when (originalData) {
                is EpisodeItem.PlayableEpisode.OnDemandEpisode ->
                    wrapInUiState(originalData.copy(duration = duration, progress = progress))

                is EpisodeItem.PlayableEpisode.PodcastEpisode ->
                    wrapInUiState(originalData.copy(duration = duration, progress = progress))

                else -> wrapped
            }
        } else {
            wrapped
        }
    }

    return ForYouSection.ContinueListeningCarousel(finalEpisodes)
}
