package com.cyrolio.audio.playback.sleeptimer;

/**
 * Use INSTANCE. Any two instances compare equal, and the constant hashCode keeps equals and
 * hashCode consistent.
 */
public final class SleepTimerFinished extends SleepTimer.SleepState {
    public static final int $stable = 0;
    public static final SleepTimerFinished INSTANCE = new SleepTimerFinished();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SleepTimerFinished)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 77313130;
    }

    @Override
    public final String toString() {
        return "Finished";
    }
}
