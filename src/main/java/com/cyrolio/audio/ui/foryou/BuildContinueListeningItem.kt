/*
 * Resolves one saved listening-progress record, given its type and id, into a playable episode
 * item. On-demand episodes are fetched, given their station's image, and have their expiry
 * registered with the progress manager before buildCollectionItem shapes them. Every other type is
 * fetched as a podcast episode, using the user's premium flag, and built here directly. A failed
 * fetch gives null.
 */
package com.cyrolio.audio.ui.foryou

import app.ui.foryou.EpisodeItem
import app.model.CollectionContent
import app.util2.DateFormatter
import com.cyrolio.domain.DisplayType
import com.cyrolio.domain.TrackedComponentName
import com.cyrolio.domain.model.ListeningProgressType

suspend fun ForYouViewModel.buildContinueListeningItem(
    type: ListeningProgressType,
    id: Int,
    index: Int
): EpisodeItem.PlayableEpisode? {
    return when (type) {
        ListeningProgressType.ONDEMAND_EPISODE -> {
            val episode = episodeRepository.getOnDemandEpisodeById(id).getOrNull()
                ?: return null

            // The station lookup runs only when a station code exists. A missing code or a failed
            // lookup leaves the image null.
            val stationImageUrl = episode.stationCode?.let {
                stationRepository.getStation(it).getOrNull()?.imageUrl
            }

            episode.expiryDate?.let {
                // This side effect runs every time the item is built for an episode that has an
                // expiry date.
                listeningProgressManager.setProgressExpiry(episode.id, it)
            }

            val content = CollectionContent.CollectionEpisode(episode, stationImageUrl)
            buildCollectionItem(content, index, null)
        }

        else -> {
            // Any type other than ONDEMAND_EPISODE takes this branch, not only podcast types.
            val podcastEpisode = podcastRepository
                .getPodcastEpisode(id, userManager.isPremiumEnabled())
                .getOrNull() ?: return null

            val content = CollectionContent.CollectionPodcastEpisode(podcastEpisode)
            // The carousel index becomes the tracked block position, with a grid display type.
            val block = TrackedComponentName.CollectionBlock(
                position = index,
                displayType = DisplayType.GRID
            )

            EpisodeItem.PlayableEpisode.PodcastEpisode(
                podcastEpisode.id,
                podcastEpisode.imageUrl,
                null,
                podcastEpisode.title,
                "Released on ${
                    DateFormatter.dayOfMonthMonthAndYear(
                        podcastEpisode.publishDate
                    )
                }  |  ",
                podcastEpisode.description,
                false,
                podcastEpisode.isPremium,
                "podcast_episode",
                toPodcastEpisode(content, block),
                { stopOrPausePodcastEpisode(this, block) },
                podcastEpisode.duration,
                null,
                null,
                null,
                null
            )
        }
    }
}
