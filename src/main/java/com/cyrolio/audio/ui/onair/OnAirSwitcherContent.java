/*
 * Restart body for HeroStationSwitcherKt.OnAirHeader that stores the twelve arguments of one call.
 * When Compose reruns that scope, it calls OnAirHeader again with the composer passed as the first
 * invoke argument and rebuilt changed flags. The second argument is not read.
 */
package com.cyrolio.audio.ui.onair;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.cyrolio.design.util.UiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnAirSwitcherContent implements Function2 {
    public final UiState leftColor;
    public final float padding;
    public final UiState rightColor;
    public final Integer selectedIndex;
    public final Modifier modifier;
    public final Float progress;
    public final Function1 onPrevious;
    public final Function0 onNext;
    public final Function1 onSelectStation;
    public final Function0 onToggle;
    /**
     * Twelve parameters at three bits each, with ten per word, need two words. changed covers the
     * first ten, and changed1 covers the last two, modifier and padding.
     */
    public final int changed;
    public final int changed1;
    public final boolean enabled;
    public final long seed;

    /**
     * Arguments arrive in OnAirHeader's parameter order, which invoke repeats. The field
     * declaration order differs and has no effect.
     */
    public OnAirSwitcherContent(UiState leftColor, UiState rightColor, Integer selectedIndex, boolean enabled, Float progress, Function1 onPrevious, Function0 onNext, Function0 onToggle, Function1 onSelectStation, long seed, Modifier modifier, float padding, int i, int i2) {
        this.leftColor = leftColor;
        this.rightColor = rightColor;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.progress = progress;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onToggle = onToggle;
        this.onSelectStation = onSelectStation;
        this.seed = seed;
        this.modifier = modifier;
        this.padding = padding;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is set only on the first word so the body runs instead of skipping. No defaults
        // mask is stored, so every argument is passed explicitly.
        HeroStationSwitcherKt.OnAirHeader(this.leftColor, this.rightColor, this.selectedIndex, this.enabled, this.progress, this.onPrevious, this.onNext, this.onToggle, this.onSelectStation, this.seed, this.modifier, this.padding, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
