package com.obleno.core.download

import app.podcast.download.PodcastAdManager

/**
 * Duration supplier whose branches separate an extended ad, a regular player and no player.
 */
internal class DurationLambda(private val player: PodcastAdManager): () -> Double {

    override fun invoke(): Double {
        // The duration is not reported in any branch; always 0
        return if (player.adPodcastManager?.playingExtendedAd == true) {
            0.0
        } else if (player.player != null) {
            0.0
        }else{
            0.0
        }
    }
}
