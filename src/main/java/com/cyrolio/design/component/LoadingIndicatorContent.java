/*
 * Stores every argument of a LoadingIndicator_H1MyYkw call and replays it when invoked with a
 * Composer and a flags value. The flags value is unboxed and then discarded. The captured changed
 * flags get the forced low bit before normalization, and defaultFlags passes through as captured.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingIndicatorContent implements Function2 {
    public final Modifier modifier;
    public final long trackColor;
    public final long color;
    public final float size;
    public final float strokeWidth;
    public final int changed;
    public final int defaultFlags;

    /**
     * Every field is final, so each instance replays exactly one set of arguments.
     */
    public LoadingIndicatorContent(Modifier modifier, long trackColor, long color, float size, float strokeWidth, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.trackColor = trackColor;
        this.color = color;
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: changed 0 goes in as 1, and changed 5 already has the bit, so it goes in as 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // trackColor and color are longs, and size and strokeWidth are floats. Each pair swaps
        // silently, so keep this order.
        LoadingIndicatorKtKt.LoadingIndicator_H1MyYkw(this.modifier, this.trackColor, this.color, this.size, this.strokeWidth, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
