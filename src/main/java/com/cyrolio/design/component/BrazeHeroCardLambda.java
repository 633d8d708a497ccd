/*
 * Defers one call to BrazeHeroCard. The constructor captures every card argument and two
 * changed-flag words. When invoke is called with a Composer and an Integer, it replays the call
 * with those captured values, so the same card can be composed again later without the caller
 * rebuilding its arguments.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BrazeHeroCardLambda implements Function2 {
    public final BrazeHeroCardLayout layout;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String imageUrl;
    public final String buttonText;
    public final String deepLink;
    public final Map extras;
    public final Pair pairValue;
    public final kotlin.jvm.functions.Function1 onAction;
    public final kotlin.jvm.functions.Function0 onDismiss;
    /**
     * These are the caller's two changed masks. Only the first one gets bit 0 set before it is
     * reused; the second one goes through the library adjustment alone.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public BrazeHeroCardLambda(BrazeHeroCardLayout layout, String title, String subtitle, String description, String imageUrl,
            String buttonText, String deepLink, Map extras, Pair pairValue, kotlin.jvm.functions.Function1 onAction, kotlin.jvm.functions.Function0 onDismiss,
            int changedFlags, int changedFlags2) {
        this.layout = layout;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.imageUrl = imageUrl;
        this.buttonText = buttonText;
        this.deepLink = deepLink;
        this.extras = extras;
        this.pairValue = pairValue;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p1 is cast to Integer and unboxed, but its value is never used. Any other boxed type
        // there would throw ClassCastException before anything is composed.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The first mask gets bit 0 OR-ed in and then passes through updateChangedFlags. For
        // example, a stored 4 becomes 5 before the library adjusts it. The second mask is adjusted
        // without the OR.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        BrazeHeroCardKtKt.BrazeHeroCard(this.layout, this.title, this.subtitle, this.description, this.imageUrl, this.buttonText, this.deepLink, this.extras, this.pairValue, this.onAction, this.onDismiss, composer, updatedFlags, updatedFlags2);
        return Unit.INSTANCE;
    }
}
