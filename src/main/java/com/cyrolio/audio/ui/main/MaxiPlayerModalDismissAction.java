/*
 * When invoked, sets the modal state of a MaxiPlayerViewModel to a value chosen by variant and
 * returns Unit.
 */
package com.cyrolio.audio.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MaxiPlayerModalDismissAction implements Function0 {
    public final int variant;
    public final MaxiPlayerViewModel viewModel;

    public MaxiPlayerModalDismissAction(MaxiPlayerViewModel maxiPlayerViewModel, int variant) {
        this.variant = variant;
        this.viewModel = maxiPlayerViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Variant 0, and every variant other than 1, closes the modal by setting NONE. For
                // example, variant 2 falls to the default branch and also sets NONE.
                MaxiPlayerViewModel.MaxiPlayerModalState state = MaxiPlayerViewModel.MaxiPlayerModalState.NONE;
                this.viewModel.setModalState(state);
                return Unit.INSTANCE;
            }
            case 1: {
                // Variant 1 is the only one that opens a modal, the sleep timer.
                MaxiPlayerViewModel.MaxiPlayerModalState state = MaxiPlayerViewModel.MaxiPlayerModalState.SLEEP_TIMER;
                this.viewModel.setModalState(state);
                return Unit.INSTANCE;
            }
            default: {
                MaxiPlayerViewModel.MaxiPlayerModalState state = MaxiPlayerViewModel.MaxiPlayerModalState.NONE;
                this.viewModel.setModalState(state);
                return Unit.INSTANCE;
            }
        }
    }
}
