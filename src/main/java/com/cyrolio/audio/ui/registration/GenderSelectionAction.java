/*
 * Turns a GenderViewModel and a kind code into a no-argument callback that sets one gender choice
 * on the view model and returns Unit.
 */
package com.cyrolio.audio.ui.registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model.FemaleGender;
import app.model.MaleGender;
import app.model.NotSpecifiedGender;

public final class GenderSelectionAction implements Function0 {
    public final int kind;
    public final GenderViewModel viewModel;

    public GenderSelectionAction(GenderViewModel genderViewModel, int kind) {
        this.kind = kind;
        this.viewModel = genderViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        GenderViewModel genderViewModel = this.viewModel;
        // Kind 0 picks male and 1 picks female; 2 or any other value, negative ones included,
        // falls to the not-specified singleton, so an out-of-range code never throws.
        switch (this.kind) {
            case 0:
                MaleGender male = MaleGender.INSTANCE;
                genderViewModel.updateGender(male);
                return unit;
            case 1:
                FemaleGender female = FemaleGender.INSTANCE;
                genderViewModel.updateGender(female);
                return unit;
            default:
                NotSpecifiedGender other = NotSpecifiedGender.INSTANCE;
                genderViewModel.updateGender(other);
                return unit;
        }
    }
}
