package com.cyrolio.audio.ui.login;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.List;

/**
 * Slot content taking a Dp, a Composer and changed flags. It forwards the dimension plus the
 * captured state to PasswordScreenKt.Content.
 */
public final class PasswordScreenLambda implements Function3 {
    public final boolean isLoading;
    public final String password;
    public final Function1 onPasswordChange;
    public final Function0 onSubmit;
    public final boolean isError;
    public final boolean isFocusable;
    public final FocusRequester focusRequester;
    public final BringIntoViewRequester bringIntoViewRequester;
    public final boolean isPasswordHidden;
    public final Function0 onToggleVisibility;
    public final List messages;
    public final Function1 onMessageDismiss;
    public final boolean isLastField;
    public final Function0 onForgotPassword;
    public final boolean isAutoFocus;
    public final boolean isReadOnly;

    public PasswordScreenLambda(boolean z, String str, Function1 function1, Function0 function0, boolean z2, boolean z3, FocusRequester focusRequester, BringIntoViewRequester bringIntoViewRequester, boolean z4, Function0 function02, List list, Function1 function12, boolean z5, Function0 function03, boolean z6, boolean z7) {
        this.isLoading = z;
        this.password = str;
        this.onPasswordChange = function1;
        this.onSubmit = function0;
        this.isError = z2;
        this.isFocusable = z3;
        this.focusRequester = focusRequester;
        this.bringIntoViewRequester = bringIntoViewRequester;
        this.isPasswordHidden = z4;
        this.onToggleVisibility = function02;
        this.messages = list;
        this.onMessageDismiss = function12;
        this.isLastField = z5;
        this.onForgotPassword = function03;
        this.isAutoFocus = z6;
        this.isReadOnly = z7;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        float f = ((Dp) p1).getValue();
        Composer composer = (Composer) p2;
        int i = ((Number) p3).intValue();
        int i2 = 2;
        // With bits 1–2 unset the dimension's state is unknown, so composer.changed decides: 4 for
        // changed, 2 for same. For example, i = 0 with an unchanged dimension becomes 2.
        if ((i & 6) == 0) {
            if (composer.changed(f)) {
                i2 = 4;
            }
            i |= i2;
        }
        // Mask 19 keeps bits 0, 1 and 4. Skipping only happens at exactly 18: dimension unchanged
        // (2) plus bit 4 (16), with no force bit. An i of 18 skips; 19 or 20 recomposes.
        if ((i & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // i & 14 forwards only the dimension's flag bits to Content. The second flag word is
            // 0.
            PasswordScreenKt.Content(f, this.isLoading, this.password, this.onPasswordChange, this.onSubmit, this.isError, this.isFocusable, this.focusRequester, this.bringIntoViewRequester, this.isPasswordHidden, this.onToggleVisibility, this.messages, this.onMessageDismiss, this.isLastField, this.onForgotPassword, this.isAutoFocus, this.isReadOnly, composer, i & 14 | 12582912, 0);
        }
        return Unit.INSTANCE;
    }
}
