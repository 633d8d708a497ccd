package com.cyrolio.audio.ui.registration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.design.component.TermsAndConditionData;

import app.errors.DialogSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Restart lambda that re-invokes RegistrationScreen with the arguments captured at its last
 * composition.
 */
public final class RegistrationScreenContent implements Function2 {
    public final RegistrationCalendarData $formState;
    public final boolean $isLoading;
    public final String $screenTitle;
    public final List $steps;
    public final String $subtitle;
    public final int $$changed;
    public final int $$default;
    public final int $$dirty;
    public final TermsAndConditionData $colors;
    public final String $errorMessage;
    public final RegistrationTextButtonData $options;
    public final RegistrationMainButtonData $navigation;
    public final Function0 $onBack;
    public final Function0 $onNext;
    public final RegistrationInputData $stepState;
    public final DialogSpec $modifier;

    /**
     * The constructor order is the call order used in invoke, not the field declaration order.
     */
    public RegistrationScreenContent(String str, String str2, List list, RegistrationInputData registrationInputData, RegistrationCalendarData registrationCalendarData, TermsAndConditionData termsAndConditionData, RegistrationMainButtonData registrationMainButtonData, RegistrationTextButtonData registrationTextButtonData, Function0 function0, Function0 function02, DialogSpec dialogSpec, String str3, boolean z, int changed, int defaultFlags, int dirty) {
        this.$screenTitle = str;
        this.$subtitle = str2;
        this.$steps = list;
        this.$stepState = registrationInputData;
        this.$formState = registrationCalendarData;
        this.$colors = termsAndConditionData;
        this.$navigation = registrationMainButtonData;
        this.$options = registrationTextButtonData;
        this.$onBack = function0;
        this.$onNext = function02;
        this.$modifier = dialogSpec;
        this.$errorMessage = str3;
        this.$isLoading = z;
        this.$$changed = changed;
        this.$$default = defaultFlags;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Setting bit 1 on the changed flags forces the restarted call to recompose instead of
        // skipping. The third flag word is passed on unchanged.
        RegistrationScreenKt.RegistrationScreen(this.$screenTitle, this.$subtitle, this.$steps, this.$stepState, this.$formState, this.$colors, this.$navigation, this.$options, this.$onBack, this.$onNext, this.$modifier, this.$errorMessage, this.$isLoading, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$default), this.$$dirty);
        return Unit.INSTANCE;
    }
}
