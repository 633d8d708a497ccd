package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes LoadingColumnWithBoxes with the captured arguments. Its constructor parameters must
 * stay in the same order as the call's parameters, because several of them share the types float
 * and long.
 */
public final class LoadingColumnLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final int count;
    public final float spacing;
    public final float height;
    public final Dp padding;
    public final Color tint;
    public final Shape shape;
    public final float width;
    public final int changed;
    public final int extraFlags;

    public LoadingColumnLambda(Modifier modifier, long j, int i, float f, float f2, Dp dp, Color color, Shape shape, float f3, int changed, int extraFlags) {
        this.modifier = modifier;
        this.color = j;
        this.count = i;
        this.spacing = f;
        this.height = f2;
        this.padding = dp;
        this.tint = color;
        this.shape = shape;
        this.width = f3;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set only on the changed mask. The extraFlags value is passed through exactly as
        // captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LoadingComponentKtKt.LoadingColumnWithBoxes_cG875R8(this.modifier, this.color, this.count, this.spacing, this.height, this.padding, this.tint, this.shape, this.width, composer, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
