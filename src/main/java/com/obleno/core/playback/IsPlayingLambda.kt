/*
 * Reports whether the manager's player is playing, or false when there is no player.
 */
package com.obleno.core.playback

import ad.playback.AdPlaybackManager

internal class IsPlayingLambda(private val player: AdPlaybackManager): () -> Boolean {

    override fun invoke(): Boolean {
        return player.player?.isPlaying ?: false
    }
}
