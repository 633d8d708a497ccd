/*
 * Returns the given PlayerController2's isPlaying flag each time it is invoked.
 */
package com.obleno.core.playback2

import ad.player.PlayerController2

internal class IsPlayingLambda(val player: PlayerController2) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return player.isPlaying
    }
}
