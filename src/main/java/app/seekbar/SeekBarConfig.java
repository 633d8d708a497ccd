/*
 * Holds a seek bar's state: whether it is enabled, its bounds, current and target progress, and
 * step size, compared by value.
 */
package app.seekbar;

import java.util.Arrays;

public final class SeekBarConfig {

    public boolean enabled;
    public int min;
    public int max;
    public int progress;
    public int targetProgress;
    public int step;

    public SeekBarConfig() {
    }

    /**
     * The int argument is not read, so every field starts at its default: false and zeros, the
     * same as the no-argument constructor.
     */
    public SeekBarConfig(int i) {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeekBarConfig)) {
            return false;
        }
        SeekBarConfig otherConfig = (SeekBarConfig) other;
        // Two configs are equal only when all six fields match, so changing any one of them, such
        // as targetProgress alone, makes them differ.
        return (this.progress == otherConfig.progress)
                && (this.min == otherConfig.min)
                && (this.max == otherConfig.max)
                && (this.step == otherConfig.step)
                && (this.targetProgress == otherConfig.targetProgress)
                && (this.enabled == otherConfig.enabled);
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields that equals compares, so equal configs always produce equal
        // hash codes.
        return Arrays.hashCode(new Object[]{this.progress, this.min, this.max, this.step, this.targetProgress, this.enabled});
    }
}
