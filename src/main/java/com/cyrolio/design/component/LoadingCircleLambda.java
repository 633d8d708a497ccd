/*
 * Replays LoadingCircle with a captured modifier, stroke colour, size and colour, acting as a
 * composable body that takes a composer and a changed mask.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingCircleLambda implements Function2 {
    public final Modifier modifier;
    public final long strokeColor;
    /**
     * size and color are held as boxed Dp and Color objects, unlike strokeColor, which is a raw
     * long.
     */
    public final Dp size;
    public final Color color;
    public final int changed;
    public final int defaults;

    public LoadingCircleLambda(Modifier modifier, long j, Dp dp, Color color, int i, int i2) {
        this.modifier = modifier;
        this.strokeColor = j;
        this.size = dp;
        this.color = color;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        long j = this.strokeColor;
        Dp dp = this.size;
        Color color = this.color;
        // Bit 0 is added to the changed mask before updateChangedFlags, while defaults is
        // forwarded as captured; for example, changed 6 and defaults 8 reach the callee as
        // updateChangedFlags(7) and 8.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.defaults;
        LoadingComponentKt.LoadingCircle_56vWJTE(modifier, j, dp, color, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
