package com.obleno.core.playback2

import ad.player.PlayerController2

/**
 * Supplies a Double on each call wherever a Function0<Double> is expected.
 */
internal class ZeroValueLambda(val player: PlayerController2) : Function0<Double> {
    // Always reports zero, whatever the player's state.
    override fun invoke(): Double = 0.0
}
