/*
 * Holds every argument of one BrazeHeroCardTablet call so that Compose can run that call again
 * later with a fresh Composer. invoke takes the Composer and an Integer from the runtime, derives
 * the change mask from the captured value, and forwards the ten stored arguments in their original
 * order, returning Unit.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BrazeHeroCardTabletLambda implements Function2 {
    public final BrazeHeroCardLayout layout;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final String imageUrl;
    public final String label;
    public final Pair action;
    public final String tag;
    public final Map data;
    public final Function1 onValue;
    /**
     * The change mask from the first call. It is not passed on as is but rebuilt in invoke.
     */
    public final int changed;

    public BrazeHeroCardTabletLambda(BrazeHeroCardLayout layout, String title, String subtitle, Function0 onClick, String imageUrl, String label, Pair action, String tag, Map data, Function1 onValue, int changed) {
        this.layout = layout;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.imageUrl = imageUrl;
        this.label = label;
        this.action = action;
        this.tag = tag;
        this.data = data;
        this.onValue = onValue;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // Sets the lowest bit of the captured mask before passing it through updateChangedFlags.
        // The rerun therefore gets a mask derived from the first call, not the runtime's second
        // argument, which is read and discarded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BrazeHeroCardKtKt.BrazeHeroCardTablet(this.layout, this.title, this.subtitle, this.onClick, this.imageUrl, this.label, this.action, this.tag, this.data, this.onValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
