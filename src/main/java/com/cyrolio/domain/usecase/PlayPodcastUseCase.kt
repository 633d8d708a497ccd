/*
 * Starts podcast episode playback in the same steps as the on-demand case, with one addition. When
 * no episode object is passed in, the fetch by id depends on whether the current user is premium.
 * The provider is told of the request first, and offline requests fail after one second. The
 * lookup and the playback request must finish within 10 seconds, otherwise a time-out error is
 * reported.
 */
package com.cyrolio.domain.usecase

import com.cyrolio.domain.ComponentName
import com.cyrolio.domain.NetworkChecker
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeoutOrNull
import oc.PodcastEpisode
import pc.PlaybackProvider
import qc.PodcastRepository
import qc.UserRepository

internal class PlayPodcastUseCase(
    private val podcastRepo: PodcastRepository,
    private val userRepo: UserRepository,
    private val playbackProvider: PlaybackProvider,
    private val networkChecker: NetworkChecker,
) {
    suspend operator fun invoke(
        episodeId: Int,
        episode: PodcastEpisode?,
        componentName: ComponentName?,
    ) {
        playbackProvider.onNewRequestInitiated(episodeId, componentName)

        if (!networkChecker.hasConnection) {
            delay(1000)
            playbackProvider.onRequestFailed()
            return
        }

        var lookupFailed = false
        val playable =
            withTimeoutOrNull(10000) {
                val podcastEpisode =
                    episode ?: run {
                        // Reads only the first value of the user flow. If the flow ends without
                        // emitting a user, the lookup runs as non-premium.
                        val isPremium = userRepo.user.firstOrNull()?.isPremium ?: false
                        val result = podcastRepo.getPodcastEpisode(episodeId, isPremium)
                        result.exceptionOrNull()?.let { playbackProvider.onRequestFailed(it) }
                        when (result) {
                            is Result.Failure -> {
                                lookupFailed = true
                                return@withTimeoutOrNull null
                            }
                            is Result.Success -> result.value
                        }
                    }

                val playable =
                    podcastRepo.getPlayableEpisode(podcastEpisode) as Playable.PodcastEpisode

                playbackProvider.requestPlayback(playable)
            }

        // Returns without the time-out report, because a failed lookup already passed its error to
        // the provider and left the block's result null.
        if (lookupFailed) return
        playable
            ?: playbackProvider.onRequestFailed(
                error =
                    RayoError.PlaybackError(
                        message = "Time out",
                    ),
            )
    }
}
