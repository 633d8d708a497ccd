/*
 * Compares a float with a nullable Float through a shared comparator, returning false whenever the
 * other value is null.
 */
package com.ad.core.utils.common.extension;

import androidx.annotation.Keep;

import app.permission.DoubleComparator;

public final class Float_UtilsKt {
    @Keep
    public static final boolean isEqualTo(float value, Float other) {
        return other == null ? false : DoubleComparator.INSTANCE.equals(other.floatValue(), value);
    }
}
