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
    public final UiState style;
    public final long background;
    public final long content;
    public final int size;
    public final int gravity;
    public final int changed;
    public final int changed1;

    public BallWithTextContent(float f, float f3, UiState uiState, long j, long j2, int i, int i2, int changed, int changed1) {
        this.width = f;
        this.height = f3;
        this.style = uiState;
        this.background = j;
        this.content = j2;
        this.size = i;
        this.gravity = i2;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flag word gets the forced low bit. changed1 is passed on as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        // width and height are floats, and background and content are longs. Swapping either pair
        // still compiles, so keep this order.
        BallComposablesKt.BallWithText_bx_dfMI(this.width, this.height, this.style, this.background, this.content, this.size, this.gravity, composer, updateChangedFlags, this.changed1);

        return Unit.INSTANCE;
    }
}
