/*
 * Replays LoadingBall with two captured modifiers, a loading colour and a background colour,
 * acting as a body that takes a composer and a changed mask.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentLambda implements Function2 {
    public final Modifier modifierCircle;
    public final Modifier modifierItem;
    public final long loadingColor;
    public final long bg;
    public final int changed;

    public ComponentLambda(Modifier modifierCircle, Modifier modifierItem, long loadingColor, long bg, int changed) {
        this.modifierCircle = modifierCircle;
        this.modifierItem = modifierItem;
        this.loadingColor = loadingColor;
        this.bg = bg;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the captured mask is forwarded, with bit 0 set, so a captured 0 becomes
        // updateChangedFlags(1). LoadingBall receives no default mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BallComposablesKt.LoadingBall(this.modifierCircle, this.modifierItem, this.loadingColor, this.bg, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
