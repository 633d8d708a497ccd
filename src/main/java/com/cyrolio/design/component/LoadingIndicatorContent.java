package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures every LoadingIndicator_H1MyYkw argument so the indicator can be composed again
 * unchanged.
 */
public final class LoadingIndicatorContent implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final long trackColor;
    public final float strokeWidth;
    public final float size;
    public final int changed;
    public final int changed1;

    public LoadingIndicatorContent(Modifier modifier, long j, long j2, float f, float f3, int changed, int changed1) {
        this.modifier = modifier;
        this.color = j;
        this.trackColor = j2;
        this.strokeWidth = f;
        this.size = f3;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // color and trackColor are longs, and strokeWidth and size are floats. Each pair swaps
        // silently, so keep this order.
        LoadingIndicatorKtKt.LoadingIndicator_H1MyYkw(this.modifier, this.color, this.trackColor, this.strokeWidth, this.size, composer, updateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}
