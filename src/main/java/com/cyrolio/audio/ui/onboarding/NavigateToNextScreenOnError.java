package com.cyrolio.audio.ui.onboarding;

public final class NavigateToNextScreenOnError implements ut.l_2 {
    public final ut.a_2 $onDone;
    public final EnterPostcodeViewModel $viewModel;
    public final int $variant;

    public NavigateToNextScreenOnError(ut.a_2 function0, EnterPostcodeViewModel enterPostcodeViewModel, int i) {
        this.$variant = i;
        this.$onDone = function0;
        this.$viewModel = enterPostcodeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$variant;
        // The error is cast but not read, so every error in both variants takes the same path.
        Throwable error = (Throwable) obj;
        switch (i) {
            case 0:
                // $onDone runs before the view model is told, with true, that navigation happened.
                this.$onDone.invoke();
                this.$viewModel.onNavigatedToNextScreen(true);
                return ft.z_2.INSTANCE;
            default:
                this.$onDone.invoke();
                this.$viewModel.onNavigatedToNextScreen(true);
                return ft.z_2.INSTANCE;
        }
    }
}
