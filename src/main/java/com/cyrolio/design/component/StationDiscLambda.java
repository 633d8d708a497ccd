/*
 * Defers one StationDisc call. The constructor stores the radius, modifier, label, state flags,
 * progress, both click callbacks and two changed masks. When invoke is called with a Composer and
 * an Integer, it composes the disc again with exactly those values.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StationDiscLambda implements Function2 {
    public final float radius;
    public final Modifier modifier;
    public final String label;
    public final boolean selected;
    public final boolean enabled;
    /**
     * progress is a boxed Float, so it can hold null, and it is handed on as-is.
     */
    public final Float progress;
    public final boolean loading;
    public final boolean showBadge;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    /**
     * changedFlags is adjusted on every invoke, while changedFlags2 is forwarded untouched, unlike
     * the second mask in BrazeHeroCardLambda.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public StationDiscLambda(float radius, Modifier modifier, String label, boolean selected, boolean enabled, Float progress,
            boolean loading, boolean showBadge, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, int changedFlags, int changedFlags2) {
        this.radius = radius;
        this.modifier = modifier;
        this.label = label;
        this.selected = selected;
        this.enabled = enabled;
        this.progress = progress;
        this.loading = loading;
        this.showBadge = showBadge;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Bit 0 is OR-ed into the first mask before updateChangedFlags, so a stored 4 becomes 5.
        // The Integer argument is only unboxed, and its value is unused.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StationDiscComponentsKt.StationDisc(this.radius, this.modifier, this.label, this.selected, this.enabled, this.progress, this.loading, this.showBadge, this.onClick, this.onLongClick, composer, updateChangedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
