/*
 * Replays one of three button composables with the arguments it captured, serving as a restart
 * body that takes a composer and a changed mask. The variant field picks the target: the
 * five-argument constructor always sets variant 0, and the six-argument one takes it from the
 * caller. Each branch sets bit 0 on the captured changed mask, passes it through
 * updateChangedFlags, and forwards the defaults mask unchanged.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    // 0 calls EmailSent, 1 PremiumUpsellMenuButton, otherwise PremiumUpsellPill
    public final int variant;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String text;
    public final int changed;
    public final int defaults;

    /**
     * This constructor always yields variant 0, so invoke renders EmailSent. The modifier comes
     * first here, whereas the text comes first in the other constructor.
     */
    public ButtonLambda(Modifier modifier, Function0 onClick, String text, int changed, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.onClick = onClick;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ButtonLambda(String text, Modifier modifier, Function0 onClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                num.intValue();
                // For a captured changed of 4 the callee receives updateChangedFlags(5), and
                // defaults goes through as captured.
                EmailSentKtKt.EmailSent(this.modifier, this.onClick, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                PremiumUpsellButtonsKt.PremiumUpsellMenuButton(this.text, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                num.intValue();
                PremiumUpsellButtonsKt.PremiumUpsellPill(this.text, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
