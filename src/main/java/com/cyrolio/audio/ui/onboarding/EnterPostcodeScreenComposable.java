package com.cyrolio.audio.ui.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.ui.settings.account.ChangePostcodeScreenKt;

/**
 * Variant 0 renders the onboarding EnterPostcodeScreenLayout. Any other value renders
 * ChangePostcodeScreenContent with the same arguments.
 */
public final class EnterPostcodeScreenComposable implements kotlin.jvm.functions.Function2 {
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
     * The variant is the last argument and the compose flags come just before it. Both are ints,
     * so swapping them compiles and shows the wrong layout.
     */
    public EnterPostcodeScreenComposable(String str, kotlin.jvm.functions.Function1 function1, Integer num, boolean z, boolean z2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i, int i2) {
        this.$variant = i2;
        this.$postcode = str;
        this.$onPostcodeChange = function1;
        this.$errorRes = num;
        this.$isLoading = z;
        this.$isEnabled = z2;
        this.$onSubmit = function0;
        this.$onSkip = function02;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                String str = this.$postcode;
                EnterPostcodeScreenKt.EnterPostcodeScreenLayout(str, this.$onPostcodeChange, this.$errorRes, this.$isLoading, this.$isEnabled, this.$onSubmit, this.$onSkip, composer, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                String str2 = this.$postcode;
                ChangePostcodeScreenKt.ChangePostcodeScreenContent(str2, this.$onPostcodeChange, this.$errorRes, this.$isLoading, this.$isEnabled, this.$onSubmit, this.$onSkip, composer2, iUpdateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
