/*
 * Captures the arguments of a postcode entry call and, when invoked with a Composer, replays that
 * call into the layout chosen by the variant. Both layouts get the same seven values in the same
 * order, then the Composer and the change flags rebuilt from the captured value.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.ui.settings.account.ChangePostcodeScreenKt;

/**
 * Variant 0 renders the onboarding EnterPostcodeScreenLayout. Any other value renders
 * ChangePostcodeScreenContent with the same arguments.
 */
public final class EnterPostcodeScreenComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Change flags from the original call, kept so every replay starts from the same value.
     */
    public final int $changed;
    public final Integer $errorRes;
    public final boolean $isEnabled;
    public final boolean $isLoading;
    public final kotlin.jvm.functions.Function1 $onPostcodeChange;
    public final kotlin.jvm.functions.Function0 $onSkip;
    public final kotlin.jvm.functions.Function0 $onSubmit;
    public final String $postcode;
    public final int $variant;

    /**
     * Stores each argument as given and validates nothing, so a null postcode or callback is
     * handed on as is.
     */
    public EnterPostcodeScreenComposable(String postcode, kotlin.jvm.functions.Function1 onPostcodeChange, Integer errorRes, boolean isLoading, boolean isEnabled, kotlin.jvm.functions.Function0 onSubmit, kotlin.jvm.functions.Function0 onSkip, int changed, int variant) {
        this.$variant = variant;
        this.$postcode = postcode;
        this.$onPostcodeChange = onPostcodeChange;
        this.$errorRes = errorRes;
        this.$isLoading = isLoading;
        this.$isEnabled = isEnabled;
        this.$onSubmit = onSubmit;
        this.$onSkip = onSkip;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORs in the lowest bit before handing the value to the Compose runtime's
                // updateChangedFlags; for example, a captured 0 becomes 1 and a captured 6 becomes
                // 7 before that call.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                EnterPostcodeScreenKt.EnterPostcodeScreenLayout(this.$postcode, this.$onPostcodeChange, this.$errorRes, this.$isLoading, this.$isEnabled, this.$onSubmit, this.$onSkip, composer, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // Same argument order as the onboarding layout, so the two screens can be swapped
                // by changing only the variant number.
                ChangePostcodeScreenKt.ChangePostcodeScreenContent(this.$postcode, this.$onPostcodeChange, this.$errorRes, this.$isLoading, this.$isEnabled, this.$onSubmit, this.$onSkip, composer2, iUpdateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
