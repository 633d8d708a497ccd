/*
 * Replays LoadingItem with a captured modifier, two colours, width, height, alpha and shape,
 * acting as a composable body that takes a composer and a changed mask.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingItemLambda implements Function2 {
    public final Modifier modifier;
    /**
     * color1 is a raw long colour value while color2 is a boxed Color, and the callee receives
     * them in that order.
     */
    public final long color1;
    public final Color color2;
    public final Dp width;
    public final Dp height;
    public final float alpha;
    public final Shape shape;
    public final int changed;
    /**
     * Passed to LoadingItem unchanged as its last argument, after the composer and the updated
     * changed mask.
     */
    public final int extraFlags;

    public LoadingItemLambda(Modifier modifier, long j, Color color, Dp dp, Dp dp2, float f, Shape shape, int i, int i2) {
        this.modifier = modifier;
        this.color1 = j;
        this.color2 = color;
        this.width = dp;
        this.height = dp2;
        this.alpha = f;
        this.shape = shape;
        this.changed = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        long j = this.color1;
        Color color = this.color2;
        Dp dp = this.width;
        Dp dp2 = this.height;
        float f = this.alpha;
        Shape shape = this.shape;
        // For example, changed 4 becomes updateChangedFlags(5), while extraFlags goes through
        // exactly as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.extraFlags;
        LoadingComponentKt.LoadingItem_kxkcxLE(modifier, j, color, dp, dp2, f, shape, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
