/*
 * Takes a Throwable, does not use it, calls the done callback, and then calls the view model's
 * onNavigatedToNextScreen with true; both variants do the same.
 */
package com.cyrolio.audio.ui.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigateToNextScreenOnError implements Function1 {
    public final Function0 $onDone;
    public final EnterPostcodeViewModel $viewModel;
    public final int $variant;

    public NavigateToNextScreenOnError(Function0 onDone, EnterPostcodeViewModel enterPostcodeViewModel, int variant) {
        this.$variant = variant;
        this.$onDone = onDone;
        this.$viewModel = enterPostcodeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-Throwable argument, while null passes the
        // cast.
        Throwable error = (Throwable) obj;
        switch (this.$variant) {
            case 0:
                // The callback runs first; if it throws, the view model is not told about the
                // navigation.
                this.$onDone.invoke();
                this.$viewModel.onNavigatedToNextScreen(true);
                return Unit.INSTANCE;
            default:
                this.$onDone.invoke();
                this.$viewModel.onNavigatedToNextScreen(true);
                return Unit.INSTANCE;
        }
    }
}
