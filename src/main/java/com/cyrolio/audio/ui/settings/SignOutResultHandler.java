/*
 * Adapts a SettingsViewModel into a no-argument action: classId 0 calls signOut, and any other
 * value passes null and Boolean.FALSE to signingOutState's c method.
 */
package com.cyrolio.audio.ui.settings;

import core.Unit;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.i1_2;

public final class SignOutResultHandler implements Function0 {
    public final int classId;
    public final SettingsViewModel viewModel;

    /**
     * classId is fixed here, so one instance always takes the same branch.
     */
    public SignOutResultHandler(SettingsViewModel settingsViewModel, int classId) {
        this.classId = classId;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.viewModel.signOut();
                return Unit.INSTANCE;
            default:
                i1_2 stateFlow = this.viewModel.signingOutState;
                Boolean bool = Boolean.FALSE;
                stateFlow.c(null, bool);
                return Unit.INSTANCE;
        }
    }
}
