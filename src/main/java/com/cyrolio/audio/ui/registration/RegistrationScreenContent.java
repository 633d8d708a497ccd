/*
 * Restart lambda that calls RegistrationScreenKt.RegistrationScreen again with the exact arguments
 * and flag words captured at construction, passing in the current Composer. The incoming flag
 * argument is unboxed and ignored, because the flags come from the stored fields.
 */
package com.cyrolio.audio.ui.registration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.design.component.TermsAndConditionData;

import app.errors.DialogSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class RegistrationScreenContent implements Function2 {
    public final RegistrationCalendarData $calendarData;
    public final boolean $showCalendar;
    public final String $screenTitle;
    public final List $items;
    public final String $subtitle;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final TermsAndConditionData $termsData;
    public final String $inputTestTag;
    public final RegistrationTextButtonData $textButtonData;
    public final RegistrationMainButtonData $mainButtonData;
    public final Function0 $onBack;
    public final Function0 $onAction;
    public final RegistrationInputData $inputData;
    public final DialogSpec $dialogSpec;

    /**
     * Takes the screen arguments in the same order they are passed on, then two changed-flag words
     * and a default mask; these three ints are never altered here, so a wrong value reaches
     * RegistrationScreen as it is.
     */
    public RegistrationScreenContent(String screenTitle, String subtitle, List items, RegistrationInputData inputData, RegistrationCalendarData calendarData, TermsAndConditionData termsData, RegistrationMainButtonData mainButtonData, RegistrationTextButtonData textButtonData, Function0 onBack, Function0 onAction, DialogSpec dialogSpec, String inputTestTag, boolean showCalendar, int changed, int changed1, int defaultFlags) {
        this.$screenTitle = screenTitle;
        this.$subtitle = subtitle;
        this.$items = items;
        this.$inputData = inputData;
        this.$calendarData = calendarData;
        this.$termsData = termsData;
        this.$mainButtonData = mainButtonData;
        this.$textButtonData = textButtonData;
        this.$onBack = onBack;
        this.$onAction = onAction;
        this.$dialogSpec = dialogSpec;
        this.$inputTestTag = inputTestTag;
        this.$showCalendar = showCalendar;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Only the first flag word has the force bit 1 ORed in before updateChangedFlags, e.g. a
        // stored 0 becomes 1; the second word goes through updateChangedFlags alone, and the
        // default mask is passed raw.
        RegistrationScreenKt.RegistrationScreen(this.$screenTitle, this.$subtitle, this.$items, this.$inputData, this.$calendarData, this.$termsData, this.$mainButtonData, this.$textButtonData, this.$onBack, this.$onAction, this.$dialogSpec, this.$inputTestTag, this.$showCalendar, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
