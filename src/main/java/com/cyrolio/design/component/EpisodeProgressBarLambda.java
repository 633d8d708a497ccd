/*
 * Keeps the arguments of one EpisodeProgressBar call and makes that call again with them when
 * invoked with a Composer.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EpisodeProgressBarLambda implements Function2 {
    /**
     * Progress exactly as it was first passed; no clamping happens here, so EpisodeProgressBar
     * receives the value unchanged.
     */
    public final float progress;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    public EpisodeProgressBarLambda(final float progress, final Modifier modifier, final int changed, final int defaultFlags) {
        this.progress = progress;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags, and defaultFlags passes
        // through unchanged so the same defaults apply.
        EpisodeProgressBarKt.EpisodeProgressBar(this.progress, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
