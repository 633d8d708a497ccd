/*
 * Runs one click step against a MaxiPlayerViewModel, chosen by variant, and then calls a
 * caller-supplied callback.
 */
package com.cyrolio.audio.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MaxiPlayerModalAction implements Function0 {
    public final int variant;
    public final MaxiPlayerViewModel viewModel;
    public final Function0 callback;

    public MaxiPlayerModalAction(MaxiPlayerViewModel maxiPlayerViewModel, Function0 callback, int variant) {
        this.variant = variant;
        this.viewModel = maxiPlayerViewModel;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MaxiPlayerViewModel.MaxiPlayerModalState maxiPlayerModalState = MaxiPlayerViewModel.MaxiPlayerModalState.TRACKLIST;
                // The modal state is set before the callback runs, so the callback already sees
                // TRACKLIST in the view model.
                this.viewModel.setModalState(maxiPlayerModalState);
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 sends the library analytics event instead of changing
                // the modal state, then calls the same callback.
                this.viewModel.sendViewLibraryAnalytics();
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
