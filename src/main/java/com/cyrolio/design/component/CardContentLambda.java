package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes one of two composables with the arguments captured at construction. Compose passes
 * the Composer first; the Integer second argument is unboxed and then ignored.
 */
public final class CardContentLambda implements Function2 {
    // 0 calls BallWithImage, 1 calls PodcastCard
    public final int variant;
    // a Modifier for variant 0, a Dp for variant 1
    public final Object modifierOrSize;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean selected;
    public final int count;
    public final int size;
    public final Function0 onClick;
    public final int changed;

    public CardContentLambda(Modifier modifier, String str, String str2, boolean z, boolean z2, int i, int i2, Function0 function0, int i3) {
        this.variant = 0;
        this.modifierOrSize = modifier;
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.selected = z2;
        this.count = i;
        this.size = i2;
        this.onClick = function0;
        this.changed = i3;
    }

    /**
     * In this variant the field named size holds the changed mask, which gets bit 0 set before
     * updateChangedFlags. The field named changed is passed unmodified as the last argument.
     */
    public CardContentLambda(Dp dp, String str, String str2, boolean z, boolean z2, int i, Function0 function0, int i2, int i3) {
        this.variant = 1;
        this.modifierOrSize = dp;
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.selected = z2;
        this.count = i;
        this.onClick = function0;
        this.size = i2;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                num.intValue();
                // Setting bit 0 of the changed mask before updateChangedFlags marks the re-call as
                // forced, so the composable is not skipped on that pass.
                BallComposablesKt.BallWithImage((Modifier) this.modifierOrSize, this.title, this.subtitle, this.enabled, this.selected, this.count, this.size, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                PodcastCardKt.PodcastCard_OCqH9h0((Dp) this.modifierOrSize, this.title, this.subtitle, this.enabled, this.selected, this.count, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.changed);
                return Unit.INSTANCE;
        }
    }
}
