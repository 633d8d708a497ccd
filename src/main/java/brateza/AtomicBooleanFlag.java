/*
 * Holds a boolean as 0 or 1 in an AtomicInteger so threads can read, write, swap and
 * compare-and-set it. get and set simply delegate to getValue and setValue, which go through
 * AtomicIntAccess.
 */
package brateza;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Boolean flag kept as 0/1 in an {@link AtomicInteger}.
 */
public final class AtomicBooleanFlag {
    public final AtomicInteger value;

    public AtomicBooleanFlag(boolean value) {
        this.value = new AtomicInteger(value ? 1 : 0);
    }

    public final boolean compareAndSet(boolean expect, boolean update) {
        // Both arguments map to 0 or 1, so this succeeds only when the stored int equals the
        // expected one.
        return this.value.compareAndSet(expect ? 1 : 0, update ? 1 : 0);
    }

    public final boolean get() {
        return getValue();
    }

    public final boolean getAndSet(boolean newValue) {
        // The old value counts as true only when it was exactly 1, while getValue takes any
        // non-zero value as true. The two agree while only 0 and 1 are stored.
        return this.value.getAndSet(newValue ? 1 : 0) == 1;
    }

    public final boolean getValue() {
        return AtomicIntAccess.getValue(this.value) != 0;
    }

    public final void set(boolean newValue) {
        setValue(newValue);
    }

    public final void setValue(boolean value) {
        AtomicIntAccess.setValue(this.value, value ? 1 : 0);
    }
}
