/*
 * Captures the ten arguments of ChangeDateOfBirthContent with one changed mask and one defaults
 * mask, and repeats that call when invoked with a Composer, unboxing the Integer argument and
 * otherwise ignoring it.
 */
package com.cyrolio.audio.ui.settings.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.ui.registration.RegistrationCalendarData;
import com.cyrolio.audio.ui.registration.RegistrationInputData;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChangeDateOfBirthScreenLambda implements Function2 {
    public final RegistrationCalendarData calendarData;
    public final RegistrationInputData inputData;
    public final boolean isLoading;
    public final boolean isConfirmEnabled;
    public final Function0 onBackClick;
    public final Function1 onDateSelected;
    public final Function0 onConfirmClick;
    public final Function1 onInputChange;
    public final boolean showError;
    public final Function0 onDismiss;
    public final int changedFlags;
    /**
     * Passed on untouched, unlike changedFlags, which goes through updateChangedFlags on each
     * call.
     */
    public final int defaultFlags;

    /**
     * Two Function1 callbacks sit among the Function0 ones; onDateSelected and onInputChange must
     * keep their positions here and in invoke, since both share one type and a swap would still
     * compile.
     */
    public ChangeDateOfBirthScreenLambda(RegistrationCalendarData calendarData, RegistrationInputData inputData, boolean isLoading, boolean isConfirmEnabled, Function0 onBackClick, Function1 onDateSelected, Function0 onConfirmClick, Function1 onInputChange, boolean showError, Function0 onDismiss, int changed, int defaults) {
        this.calendarData = calendarData;
        this.inputData = inputData;
        this.isLoading = isLoading;
        this.isConfirmEnabled = isConfirmEnabled;
        this.onBackClick = onBackClick;
        this.onDateSelected = onDateSelected;
        this.onConfirmClick = onConfirmClick;
        this.onInputChange = onInputChange;
        this.showError = showError;
        this.onDismiss = onDismiss;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // With a stored mask of 4, updateChangedFlags receives 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Exceptions thrown by ChangeDateOfBirthContent propagate out of invoke; otherwise Unit is
        // returned.
        ChangeDateOfBirthScreenKt.ChangeDateOfBirthContent(this.calendarData, this.inputData, this.isLoading, this.isConfirmEnabled, this.onBackClick, this.onDateSelected, this.onConfirmClick, this.onInputChange, this.showError, this.onDismiss, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
