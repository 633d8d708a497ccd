/*
 * Reports a result and then clears the view model's selection: kind 0 always reports false, and
 * any other kind reports what hasThereBeenAChange returns.
 */
package com.cyrolio.audio.ui.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StationSplitsSelectionResetAction implements Function0 {
    public final int kind;
    public final Function1 onResult;
    public final StationSplitsViewModel viewModel;

    public StationSplitsSelectionResetAction(Function1 onResult, StationSplitsViewModel viewModel, int kind) {
        this.kind = kind;
        this.onResult = onResult;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onResult.invoke(Boolean.FALSE);
                this.viewModel.resetSelection();
                return Unit.INSTANCE;
            default:
                StationSplitsViewModel stationSplitsViewModel = this.viewModel;
                // The change check runs before resetSelection, so the callback gets the answer for
                // the selection as it stood before the reset.
                this.onResult.invoke(stationSplitsViewModel.hasThereBeenAChange());
                stationSplitsViewModel.resetSelection();
                return Unit.INSTANCE;
        }
    }
}
