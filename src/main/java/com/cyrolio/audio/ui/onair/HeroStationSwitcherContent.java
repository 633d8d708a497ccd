/*
 * When Compose restarts the switcher's scope, invoke calls
 * HeroStationSwitcherKt.HeroStationSwitcher again with the composer it is given, rebuilt changed
 * flags and the original defaults mask. The second invoke argument is not read.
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

/**
 * Restart body for HeroStationSwitcher. It keeps every argument of one call so the
 * composable can run again with the same inputs.
 */
public final class HeroStationSwitcherContent implements Function2 {
    public final UiState leftColor;
    public final float padding;
    public final UiState rightColor;
    public final Integer selectedIndex;
    public final Modifier modifier;
    public final Float progress;
    public final Function1 onPrevious;
    public final Function1 onNext;
    public final Function0 onSelectStation;
    public final Function0 onToggle;
    /**
     * Each parameter takes three bits and one word holds ten parameters. The switcher's eleven
     * arguments before the composer therefore spill one into changed1.
     */
    public final int changed;
    public final int changed1;
    /**
     * Holds one bit per parameter that the first call left to its default. It is passed back as
     * is, so those parameters default again on restart.
     */
    public final int defaults;
    public final boolean enabled;

    public HeroStationSwitcherContent(UiState leftColor, UiState rightColor, Integer selectedIndex, Float progress, Function1 onPrevious, Function1 onNext, Function0 onSelectStation, Function0 onToggle, Modifier modifier, float padding, boolean enabled, int changed, int changed1, int defaults) {
        this.leftColor = leftColor;
        this.rightColor = rightColor;
        this.selectedIndex = selectedIndex;
        this.progress = progress;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onSelectStation = onSelectStation;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.padding = padding;
        this.enabled = enabled;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the first word gets bit 0 set, which Compose reads as forcing the body to run
        // instead of skipping. Both words still go through updateChangedFlags.
        HeroStationSwitcherKtKt.HeroStationSwitcher(this.leftColor, this.rightColor, this.selectedIndex, this.progress, this.onPrevious, this.onNext, this.onSelectStation, this.onToggle, this.modifier, this.padding, this.enabled, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
