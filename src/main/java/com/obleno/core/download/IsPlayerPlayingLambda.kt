package com.obleno.core.download

import app.podcast.download.PodcastAdManager
import com.obleno.common.AdPlayer

internal class IsPlayerPlayingLambda(private val player: PodcastAdManager): () -> Boolean {

    /**
     * An extended ad takes precedence over the regular player, and with neither it returns false.
     */
    override fun invoke(): Boolean {
        // The extended ad's status is not tracked, so that branch is always false
        return if (player.adPodcastManager?.playingExtendedAd == true) {
            AdPlayer.Status.PLAYING == null
        } else if (player.player != null) player.player!!.isPlaying else false
    }
}
