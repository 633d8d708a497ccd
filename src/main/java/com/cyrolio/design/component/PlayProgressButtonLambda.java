/*
 * Captures the arguments of one PlayProgressButton call, including an interaction source and a
 * click callback, and repeats that call whenever the runtime invokes it with a composer. The boxed
 * invoke unboxes and delegates to the int overload, which ignores that int and uses only stored
 * fields.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayProgressButtonLambda implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final int $$flags;
    public final MutableInteractionSource $interactionSource;
    public final Function0<Unit> $onClick;
    public final boolean $clickable;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final boolean $playing;
    public final float $progress;
    public final float $strokeWidth;
    public final boolean $loading;
    public final boolean $selected;

    public PlayProgressButtonLambda(Modifier $modifier, boolean $enabled, boolean $playing, boolean $loading, boolean $selected, float $progress, float $strokeWidth, boolean $clickable, MutableInteractionSource $interactionSource, Function0<Unit> $onClick, int $$changed, int $$flags) {
        this.$modifier = $modifier;
        this.$enabled = $enabled;
        this.$playing = $playing;
        this.$loading = $loading;
        this.$selected = $selected;
        this.$progress = $progress;
        this.$strokeWidth = $strokeWidth;
        this.$clickable = $clickable;
        this.$interactionSource = $interactionSource;
        this.$onClick = $onClick;
        this.$$changed = $$changed;
        this.$$flags = $$flags;
    }

    @Override
    public Unit invoke(Composer $composer, Integer $force) {
        // Unboxing a null Integer throws NullPointerException here.
        return invoke($composer, $force.intValue());
    }

    public final Unit invoke(Composer $composer, int $force) {
        // Arguments go out in constructor order except that $playing is passed before $enabled.
        // Keep that mapping if either signature changes. The changed word gets bit 0 and
        // updateChangedFlags, while $$flags is forwarded unchanged.
        PlayProgressButtonKt.PlayProgressButton(this.$modifier, this.$playing, this.$enabled, this.$loading, this.$selected, this.$progress, this.$strokeWidth, this.$clickable, this.$interactionSource, this.$onClick, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$flags);
        return Unit.INSTANCE;
    }
}
