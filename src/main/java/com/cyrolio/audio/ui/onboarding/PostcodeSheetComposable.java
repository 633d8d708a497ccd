/*
 * Replays PostcodeSheetContent with a sheet state, postcode text, loading and enabled flags, an
 * optional error resource and three callbacks captured at construction.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PostcodeSheetComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Boxed, so it may be null, and it is passed on unchanged.
     */
    public final Integer $errorRes;
    public final boolean $isEnabled;
    public final boolean $isLoading;
    public final kotlin.jvm.functions.Function1 $onPostcodeChange;
    public final kotlin.jvm.functions.Function0 $onSkip;
    public final kotlin.jvm.functions.Function0 $onSubmit;
    public final String $postcode;
    public final SheetState $sheetState;

    /**
     * The trailing int is accepted but not stored.
     */
    public PostcodeSheetComposable(SheetState sheetState, String postcode, boolean isLoading, boolean isEnabled, Integer errorRes, kotlin.jvm.functions.Function1 onPostcodeChange, kotlin.jvm.functions.Function0 onSubmit, kotlin.jvm.functions.Function0 onSkip, int i) {
        this.$sheetState = sheetState;
        this.$postcode = postcode;
        this.$isLoading = isLoading;
        this.$isEnabled = isEnabled;
        this.$errorRes = errorRes;
        this.$onPostcodeChange = onPostcodeChange;
        this.$onSubmit = onSubmit;
        this.$onSkip = onSkip;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags are built from the constant 1 rather than from a captured value, so every
        // replay passes the same flags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The order here is sheet state, postcode, isLoading, isEnabled, errorRes and then the
        // callbacks, which differs from the postcode screen composables that put the change
        // callback and error before the flags.
        PostcodeSheetKt.PostcodeSheetContent(this.$sheetState, this.$postcode, this.$isLoading, this.$isEnabled, this.$errorRes, this.$onPostcodeChange, this.$onSubmit, this.$onSkip, composer, iUpdateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
