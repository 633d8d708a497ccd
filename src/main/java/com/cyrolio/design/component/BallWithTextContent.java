package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.cyrolio.design.util.UiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures every BallWithText_bx_dfMI argument so the call can be replayed with identical inputs.
 */
public final class BallWithTextContent implements Function2 {
    public final float width;
    public final float height;
    public final UiState data;
    public final long color1;
    public final long color2;
    public final int maxLines;
    public final int minLines;
    public final int changed;
    public final int defaultFlags;

    public BallWithTextContent(float width, float height, UiState data, long color1, long color2, int maxLines, int minLines, int changed, int defaultFlags) {
        this.width = width;
        this.height = height;
        this.data = data;
        this.color1 = color1;
        this.color2 = color2;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flag word gets the forced low bit. defaultFlags is passed on as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        // width and height are floats, and color1 and color2 are longs. Swapping either pair
        // still compiles, so keep this order.
        BallComposablesKt.BallWithText_bx_dfMI(this.width, this.height, this.data, this.color1, this.color2, this.maxLines, this.minLines, composer, updateChangedFlags, this.defaultFlags);

        return Unit.INSTANCE;
    }
}
