/*
 * Runs one of three composables again, each taking two long values plus change flags: the marquee
 * gradient edge, the primary color pair or the secondary color pair. Unlike the other lambdas of
 * this kind it stores no default mask, because none of these calls passes one.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import ft.z_2;
import shared.ColorPairKt;
import functions.p_2;

public final class TextLambda implements p_2 {
    // Selects which two-value composable this lambda restarts
    public final int variant;
    /**
     * first and second keep their order into every target, so swapping them at construction swaps
     * them in the call.
     */
    public final long first;
    public final long second;
    public final int changed;

    public TextLambda(final long first, final long second, final int changed, final int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            case 0: {
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                // Every variant sets bit 0 on changed before passing it through
                // updateChangedFlags.
                MarqueeTextKt.GradientEdge_FNF3uiM(this.first, this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                return z_2.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                ColorPairKt.ColorPairPrimary(this.first, this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                return z_2.INSTANCE;
            }
            default: {
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                ColorPairKt.ColorPairSecondary(this.first, this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                return z_2.INSTANCE;
            }
        }
    }
}
