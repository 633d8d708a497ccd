/*
 * Replays LoadingColumnWithBoxes with everything it captured, acting as a composable body that
 * takes a composer and a changed mask. The eleven constructor arguments map one-to-one onto fields
 * and are passed back in the same order, followed by the composer, the updated changed mask and
 * the default mask.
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

public final class LoadingColumnLambda implements Function2 {
    public final Modifier modifier;
    public final long backgroundColor;
    public final int count;
    /**
     * spacing and height are raw floats while widthDpBox is a boxed Dp. These two and
     * multiplyLastBoxWidthBy are all floats passed by position, so swapping any two of them still
     * compiles.
     */
    public final float spacing;
    public final float height;
    public final Dp widthDpBox;
    public final Color shimmerColor;
    public final Shape shape;
    public final float multiplyLastBoxWidthBy;
    public final int changed;
    public final int defaultFlags;

    public LoadingColumnLambda(Modifier modifier, long backgroundColor, int count, float spacing, float height, Dp widthDpBox, Color shimmerColor, Shape shape, float multiplyLastBoxWidthBy, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.count = count;
        this.spacing = spacing;
        this.height = height;
        this.widthDpBox = widthDpBox;
        this.shimmerColor = shimmerColor;
        this.shape = shape;
        this.multiplyLastBoxWidthBy = multiplyLastBoxWidthBy;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set only on the changed mask. The defaultFlags value is passed through exactly
        // as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // For example, a captured changed of 0 is sent as updateChangedFlags(1). count reaches the
        // callee unchanged, with no range check here.
        LoadingComponentKtKt.LoadingColumnWithBoxes_cG875R8(this.modifier, this.backgroundColor, this.count, this.spacing, this.height, this.widthDpBox, this.shimmerColor, this.shape, this.multiplyLastBoxWidthBy, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
