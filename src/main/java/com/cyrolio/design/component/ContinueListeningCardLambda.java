/*
 * Re-runs ContinueListeningCard_9Awgj30 from the values captured at its first call. invoke
 * receives the Composer, derives two change masks from the stored ones, and passes all fifteen
 * values, the masks and the flags field to the composable. The order of the constructor
 * parameters, the fields and the call arguments must stay the same for each value to land in its
 * parameter.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.time.Duration;

/**
 * Restart callback for ContinueListeningCard_9Awgj30 with its fifteen arguments. The colours are
 * raw longs and progress is a Duration, all passed on as captured.
 */
public final class ContinueListeningCardLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final Duration progress;
    public final boolean showProgress;
    public final boolean showBadge;
    public final boolean enabled;
    public final long color1;
    public final long color2;
    public final Modifier modifier;
    public final boolean selected;
    public final Function0 onPlay;
    public final Function0 onAdd;
    public final Function0 onRemove;
    public final Function0 onClick;
    /**
     * The first change mask. It is the only one that gets its lowest bit set before the rerun.
     */
    public final int changed;
    /**
     * The second change mask, needed because the change bits for fifteen parameters do not fit in
     * one int. It goes through updateChangedFlags without any bit being set.
     */
    public final int changed1;
    /**
     * Passed to the composable unchanged, after both masks.
     */
    public final int flags;

    public ContinueListeningCardLambda(String title, String subtitle, String imageUrl, Duration progress, boolean showProgress, boolean showBadge, boolean enabled, long color1, long color2, Modifier modifier, boolean selected, Function0 onPlay, Function0 onAdd, Function0 onRemove, Function0 onClick, int changed, int changed1, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.progress = progress;
        this.showProgress = showProgress;
        this.showBadge = showBadge;
        this.enabled = enabled;
        this.color1 = color1;
        this.color2 = color2;
        this.modifier = modifier;
        this.selected = selected;
        this.onPlay = onPlay;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // Only the first mask gets the lowest bit. The second is converted as captured on the next
        // line.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        ContinueListeningCardKtKt.ContinueListeningCard_9Awgj30(this.title, this.subtitle, this.imageUrl, this.progress, this.showProgress, this.showBadge, this.enabled, this.color1, this.color2, this.modifier, this.selected, this.onPlay, this.onAdd, this.onRemove, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.flags);
        return Unit.INSTANCE;
    }
}
