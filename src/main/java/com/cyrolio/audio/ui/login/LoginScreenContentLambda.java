/*
 * Re-runs one of two composables with the arguments captured when it was built: variant 0 calls
 * LoginScreenKtKt.LoginScreenContent and variant 1 calls
 * EmailMarketingRegistrationScreenKt.EmailMarketingScreenContent. Each constructor fixes classId,
 * and several fields hold different types in each variant, so invoke casts them back according to
 * that same classId. Both branches pass the saved changed flags with the force bit set.
 */
package com.cyrolio.audio.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.ui.onboarding.EmailMarketingRegistrationScreenKt;
import com.cyrolio.audio.ui.onboarding.EmailMarketingRegistrationViewModel;

import app.errors.DialogSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoginScreenContentLambda implements Function2 {
    // 0 recomposes the login screen content, 1 the email marketing registration content.
    public final int classId;
    /**
     * A String in variant 0; a Function1 listener in variant 1.
     */
    public final Object textOrListener;
    public final boolean flag;
    public final boolean onTest;
    public final boolean verificationFlow;
    /**
     * A DialogSpec in variant 0; a second Function1 listener in variant 1.
     */
    public final Object errorOrListener;
    public final Function1 onChange;
    public final Function0 onClick;
    /**
     * A Function0 callback in variant 0; an EmailMarketingRegistrationViewModel.STATE in variant
     * 1.
     */
    public final Object callbackOrState;
    /**
     * Flags word captured from the original call and replayed on every invoke.
     */
    public final int changed;

    /**
     * Variant 0; the argument order matches the parameters of LoginScreenContent.
     */
    public LoginScreenContentLambda(String str, boolean z, boolean z2, boolean z3, DialogSpec dialogSpec, Function1 function1, Function0 function0, Function0 function02, int i) {
        this.classId = 0;
        this.textOrListener = str;
        this.flag = z;
        this.onTest = z2;
        this.verificationFlow = z3;
        this.errorOrListener = dialogSpec;
        this.onChange = function1;
        this.onClick = function0;
        this.callbackOrState = function02;
        this.changed = i;
    }

    /**
     * Variant 1. The second and third Function1 arguments go into textOrListener and
     * errorOrListener, and invoke passes them as the fifth and sixth arguments.
     */
    public LoginScreenContentLambda(boolean z, boolean z2, boolean z3, Function1 function1, Function1 function12, Function1 function13, Function0 function0, EmailMarketingRegistrationViewModel.STATE state, int i) {
        this.classId = 1;
        this.flag = z;
        this.onTest = z2;
        this.verificationFlow = z3;
        this.onChange = function1;
        this.textOrListener = function12;
        this.errorOrListener = function13;
        this.onClick = function0;
        this.callbackOrState = state;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // ORing in 1 sets the force bit, so the content runs in full instead of skipping;
                // for example, changed 6 becomes 7 before updateChangedFlags. The int in p2 is
                // unboxed but not used.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LoginScreenKtKt.LoginScreenContent((String) this.textOrListener, this.flag, this.onTest, this.verificationFlow, (DialogSpec) this.errorOrListener, this.onChange, this.onClick, (Function0) this.callbackOrState, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EmailMarketingRegistrationScreenKt.EmailMarketingScreenContent(this.flag, this.onTest, this.verificationFlow, this.onChange, (Function1) this.textOrListener, (Function1) this.errorOrListener, this.onClick, (EmailMarketingRegistrationViewModel.STATE) this.callbackOrState, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
