/*
 * Resolves a media id and type into a Playable by fetching the raw item from the repository for
 * that type and converting it. In each branch, a failed fetch stays a failure. If conversion
 * throws or returns null, it becomes a MappingError failure that names the fetched value. The
 * branch result is then unwrapped with getOrNull. The whole lookup is bounded by a timeout that
 * yields null.
 */
package com.cyrolio.audio.playback

import com.cyrolio.audio.auto.SectionId
import com.cyrolio.data.UserManager
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.withTimeoutOrNull
import app.podcast2.EpisodeRepository
import app.podcast2.PodcastRepository
import app.podcast2.StationRepository

class PlayableResolver(
  private val stationRepo: StationRepository,
  private val episodeRepo: EpisodeRepository,
  private val podcastRepo: PodcastRepository,
  private val userManager: UserManager
) {

  suspend fun resolvePlayable(id: Int, type: RayoMediaType, sectionId: SectionId?): Playable? =
    withTimeoutOrNull(10_000) {
      when (type) {
        RayoMediaType.RADIO -> when (
          val result = stationRepo.getStation(id, true)
        ) {
          is Result.Failure -> Result.failure(result.error)
          is Result.Success -> runCatching {
            // runCatching catches conversion exceptions, and the copy records the section name on
            // the playable, or null when no section was given.
            stationRepo.getPlayableStation(result.value).getOrNull()?.copy(
              sectionId = sectionId?.name
            )
          }.getOrNull()?.let { Result.success(it, result.metadata) }
            ?: Result.failure(RayoError.NetworkError.MappingError("Failed to transform: ${result.value}"))
        }.getOrNull()

        RayoMediaType.ON_DEMAND -> when (
          val result = episodeRepo.getOnDemandEpisodeById(id)
        ) {
          is Result.Failure -> Result.failure(result.error)
          is Result.Success -> runCatching {
            episodeRepo.getPlayableEpisode(result.value)
          }.getOrNull()?.let { Result.success(it, result.metadata) }
            ?: Result.failure(RayoError.NetworkError.MappingError("Failed to transform: ${result.value}"))
        }.getOrNull()

        RayoMediaType.PODCAST -> when (
          val result = podcastRepo.getPodcastEpisode(id, userManager.isPremiumEnabled())
        ) {
          is Result.Failure -> Result.failure(result.error)
          is Result.Success -> runCatching {
            podcastRepo.getPlayableEpisode(result.value)
          }.getOrNull()?.let { Result.success(it, result.metadata) }
            ?: Result.failure(RayoError.NetworkError.MappingError("Failed to transform: ${result.value}"))
        }.getOrNull()
      }
    }
}
