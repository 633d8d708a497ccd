/*
 * Builds an array indexed by DurationUnit ordinal in which SECONDS maps to 1 and every other unit
 * stays 0, so a switch can branch on it.
 */
package com.cyrolio.audio.playback.sleeptimer;

import kotlin.time.DurationUnit;

/**
 * Switch table mapping DurationUnit ordinals to branch numbers.
 */
public abstract class DurationUnitSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DurationUnit.values().length];
        try {
            mapping[DurationUnit.SECONDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
