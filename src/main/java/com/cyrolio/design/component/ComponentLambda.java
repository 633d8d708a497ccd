package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes LoadingBall with two modifiers and two colors.
 */
public final class ComponentLambda implements Function2 {
    public final Modifier modifier;
    public final Modifier contentModifier;
    public final long color1;
    public final long color2;
    public final int changed;

    /**
     * The two modifiers and the two long colors share types, so swapping arguments here still
     * compiles.
     */
    public ComponentLambda(Modifier modifier, Modifier modifier2, long j, long j2, int changed) {
        this.modifier = modifier;
        this.contentModifier = modifier2;
        this.color1 = j;
        this.color2 = j2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BallComposablesKt.LoadingBall(this.modifier, this.contentModifier, this.color1, this.color2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
