package com.obleno.core.playback

import ad.playback.AdPlaybackManager

/**
 * Position supplier, passed where a () -> Double is expected.
 */
internal class PlayerPositionLambda(private val player:AdPlaybackManager): () -> Double {

    override fun invoke(): Double {
        // The position is not reported; always 0
        return 0.0
    }
}
