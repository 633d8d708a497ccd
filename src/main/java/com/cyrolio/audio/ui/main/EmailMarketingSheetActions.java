/*
 * Holds one of two no-argument actions bound to an EmailMarketingSheetViewModel, chosen by
 * classId: classId 0 calls onModalClosed, and any other value passes null and Boolean.FALSE to the
 * view model's savePreferencesLoadingFlow.
 */
package com.cyrolio.audio.ui.main;

import com.cyrolio.audio.ui.main.marketing.EmailMarketingSheetViewModel;

import kotlinx.coroutines.flow.i1_2;

public final class EmailMarketingSheetActions implements ut.a_2 {
    public final int $r8$classId;
    public final EmailMarketingSheetViewModel $viewModel;

    public EmailMarketingSheetActions(EmailMarketingSheetViewModel viewModel, int classId) {
        this.$r8$classId = classId;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$viewModel.onModalClosed();
                return ft.z_2.INSTANCE;
            default: {
                i1_2 loadingFlow = this.$viewModel.savePreferencesLoadingFlow;
                Boolean value = Boolean.FALSE;
                // Calling getClass() on a null savePreferencesLoadingFlow throws
                // NullPointerException here, before c is reached.
                loadingFlow.getClass();
                loadingFlow.c(null, value);
                return ft.z_2.INSTANCE;
            }
        }
    }
}
