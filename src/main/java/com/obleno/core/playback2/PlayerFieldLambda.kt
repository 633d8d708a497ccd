package com.obleno.core.playback2

import adbreak.AdBreakManager

/**
 * Supplies a Double on each call wherever a Function0<Double> is expected.
 */
internal class PlayerFieldLambda(val controller: AdBreakManager) : Function0<Double> {
    // Always reports zero, whether or not a player is attached.
    override fun invoke(): Double {
        return 0.0
    }
}
