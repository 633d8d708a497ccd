/*
 * Stores the modifier and the two fractions of one HeroGradient call and makes that call again
 * with them when invoked with a Composer.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeroGradientLambda implements Function2 {
    public final Modifier modifier;
    /**
     * startFraction and endFraction are both floats, so swapping them at construction compiles.
     * They are forwarded in this order.
     */
    public final float startFraction;
    public final float endFraction;
    public final int changed;
    public final int defaultFlags;

    public HeroGradientLambda(final Modifier modifier, final float startFraction, final float endFraction, final int changed, final int defaultFlags) {
        this.modifier = modifier;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Bit 0 is set on the stored change flags before updateChangedFlags, and defaultFlags is
        // forwarded unchanged, so the callee applies the same defaults as the first call.
        HeroGradientKt.HeroGradient_WMci_g0(this.modifier, this.startFraction, this.endFraction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
