package com.cyrolio.audio.playback.sleeptimer;

/**
 * Use INSTANCE. Any two instances compare equal, and the constant hashCode keeps equals and
 * hashCode consistent.
 */
public final class SleepTimerDisabled extends SleepTimer.SleepState {
    public static final int $stable = 0;
    public static final SleepTimerDisabled INSTANCE = new SleepTimerDisabled();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SleepTimerDisabled)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1021914740;
    }

    @Override
    public final String toString() {
        return "Disabled";
    }
}
