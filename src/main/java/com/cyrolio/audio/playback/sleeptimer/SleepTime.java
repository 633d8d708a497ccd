package com.cyrolio.audio.playback.sleeptimer;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Inline value class holding a sleep time in seconds.
 */
public final class SleepTime {
    public final long seconds;

    public SleepTime(long seconds) {
        this.seconds = seconds;
    }

    public static final SleepTime box_impl(long seconds) {
        return new SleepTime(seconds);
    }

    /**
     * Returns the seconds unchanged. There is no range check, so zero and negative values pass
     * through.
     */
    public static long constructor_impl(long seconds) {
        return seconds;
    }

    /**
     * Only another SleepTime with equal seconds matches. Null and any other type give false.
     */
    public static boolean equals_impl(long seconds, Object other) {
        if (!(other instanceof SleepTime)) {
            return false;
        }
        return seconds == ((SleepTime) other).seconds;
    }

    public static final boolean equals_impl0(long first, long second) {
        return first == second;
    }

    public static int hashCode_impl(long seconds) {
        return Long.hashCode(seconds);
    }

    /**
     * Interprets the long as seconds. For example, 90 gives a Duration of 1 minute 30 seconds.
     */
    public static final long toDuration_UwyO8pc(long seconds) {
        return DurationKt.toDuration(seconds, DurationUnit.SECONDS);
    }

    public static String toString_impl(long seconds) {
        return androidx.compose.runtime.changelist.a_2.g(seconds, "SleepTime(seconds=", ")");
    }

    @Override
    public final boolean equals(Object other) {
        return equals_impl(seconds, other);
    }

    public final long getSeconds() {
        return seconds;
    }

    @Override
    public final int hashCode() {
        // Must agree with hashCode_impl so that equal seconds always produce equal hashes.
        return Long.hashCode(seconds);
    }

    @Override
    public final String toString() {
        return toString_impl(seconds);
    }

    public final long unbox_impl() {
        return seconds;
    }
}
