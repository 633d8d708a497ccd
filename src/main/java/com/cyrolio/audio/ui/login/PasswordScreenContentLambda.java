package com.cyrolio.audio.ui.login;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Restart lambda that re-invokes PasswordScreenKt.Content with all seventeen captured arguments.
 * The argument list is too long for one flag word, so changed and changed1 carry the two halves.
 */
public final class PasswordScreenContentLambda implements Function2 {
    public final float dimension;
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
    public final int changed;
    public final int changed1;

    public PasswordScreenContentLambda(float f, boolean z, String str, Function1 function1, Function0 function0, boolean z2, boolean z3, FocusRequester focusRequester, BringIntoViewRequester bringIntoViewRequester, boolean z4, Function0 function02, List list, Function1 function12, boolean z5, Function0 function03, boolean z6, boolean z7, int i, int i2) {
        this.dimension = f;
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
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only the first word gets the force bit; changed1 is passed through updateChangedFlags
        // without it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Argument order must match Content's parameters exactly. Neighbouring booleans and
        // Function0 callbacks would still compile if swapped.
        PasswordScreenKt.Content(this.dimension, this.isLoading, this.password, this.onPasswordChange, this.onSubmit, this.isError, this.isFocusable, this.focusRequester, this.bringIntoViewRequester, this.isPasswordHidden, this.onToggleVisibility, this.messages, this.onMessageDismiss, this.isLastField, this.onForgotPassword, this.isAutoFocus, this.isReadOnly, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
