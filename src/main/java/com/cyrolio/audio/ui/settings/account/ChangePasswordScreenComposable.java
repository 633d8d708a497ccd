package com.cyrolio.audio.ui.settings.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s2_2;

import app.resetscreen.InputErrorMessage;

/**
 * Recompose callback that re-runs ChangePasswordContent with the same captured arguments in
 * constructor order, then appends composer and both flag ints.
 */
public final class ChangePasswordScreenComposable implements ut.p_2 {
    public final boolean isCurrentPasswordValid;
    public final boolean isNewPasswordValid;
    public final InputErrorMessage uiState;
    public final boolean isLoading;
    public final boolean isError;
    public final ut.a_2 onDismiss;
    public final ut.a_2 onForgotPassword;
    public final int $$changed;
    public final int $$default;
    public final String currentPassword;
    public final String newPassword;
    public final ut.l_2 onCurrentPasswordChange;
    public final ut.l_2 onNewPasswordChange;
    public final ut.a_2 onSubmit;
    public final ut.a_2 onBack;

    public ChangePasswordScreenComposable(String currentPassword, String newPassword, ut.l_2 onCurrentPasswordChange, ut.l_2 onNewPasswordChange, boolean isCurrentPasswordValid, boolean isNewPasswordValid, ut.a_2 onSubmit, ut.a_2 onBack, InputErrorMessage uiState, boolean isLoading, boolean isError, ut.a_2 onDismiss, ut.a_2 onForgotPassword, int $changed, int $default) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.onCurrentPasswordChange = onCurrentPasswordChange;
        this.onNewPasswordChange = onNewPasswordChange;
        this.isCurrentPasswordValid = isCurrentPasswordValid;
        this.isNewPasswordValid = isNewPasswordValid;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
        this.uiState = uiState;
        this.isLoading = isLoading;
        this.isError = isError;
        this.onDismiss = onDismiss;
        this.onForgotPassword = onForgotPassword;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // Bit 0 is set on $$changed before updateChangedFlags so the rerun is not skipped;
        // $$default passes through updateChangedFlags without that bit.
        ChangePasswordScreenKt.ChangePasswordContent(this.currentPassword, this.newPassword, this.onCurrentPasswordChange, this.onNewPasswordChange, this.isCurrentPasswordValid, this.isNewPasswordValid, this.onSubmit, this.onBack, this.uiState, this.isLoading, this.isError, this.onDismiss, this.onForgotPassword, composer, s2_2.updateChangedFlags(this.$$changed | 1), s2_2.updateChangedFlags(this.$$default));
        return ft.z_2.INSTANCE;
    }
}
