/*
 * Replays one of two postcode composables with a view model and back and next callbacks captured
 * at construction. The constructor used picks the branch: the one taking callbacks first sets
 * variant 0 and replays EnterPostcodeScreen, and the one taking the view model first sets variant
 * 1 and replays PostcodeSheet. Both branches pass the captured default mask through unchanged as
 * the last argument.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EnterPostcodeScreenContent implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    /**
     * Default-argument mask from the original call, forwarded untouched, unlike $$changed, which
     * gets its lowest bit set.
     */
    public final int $$default;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final kotlin.jvm.functions.Function0 $onNext;
    public final EnterPostcodeViewModel $viewModel;
    public final int $variant;

    public EnterPostcodeScreenContent(kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onNext, EnterPostcodeViewModel enterPostcodeViewModel, int changed, int defaultFlags) {
        this.$variant = 0;
        this.$onBack = onBack;
        this.$onNext = onNext;
        this.$viewModel = enterPostcodeViewModel;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                EnterPostcodeScreenKt.EnterPostcodeScreen(this.$onBack, this.$onNext, this.$viewModel, composer, iUpdateChangedFlags, this.$$default);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // PostcodeSheet takes the view model first, so the captured values are reordered
                // here to match it.
                PostcodeSheetKt.PostcodeSheet(this.$viewModel, this.$onBack, this.$onNext, composer2, iUpdateChangedFlags2, this.$$default);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Putting the view model first is the only thing that tells this constructor apart from the
     * other, since both take the same types.
     */
    public EnterPostcodeScreenContent(EnterPostcodeViewModel enterPostcodeViewModel, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onNext, int changed, int defaultFlags) {
        this.$variant = 1;
        this.$viewModel = enterPostcodeViewModel;
        this.$onBack = onBack;
        this.$onNext = onNext;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }
}
