/*
 * Stores every argument of AccountContent, seventeen values plus two changed masks, and calls
 * AccountContent again with them when invoked with a Composer. The Integer second argument is
 * unboxed and otherwise ignored, and Unit is returned. Before the call the first mask gets bit 0
 * set and both masks pass through updateChangedFlags; the stored fields themselves never change.
 */
package com.cyrolio.audio.ui.settings.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.design.component.Snackbar;
import com.cyrolio.design.util.UiState;

import kotlin.Unit;

import app.errors.DialogSpec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccountScreenLambda implements Function2 {
    public final UiState uiState;
    public final DialogSpec dialogSpec;
    public final Function0 onChangeName;
    public final Function0 onChangePassword;
    /**
     * Like the callbacks, the boolean flags are fixed at construction; passing different values
     * needs a new instance.
     */
    public final boolean isLoading;
    public final boolean showDeleteDialog;
    public final boolean showLogoutDialog;
    public final Function0 onDeleteClick;
    public final Function0 onConfirmDelete;
    public final Function0 onLogoutClick;
    public final Function0 onChangeDateOfBirth;
    public final Function0 onChangeGender;
    public final Function0 onChangePostcode;
    public final Function0 onBackClick;
    public final Function0 onDismissDialog;
    public final boolean isDeleting;
    public final Snackbar snackbar;
    public final int changedFlags;
    public final int changedFlags1;

    /**
     * Parameter, field and call order all match AccountContent's signature; with ten Function0
     * callbacks and four booleans, swapping two of one type compiles fine but wires a value to the
     * wrong slot, so keep all three lists in step.
     */
    public AccountScreenLambda(UiState uiState, DialogSpec dialogSpec, Function0 onChangeName, Function0 onChangePassword, boolean isLoading, boolean showDeleteDialog, boolean showLogoutDialog, Function0 onDeleteClick, Function0 onConfirmDelete, Function0 onLogoutClick, Function0 onChangeDateOfBirth, Function0 onChangeGender, Function0 onChangePostcode, Function0 onBackClick, Function0 onDismissDialog, boolean isDeleting, Snackbar snackbar, int changed, int changed1) {
        this.uiState = uiState;
        this.dialogSpec = dialogSpec;
        this.onChangeName = onChangeName;
        this.onChangePassword = onChangePassword;
        this.isLoading = isLoading;
        this.showDeleteDialog = showDeleteDialog;
        this.showLogoutDialog = showLogoutDialog;
        this.onDeleteClick = onDeleteClick;
        this.onConfirmDelete = onConfirmDelete;
        this.onLogoutClick = onLogoutClick;
        this.onChangeDateOfBirth = onChangeDateOfBirth;
        this.onChangeGender = onChangeGender;
        this.onChangePostcode = onChangePostcode;
        this.onBackClick = onBackClick;
        this.onDismissDialog = onDismissDialog;
        this.isDeleting = isDeleting;
        this.snackbar = snackbar;
        this.changedFlags = changed;
        this.changedFlags1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // ORing 1 sets bit 0 of the first mask; for example a stored mask of 0b110 reaches
        // updateChangedFlags as 0b111.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second mask is adjusted without setting bit 0.
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        AccountScreenKtKt.AccountContent(this.uiState, this.dialogSpec, this.onChangeName, this.onChangePassword, this.isLoading, this.showDeleteDialog, this.showLogoutDialog, this.onDeleteClick, this.onConfirmDelete, this.onLogoutClick, this.onChangeDateOfBirth, this.onChangeGender, this.onChangePostcode, this.onBackClick, this.onDismissDialog, this.isDeleting, this.snackbar, composer, updatedFlags, updatedFlags1);
        return Unit.INSTANCE;
    }
}
