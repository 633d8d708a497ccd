/*
 * Wraps a ChangeDateOfBirthViewModel as a no-argument action. classId 0 calls updateDateOfBirth;
 * any other value passes null and Boolean.FALSE to loadingState's c method, reading that field
 * when invoke runs.
 */
package com.cyrolio.audio.ui.settings.account;

import kotlinx.coroutines.flow.i1_2;

import core.Unit;

import kotlin.jvm.functions.Function0;

public final class DateOfBirthAction implements Function0 {
    public final int classId;
    public final ChangeDateOfBirthViewModel viewModel;

    public DateOfBirthAction(ChangeDateOfBirthViewModel changeDateOfBirthViewModel, int classId) {
        this.classId = classId;
        this.viewModel = changeDateOfBirthViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ChangeDateOfBirthViewModel model = this.viewModel;
                // Any result of updateDateOfBirth is dropped; invoke returns Unit.
                model.updateDateOfBirth();
                return Unit.INSTANCE;
            default:
                i1_2 stateFlow = this.viewModel.loadingState;
                Boolean bool = Boolean.FALSE;
                stateFlow.c(null, bool);
                return Unit.INSTANCE;
        }
    }
}
