/*
 * Captures every argument of the genres frame so that the frame can be composed again later with
 * the same inputs, taking only a composer and a changed value at call time.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.design.util.UiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingGenresScreenLambda implements Function2 {
    public final UiState theme;
    public final String title;
    public final String subtitle;
    public final boolean loading;
    public final boolean enabled;
    public final Function0 onBack;
    public final Function0 onContinue;
    public final Function1 onSelect;
    public final int flags;

    public OnboardingGenresScreenLambda(UiState theme, String title, String subtitle, boolean loading, boolean enabled, Function0 onBack, Function0 onContinue, Function1 onSelect, int flags) {
        this.theme = theme;
        this.title = title;
        this.subtitle = subtitle;
        this.loading = loading;
        this.enabled = enabled;
        this.onBack = onBack;
        this.onContinue = onContinue;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is ORed into the captured flags before updateChangedFlags, so 6 becomes 7, and the
        // result is the frame's changed mask.
        OnboardingGenresScreenKt.OnboardingGenresFrame(this.theme, this.title, this.subtitle, this.loading, this.enabled, this.onBack, this.onContinue, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
