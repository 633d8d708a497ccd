/*
 * Content lambda that receives a Dp value and draws a BoxWithConstraints whose inner content is a
 * BenefitCards block. All screen data is captured at construction: alignment, dialog spec,
 * bring-into-view requester, texts, items, input, calendar, terms and button data. It is handed on
 * unchanged together with the received Dp, so this path rebuilds the box only when the Dp or the
 * composition flags call for it.
 */
package com.cyrolio.audio.ui.registration;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Dp;

import com.cyrolio.design.component.TermsAndConditionData;

import app.errors.DialogSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class RegistrationBoxContent implements Function3 {
    public final BringIntoViewRequester $bringIntoViewRequester;
    public final boolean $isError;
    public final boolean $isLoading;
    public final String $label;
    public final Alignment.Horizontal $horizontalAlignment;
    public final boolean $showError;
    public final String $subtitle;
    public final String $title;
    public final RegistrationTextButtonData $callbacks;
    public final RegistrationMainButtonData $colors;
    public final RegistrationCalendarData $formState;
    public final List $items;
    public final RegistrationInputData $step;
    public final DialogSpec $modifier;
    public final Function0 $onSubmit;
    public final TermsAndConditionData $options;

    /**
     * The boolean and string parameters match by position only: the first two booleans become
     * loading and error, the third becomes the show-error flag, and the three strings become
     * title, subtitle and label, so reordering arguments compiles but swaps values.
     */
    public RegistrationBoxContent(Alignment.Horizontal horizontal, DialogSpec dialogSpec, BringIntoViewRequester bringIntoViewRequester, boolean z, boolean z2, String str, String str2, List list, RegistrationInputData registrationInputData, String str3, RegistrationCalendarData registrationCalendarData, boolean z3, Function0 function0, TermsAndConditionData termsAndConditionData, RegistrationMainButtonData registrationMainButtonData, RegistrationTextButtonData registrationTextButtonData) {
        this.$horizontalAlignment = horizontal;
        this.$modifier = dialogSpec;
        this.$bringIntoViewRequester = bringIntoViewRequester;
        this.$isLoading = z;
        this.$isError = z2;
        this.$title = str;
        this.$subtitle = str2;
        this.$items = list;
        this.$step = registrationInputData;
        this.$label = str3;
        this.$formState = registrationCalendarData;
        this.$showError = z3;
        this.$onSubmit = function0;
        this.$colors = registrationMainButtonData;
        this.$options = termsAndConditionData;
        this.$callbacks = registrationTextButtonData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float dp = ((Dp) obj).unbox_impl();
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // Mark whether the Dp argument changed since the last composition
        if ((changed & 6) == 0) {
            changed |= composer.changed(dp) ? 4 : 2;
        }
        // Mask 19 keeps the bits worth 1, 2 and 16, and the block is skipped only on 18, that is
        // an unchanged Dp with bit 16 set and no force bit. Example: incoming 16 with the same Dp
        // becomes 18 and skips, while a new Dp gives 20, masked to 16, and redraws.
        if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BoxWithConstraintsKt.BoxWithConstraints(null, null, false, ComposableLambdaKt.rememberComposableLambda(124896253, true, new BenefitCards(dp, this.$horizontalAlignment, this.$modifier, this.$bringIntoViewRequester, this.$isLoading, this.$isError, this.$title, this.$subtitle, this.$items, this.$step, this.$label, this.$formState, this.$showError, this.$onSubmit, this.$options, this.$colors, this.$callbacks), composer, 54), composer, 3072, 7);
        }
        return Unit.INSTANCE;
    }
}
