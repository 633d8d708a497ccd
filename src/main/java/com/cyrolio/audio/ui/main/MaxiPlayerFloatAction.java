/*
 * Returns a stored float as a boxed Float through Function0, in two variants that differ only in
 * how NaN is handled.
 */
package com.cyrolio.audio.ui.main;

import kotlin.jvm.functions.Function0;

public final class MaxiPlayerFloatAction implements Function0 {
    public final int variant;
    public final float value;

    public MaxiPlayerFloatAction(float value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 returns the value untouched, NaN included. For example, NaN gives NaN
                // with variant 0 but 0.0f with variant 1.
                return Float.valueOf(this.value);
            default:
                // NaN is reported as zero.
                return Float.valueOf(Float.isNaN(this.value) ? 0.0f : this.value);
        }
    }
}
