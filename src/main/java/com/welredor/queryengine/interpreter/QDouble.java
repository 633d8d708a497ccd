/*
 * Wraps a single double as a QValue, with equality, hashing and text delegated to static helpers
 * that take the raw number. Equality holds only against another QDouble.
 */
package com.welredor.queryengine.interpreter;

public final class QDouble implements QValue {
    public final double value;

    public QDouble(double value) {
        this.value = value;
    }

    public static final QDouble box_impl(double value) {
        return new QDouble(value);
    }

    public static double constructor_impl(double value) {
        return value;
    }

    public boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    public static boolean equals_impl(double value, Object other) {
        // Using Double.compare instead of == makes NaN equal to NaN and keeps 0.0 and -0.0 apart,
        // which agrees with Double.hashCode so that equal values hash alike.
        return (other instanceof QDouble) && Double.compare(value, ((QDouble) other).unbox_impl()) == 0;
    }

    public static final boolean equals_impl0(double first, double second) {
        return Double.compare(first, second) == 0;
    }

    public final double getValue() {
        return this.value;
    }

    public int hashCode() {
        return hashCode_impl(this.value);
    }

    public static int hashCode_impl(double $this) {
        return Double.hashCode($this);
    }

    public String toString() {
        return toString_impl(this.value);
    }

    public static String toString_impl(double $this) {
        return "QDouble(value=" + $this + ")";
    }

    public final double unbox_impl() {
        return this.value;
    }
}
