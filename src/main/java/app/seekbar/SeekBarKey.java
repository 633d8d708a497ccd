/*
 * An immutable key whose identity, for equals and hashing, rests only on its int value.
 */
package app.seekbar;

public final class SeekBarKey {

    public final int value;
    public final int duration;
    public final boolean active;

    public SeekBarKey(int value, int duration, boolean active) {
        this.value = value;
        this.duration = duration;
        this.active = active;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeekBarKey)) {
            return false;
        }
        // Only value is compared: keys (5, 100, true) and (5, 0, false) are equal, so a hash set
        // keeps just the first one.
        return this.value == ((SeekBarKey) other).value;
    }

    @Override
    public final int hashCode() {
        return ((Integer) this.value).hashCode();
    }
}
