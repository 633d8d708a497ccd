/*
 * Reports whether the manager's player is playing, and false when no playerController is attached.
 */
package com.obleno.core.playback2

import adbreak.AdBreakManager

internal class IsPlayerPlayingLambda(val controller: AdBreakManager) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return controller.playerController?.isPlaying ?: false
    }
}
