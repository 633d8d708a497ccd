/*
 * Turns one gender choice on a ChangeGenderViewModel into a no-argument action. classId 0, 1 and 2
 * each set a fixed choice, then clear both the update error and the custom gender input; any other
 * value builds an OtherItem from the current custom input and clears only the error.
 */
package com.cyrolio.audio.ui.settings.account;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.model.FemaleGender;
import app.model.MaleGender;
import app.model.NotSpecifiedGender;
import app.model.OtherItem;

public final class ChangeGenderAction implements Function0 {
    public final int classId;
    public final ChangeGenderViewModel viewModel;

    public ChangeGenderAction(ChangeGenderViewModel changeGenderViewModel, int classId) {
        this.classId = classId;
        this.viewModel = changeGenderViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                FemaleGender female = FemaleGender.INSTANCE;
                ChangeGenderViewModel model = this.viewModel;
                model.setGender(female);
                model.getUpdateErrorMessageState().setValue(null);
                model.getCustomGenderInputState().setValue(null);
                return Unit.INSTANCE;
            case 1:
                MaleGender male = MaleGender.INSTANCE;
                ChangeGenderViewModel model2 = this.viewModel;
                model2.setGender(male);
                model2.getUpdateErrorMessageState().setValue(null);
                model2.getCustomGenderInputState().setValue(null);
                return Unit.INSTANCE;
            case 2:
                NotSpecifiedGender notSpecified = NotSpecifiedGender.INSTANCE;
                ChangeGenderViewModel model3 = this.viewModel;
                model3.setGender(notSpecified);
                model3.getUpdateErrorMessageState().setValue(null);
                model3.getCustomGenderInputState().setValue(null);
                return Unit.INSTANCE;
            default:
                ChangeGenderViewModel model4 = this.viewModel;
                // The custom input is read at invoke time, not at construction, so it holds what
                // was entered last; it is null if a fixed choice cleared it and nothing was
                // entered since.
                String customGender = (String) model4.getCustomGenderInputState().getValue();
                model4.setGender(new OtherItem(customGender));
                // Unlike the fixed branches, this one leaves the custom input as it is, so a
                // second invoke builds an OtherItem from the same text.
                model4.getUpdateErrorMessageState().setValue(null);
                return Unit.INSTANCE;
        }
    }
}
