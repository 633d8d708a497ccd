/*
 * Holds the arguments of one PlayStopButton call, including the click and long-click callbacks,
 * and makes that call again with them when invoked with a Composer.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayStopButtonLambda implements Function2 {
    /**
     * enabled and selected are both booleans, and onClick and onLongClick are both Function0, so a
     * swap at construction compiles silently. The field order mirrors PlayStopButton_jIwJxvA.
     */
    public final boolean enabled;
    public final Modifier modifier;
    public final boolean selected;
    public final float size;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changed;
    public final int defaultFlags;

    public PlayStopButtonLambda(final boolean enabled, final Modifier modifier, final boolean selected, final float size, final Function0 onClick, final Function0 onLongClick, final int changed, final int defaultFlags) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.selected = selected;
        this.size = size;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Bit 0 is set on the stored change flags before updateChangedFlags, and defaultFlags
        // passes through unchanged so the same defaults apply.
        PlayStopButtonKt.PlayStopButton_jIwJxvA(this.enabled, this.modifier, this.selected, this.size, this.onClick, this.onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
