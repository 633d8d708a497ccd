/*
 * Holds the arguments of ChangeGenderContent, ten values and one changed mask, and calls it again
 * with a given Composer; the Integer argument is unboxed and dropped.
 */
package com.cyrolio.audio.ui.settings.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import app.model.Gender;

import app.resetscreen.InputErrorMessage;

public final class ChangeGenderScreenLambda implements Function2 {
    public final Gender gender;
    public final String customGender;
    public final Function1 onCustomGenderChange;
    public final Function0 onConfirmCustomGender;
    /**
     * Stored by reference, so changes made to the list after construction show up on the next
     * invoke.
     */
    public final List genders;
    public final InputErrorMessage errorMessage;
    public final boolean isLoading;
    public final boolean isSaving;
    public final Function0 onBackClick;
    public final Function0 onDismiss;
    public final int changedFlags;

    /**
     * isLoading and isSaving are adjacent booleans; swapping them compiles but passes each flag in
     * the other's place.
     */
    public ChangeGenderScreenLambda(Gender gender, String customGender, Function1 onCustomGenderChange, Function0 onConfirmCustomGender, List genders, InputErrorMessage errorMessage, boolean isLoading, boolean isSaving, Function0 onBackClick, Function0 onDismiss, int changed) {
        this.gender = gender;
        this.customGender = customGender;
        this.onCustomGenderChange = onCustomGenderChange;
        this.onConfirmCustomGender = onConfirmCustomGender;
        this.genders = genders;
        this.errorMessage = errorMessage;
        this.isLoading = isLoading;
        this.isSaving = isSaving;
        this.onBackClick = onBackClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // There is no defaults mask here; the one mask gets bit 0 set, so a stored 8 reaches
        // updateChangedFlags as 9.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChangeGenderScreenKt.ChangeGenderContent(this.gender, this.customGender, this.onCustomGenderChange, this.onConfirmCustomGender, this.genders, this.errorMessage, this.isLoading, this.isSaving, this.onBackClick, this.onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
