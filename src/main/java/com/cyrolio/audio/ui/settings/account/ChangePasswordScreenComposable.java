/*
 * Holds every argument of a change-password content call and replays that call when the object is
 * invoked with a composer. invoke casts its first argument to Composer and reads the second as a
 * Number whose value it ignores. It then calls ChangePasswordScreenKtKt.ChangePasswordContent with
 * the stored fields in constructor order and returns Unit. Both stored masks pass through
 * RecomposeScopeImplKt.updateChangedFlags first, and the changed mask has bit 1 set beforehand.
 */
package com.cyrolio.audio.ui.settings.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.resetscreen.InputErrorMessage;

public final class ChangePasswordScreenComposable implements kotlin.jvm.functions.Function2 {
    public final boolean isCurrentPasswordValid;
    public final boolean isNewPasswordValid;
    public final InputErrorMessage uiState;
    public final boolean isLoading;
    public final boolean isError;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onForgotPassword;
    /**
     * Changed-flags mask captured at construction; it is OR'd with 1 before being adjusted in
     * invoke.
     */
    public final int $$changed;
    /**
     * Default-argument mask captured at construction; it is adjusted by updateChangedFlags without
     * further change.
     */
    public final int $$default;
    public final String currentPassword;
    public final String newPassword;
    public final kotlin.jvm.functions.Function1 onCurrentPasswordChange;
    public final kotlin.jvm.functions.Function1 onNewPasswordChange;
    public final kotlin.jvm.functions.Function0 onSubmit;
    public final kotlin.jvm.functions.Function0 onBack;

    public ChangePasswordScreenComposable(String currentPassword, String newPassword, kotlin.jvm.functions.Function1 onCurrentPasswordChange, kotlin.jvm.functions.Function1 onNewPasswordChange, boolean isCurrentPasswordValid, boolean isNewPasswordValid, kotlin.jvm.functions.Function0 onSubmit, kotlin.jvm.functions.Function0 onBack, InputErrorMessage uiState, boolean isLoading, boolean isError, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onForgotPassword, int $changed, int $default) {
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
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed value is read but unused; a non-Number still throws
        // ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 1 is forced on the stored mask before adjusting, e.g. a stored 0b100 becomes 0b101.
        ChangePasswordScreenKtKt.ChangePasswordContent(this.currentPassword, this.newPassword, this.onCurrentPasswordChange, this.onNewPasswordChange, this.isCurrentPasswordValid, this.isNewPasswordValid, this.onSubmit, this.onBack, this.uiState, this.isLoading, this.isError, this.onDismiss, this.onForgotPassword, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$default));
        return kotlin.Unit.INSTANCE;
    }
}
