/*
 * Wraps a single boolean as a QValue. Instance equality, hashing and text all delegate to static
 * helpers that take the raw flag, so the same logic also works on an unboxed value. Equality holds
 * only against another QBoolean with the same flag.
 */
package com.welredor.queryengine.interpreter;

public final class QBoolean implements QValue {
    public final boolean value;

    public QBoolean(boolean value) {
        this.value = value;
    }

    public static final QBoolean box_impl(boolean value) {
        return new QBoolean(value);
    }

    public static boolean constructor_impl(boolean value) {
        return value;
    }

    public boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    public static boolean equals_impl(boolean value, Object other) {
        return (other instanceof QBoolean) && value == ((QBoolean) other).unbox_impl();
    }

    public static final boolean equals_impl0(boolean first, boolean second) {
        return first == second;
    }

    public final boolean getValue() {
        return this.value;
    }

    public int hashCode() {
        return hashCode_impl(this.value);
    }

    public static int hashCode_impl(boolean $this) {
        // true hashes to 1 and false to 0, which matches equality on the flag.
        return $this ? 1 : 0;
    }

    public String toString() {
        return toString_impl(this.value);
    }

    public static String toString_impl(boolean $this) {
        return "QBoolean(value=" + $this + ")";
    }

    public final boolean unbox_impl() {
        return this.value;
    }
}
