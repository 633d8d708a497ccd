/*
 * Turns a view model action into a no-argument callback, with the action picked by a number fixed
 * at construction.
 */
package com.cyrolio.audio.ui.favoritestations;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.i1_2;

public final class FavouriteStationsClickAction implements Function0<Unit> {
    /**
     * Zero forwards to onNavigateBackClicked. Every other value, negatives included, takes the
     * default branch.
     */
    public final int action;
    public final FavouriteStationsViewModel $viewModel;

    public FavouriteStationsClickAction(FavouriteStationsViewModel favouriteStationsViewModel, int i) {
        this.action = i;
        this.$viewModel = favouriteStationsViewModel;
    }

    @Override
    public final Unit invoke() {
        switch (this.action) {
            case 0:
                this.$viewModel.onNavigateBackClicked();
                return Unit.INSTANCE;
            default:
                {
                    // Resets the updating state to false
                    i1_2 mutableStateFlow2 = this.$viewModel.isUpdatingState;
                    mutableStateFlow2.c(null, Boolean.FALSE);
                    return Unit.INSTANCE;
                }
        }
    }
}
