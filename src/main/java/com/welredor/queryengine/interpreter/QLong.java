/*
 * Wraps a single long as a QValue, with equality, hashing and text delegated to static helpers on
 * the raw value. Equality holds only against another QLong with the same number.
 */
package com.welredor.queryengine.interpreter;

public final class QLong implements QValue {
    public final long value;

    public QLong(long value) {
        this.value = value;
    }

    public static final QLong box_impl(long value) {
        return new QLong(value);
    }

    public static long constructor_impl(long value) {
        return value;
    }

    public boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    public static boolean equals_impl(long value, Object other) {
        return (other instanceof QLong) && value == ((QLong) other).unbox_impl();
    }

    public static final boolean equals_impl0(long first, long second) {
        return first == second;
    }

    public final long getValue() {
        return this.value;
    }

    public int hashCode() {
        return hashCode_impl(this.value);
    }

    public static int hashCode_impl(long $this) {
        // Folds the high 32 bits into the low 32 by XOR, so 1L hashes to 1 and -1L hashes to 0.
        return Long.hashCode($this);
    }

    public String toString() {
        return toString_impl(this.value);
    }

    public static String toString_impl(long $this) {
        return "QLong(value=" + $this + ")";
    }

    public final long unbox_impl() {
        return this.value;
    }
}
