/*
 * Starts playback of an on-demand episode. It first tells the playback provider that a request
 * began. When offline, it fails after one second. Otherwise it uses the given episode, or fetches
 * it by id, and asks the provider to play it within a 10-second limit. A failed lookup and a
 * timeout both end in onRequestFailed, and a local flag keeps them apart so each failure is
 * reported only once.
 */
package com.cyrolio.domain.usecase

import com.cyrolio.domain.ComponentName
import com.cyrolio.domain.NetworkChecker
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import oc.OnDemandEpisode
import pc.PlaybackProvider
import qc.EpisodeRepository

internal class PlayEpisodeUseCase(
    private val episodeRepo: EpisodeRepository,
    private val playbackProvider: PlaybackProvider,
    private val networkChecker: NetworkChecker,
) {
    suspend operator fun invoke(
        episodeId: Int,
        episode: OnDemandEpisode?,
        componentName: ComponentName?,
    ) {
        // Runs before the connection check, so even an offline request is announced before it
        // fails.
        playbackProvider.onNewRequestInitiated(episodeId, componentName)

        if (!networkChecker.hasConnection) {
            delay(1000)
            playbackProvider.onRequestFailed()
            return
        }

        // Set inside the timeout block when the fetch fails, because that path already reported
        // its error and also makes the block yield null. Checking it stops the null from being
        // reported again as a timeout.
        var lookupFailed = false
        val playable =
            withTimeoutOrNull(10000) {
                val onDemandEpisode =
                    episode ?: run {
                        val result = episodeRepo.getOnDemandEpisodeById(episodeId)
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
                    episodeRepo
                        .getPlayableEpisode(onDemandEpisode) as Playable.OnDemand
                playbackProvider.requestPlayback(playable)
            }

        if (lookupFailed) return
        playable ?: playbackProvider.onRequestFailed(
            error =
                RayoError.PlaybackError(
                    message = "Time out",
                ),
        )
    }
}
