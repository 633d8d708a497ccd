/*
 * Re-invokes one of four screen composables with the arguments it was built with, and kind decides
 * which composable runs and what type the stored viewModel is cast to. Each branch builds the
 * changed mask from the stored changed value and passes defaultFlags through unchanged.
 */
package com.cyrolio.audio.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.cyrolio.audio.ui.navigation.RegistrationNavGraphKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ScreenRouteLambda implements Function2 {
    public final int changed;
    public final int defaultFlags;
    public final int kind;
    public final Object viewModel;

    /**
     * The argument order differs from the field order: changed and defaultFlags come first, then
     * kind and the object to pass.
     */
    public ScreenRouteLambda(int changed, int defaultFlags, int kind, Object viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int updateChangedFlags;
        // The Integer mask is unboxed right after this and then ignored; a null mask throws
        // NullPointerException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // Bit 0 is set before updateChangedFlags, so a changed value of 2 becomes 3; the
                // other branches do the same.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // A viewModel of the wrong type for its kind throws ClassCastException at this
                // cast.
                ForgotPasswordScreenKt.ForgotPasswordScreen((ForgotPasswordViewModel) this.viewModel, composer, updateChangedFlags, this.defaultFlags);
                break;
            case 1:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LoginScreenKtKt.LoginScreen((LoginScreenViewModel) this.viewModel, composer, updateChangedFlags, this.defaultFlags);
                break;
            case 2:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PasswordScreenKt.PasswordScreen((PasswordScreenViewModel) this.viewModel, composer, updateChangedFlags, this.defaultFlags);
                break;
            // Every kind other than 0 to 2 lands here and casts the stored object to NavHostController.
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RegistrationNavGraphKt.RegistrationNavGraph((NavHostController) this.viewModel, composer, updateChangedFlags, this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
