/*
 * Runs one of two TopAppBar overloads again with arguments captured at construction. Each
 * constructor fixes the variant, and the content field holds whatever content type that
 * constructor took. invoke casts content back to the type of the matching overload, which holds
 * because the only constructor that sets a given variant is the one that stored that content. The
 * two constructors take their parameters in different orders, each matching the overload it feeds.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import ft.f_2;
import ft.z_2;
import functions.a_2;
import functions.p_2;
import functions.q_2;
import functions.r_2;

public final class TopAppBarLambda implements p_2 {
    // 0 restarts the TopAppBar taking a Function0 content, anything else the one taking a Function3 content
    public final int variant;
    public final String title;
    public final boolean enabled;
    public final boolean scrollable;
    public final float elevation;
    public final Modifier modifier;
    /**
     * Declared as f_2 so it can hold either constructor's content argument. The cast in invoke
     * depends on variant staying paired with it.
     */
    public final f_2 content;
    public final r_2 actions;
    public final a_2 onNavigationClick;
    public final int changed;
    public final int defaultFlags;

    /**
     * Variant 0 takes title, enabled, modifier, elevation, onNavigationClick, scrollable, actions,
     * content, the same order TopAppBar_aA_HZ9I takes.
     */
    public TopAppBarLambda(final String title, final boolean enabled, final Modifier modifier, final float elevation, final a_2 onNavigationClick, final boolean scrollable, final r_2 actions, final a_2 content, final int changed, final int defaultFlags) {
        this.variant = 0;
        this.title = title;
        this.enabled = enabled;
        this.modifier = modifier;
        this.elevation = elevation;
        this.onNavigationClick = onNavigationClick;
        this.scrollable = scrollable;
        this.actions = actions;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 1 puts scrollable third and onNavigationClick last, the same order
     * TopAppBar_aA_HZ9I_2 takes. Because enabled and scrollable are both booleans, mixing up the
     * two orders still compiles but swaps their meanings.
     */
    public TopAppBarLambda(final String title, final boolean enabled, final boolean scrollable, final float elevation, final Modifier modifier, final q_2 content, final r_2 actions, final a_2 onNavigationClick, final int changed, final int defaultFlags) {
        this.variant = 1;
        this.title = title;
        this.enabled = enabled;
        this.scrollable = scrollable;
        this.elevation = elevation;
        this.modifier = modifier;
        this.content = content;
        this.actions = actions;
        this.onNavigationClick = onNavigationClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            case 0: {
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                // Both branches set bit 0 on changed before updateChangedFlags and forward
                // defaultFlags unchanged.
                TopAppBarKt.TopAppBar_aA_HZ9I(this.title, this.enabled, this.modifier, this.elevation, this.onNavigationClick, this.scrollable, this.actions, (a_2)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaultFlags);
                return z_2.INSTANCE;
            }
            default: {
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                TopAppBarKt.TopAppBar_aA_HZ9I_2(this.title, this.enabled, this.scrollable, this.elevation, this.modifier, (q_2)this.content, this.actions, this.onNavigationClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaultFlags);
                return z_2.INSTANCE;
            }
        }
    }
}
