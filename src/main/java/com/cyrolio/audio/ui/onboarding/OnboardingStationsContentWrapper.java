/*
 * Captures the arguments of an OnboardingStationsScaffold call and replays that call when invoked
 * with a Composer. A title, two UiState labels, button and footer texts, two flags, four click
 * callbacks, a selection callback and a content slot are forwarded in constructor order, then the
 * Composer and the rebuilt change flags.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.design.util.UiState;

public final class OnboardingStationsContentWrapper implements ut.p_2 {
    public final ut.p_2 $content;
    public final int $$changed;
    public final String $buttonText;
    public final boolean $enabled;
    public final String $footerText;
    public final ut.a_2 $onBackClick;
    public final ut.a_2 $onNextClick;
    public final ut.a_2 $onRetryClick;
    public final ut.a_2 $onSkipClick;
    public final ut.l_2 $onSelected;
    public final UiState $primaryLabel;
    public final UiState $secondaryLabel;
    public final boolean $showProgress;
    public final String $title;

    /**
     * Arguments map to fields strictly by position; the two UiState and three String parameters
     * share types, so swapping neighbours still compiles but shows the wrong text.
     */
    public OnboardingStationsContentWrapper(String str, UiState uiState, UiState uiState2, String str2, String str3, boolean z, boolean z2, ut.a_2 function0, ut.a_2 function02, ut.a_2 function03, ut.a_2 function04, ut.l_2 function1, ut.p_2 function2, int i) {
        this.$title = str;
        this.$primaryLabel = uiState;
        this.$secondaryLabel = uiState2;
        this.$buttonText = str2;
        this.$footerText = str3;
        this.$showProgress = z;
        this.$enabled = z2;
        this.$onNextClick = function0;
        this.$onBackClick = function02;
        this.$onSkipClick = function03;
        this.$onRetryClick = function04;
        this.$onSelected = function1;
        this.$content = function2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit before updateChangedFlags; for example, a captured 4 becomes 5.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        String str = this.$title;
        UiState uiState = this.$primaryLabel;
        UiState uiState2 = this.$secondaryLabel;
        String str2 = this.$buttonText;
        String str3 = this.$footerText;
        boolean z = this.$showProgress;
        boolean z2 = this.$enabled;
        ut.a_2 function0 = this.$onNextClick;
        ut.a_2 function02 = this.$onBackClick;
        ut.a_2 function03 = this.$onSkipClick;
        ut.a_2 function04 = this.$onRetryClick;
        ut.l_2 function1 = this.$onSelected;
        ut.p_2 function2 = this.$content;
        // The thirteen captured values come first in constructor order, then the Composer, then
        // the updated flags.
        OnboardingStationsScreenKt.OnboardingStationsScaffold(str, uiState, uiState2, str2, str3, z, z2, function0, function02, function03, function04, function1, function2, (Composer) composer, iUpdateChangedFlags);
        return ft.z_2.INSTANCE;
    }
}
