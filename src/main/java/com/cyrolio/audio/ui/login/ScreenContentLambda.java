package com.cyrolio.audio.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.ui.settings.account.ChangeNameScreenKt;
import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesScreenKt;
import com.cyrolio.audio.ui.settings.preferences.ChangePreferencesScreenKt;
import com.cyrolio.design.util.UiState;

import app.errors.DialogSpec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.resetscreen.InputErrorMessage;

import java.util.List;

/**
 * One class for four content screens. The constructor chosen fixes kind, and invoke casts the
 * generic fields back, so each constructor's field assignments must match its branch.
 */
public final class ScreenContentLambda implements Function2 {
    public final Object field1;
    public final Object field2;
    public final boolean flag1;
    public final boolean flag2;
    public final int flags;
    public final int kind;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Object thirdField;

    /**
     * Kind 3: field2 holds the UiState and thirdField the Function1.
     */
    public ScreenContentLambda(String str, UiState uiState, boolean z, boolean z2, Function1 function1, Function0 onConfirm, Function0 onDismiss, int flags) {
        this.kind = 3;
        this.field1 = str;
        this.field2 = uiState;
        this.flag1 = z;
        this.flag2 = z2;
        this.thirdField = function1;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    /**
     * Kind 0: thirdField holds the DialogSpec and field2 the password-change callback.
     */
    public ScreenContentLambda(String str, boolean z, Function0 onConfirm, Function0 onDismiss, DialogSpec dialogSpec, Function0 onPasswordChange, boolean z2, int flags) {
        this.kind = 0;
        this.field1 = str;
        this.flag1 = z;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.thirdField = dialogSpec;
        this.field2 = onPasswordChange;
        this.flag2 = z2;
        this.flags = flags;
    }

    /**
     * Kind 2: field1 is the list, onConfirm carries onErrorDismiss and onDismiss carries
     * onSubscriptionMove.
     */
    public ScreenContentLambda(List list, boolean z, boolean z2, Function1 onStartSync, Function1 onSyncCompleted, Function0 onErrorDismiss, Function0 onSubscriptionMove, int flags) {
        this.kind = 2;
        this.field1 = list;
        this.flag1 = z;
        this.flag2 = z2;
        this.field2 = onStartSync;
        this.thirdField = onSyncCompleted;
        this.onConfirm = onErrorDismiss;
        this.onDismiss = onSubscriptionMove;
        this.flags = flags;
    }

    /**
     * Kind 1: field2 holds the Function1 and thirdField the InputErrorMessage.
     */
    public ScreenContentLambda(String str, Function1 function1, InputErrorMessage inputErrorMessage, boolean z, boolean z2, Function0 onConfirm, Function0 onDismiss, int flags) {
        this.kind = 1;
        this.field1 = str;
        this.field2 = function1;
        this.thirdField = inputErrorMessage;
        this.flag1 = z;
        this.flag2 = z2;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is forced on before updateChangedFlags; for example, captured flags of 6
                // become 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ForgotPasswordScreenKt.ForgotPasswordContent((String) this.field1, this.flag1, this.onConfirm, this.onDismiss, (DialogSpec) this.thirdField, (Function0) this.field2, this.flag2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChangeNameScreenKt.ChangeNameContent((String) this.field1, (Function1) this.field2, (InputErrorMessage) this.thirdField, this.flag1, this.flag2, this.onConfirm, this.onDismiss, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MarketingPreferencesScreenKt.MarketingPreferencesContent((List) this.field1, this.flag1, this.flag2, (Function1) this.field2, (Function1) this.thirdField, this.onConfirm, this.onDismiss, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChangePreferencesScreenKt.ChangePreferencesContent((String) this.field1, (UiState) this.field2, this.flag1, this.flag2, (Function1) this.thirdField, this.onConfirm, this.onDismiss, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
