/*
 * Captures the arguments of one SkipButton call, including its modifier, click callback and masks,
 * and replays the call as a Function2 of a Composer and a mask.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SkipButtonContent implements Function2 {
    public final int amount;
    public final boolean enabled;
    public final float size;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int option;
    public final int changed;
    public final int defaults;

    public SkipButtonContent(int amount, boolean enabled, float size, Modifier modifier, Function0 onClick, int option, int changed, int defaults) {
        this.amount = amount;
        this.enabled = enabled;
        this.size = size;
        this.modifier = modifier;
        this.onClick = onClick;
        this.option = option;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the change mask gets the force bit and goes through updateChangedFlags. defaults is
        // forwarded untouched, so any parameter left at its default on the first call is defaulted
        // again on replay. The mask passed to invoke is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SkipButtonKtKt.SkipButton(this.amount, this.enabled, this.size, this.modifier, this.onClick, this.option, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
