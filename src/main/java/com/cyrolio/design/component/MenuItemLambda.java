/*
 * Replays a MenuItem_QhEVYeo call with the captured title, modifier, subtitle, icon ids, enabled
 * and selected states, long and float values, and flags. It supplies a new Composer and a change
 * mask derived from the first call.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuItemLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final String subtitle;
    public final Integer iconRes;
    public final Integer trailingRes;
    public final boolean enabled;
    /**
     * Passed through as a raw long. invoke does not interpret it.
     */
    public final long padding;
    public final float alpha;
    public final boolean selected;
    public final int changed;
    /**
     * Passed to MenuItem_QhEVYeo after the change mask, unchanged.
     */
    public final int flags;

    public MenuItemLambda(String title, Modifier modifier, String subtitle, Integer iconRes, Integer trailingRes, boolean enabled, long padding, float alpha, boolean selected, int changed, int flags) {
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.trailingRes = trailingRes;
        this.enabled = enabled;
        this.padding = padding;
        this.alpha = alpha;
        this.selected = selected;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // Sets the lowest bit on the captured mask, and the runtime's own integer argument is
        // discarded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MenuItemKtKt.MenuItem_QhEVYeo(this.title, this.modifier, this.subtitle, this.iconRes, this.trailingRes, this.enabled, this.padding, this.alpha, this.selected, composer, updateChangedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
