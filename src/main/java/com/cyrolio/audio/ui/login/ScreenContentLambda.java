/*
 * Stores the arguments of one of four content composables so they can be called again later
 * through a Function2 that takes a composer and a changed mask. Each constructor fixes kind (0
 * ForgotPasswordContent, 1 ChangeNameContent, 2 MarketingPreferencesContent, 3
 * ChangePreferencesContent) and packs its arguments into shared untyped fields. invoke() casts the
 * fields back and calls the matching content function. The stored flags, not the mask passed to
 * invoke(), decide the changed value that function receives.
 */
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

public final class ScreenContentLambda implements Function2 {
    /**
     * Holds the String for kinds 0, 1 and 3 and the List for kind 2.
     */
    public final Object field1;
    /**
     * Holds a Function0 for kind 0, a Function1 for kinds 1 and 2, and a UiState for kind 3.
     */
    public final Object field2;
    public final boolean flag1;
    public final boolean flag2;
    /**
     * The changed mask captured at construction. invoke() sets its bit 0 and passes it through
     * updateChangedFlags, so 4 becomes 5 before that call.
     */
    public final int flags;
    public final int kind;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * Holds a DialogSpec for kind 0, an InputErrorMessage for kind 1 and a Function1 for kinds 2
     * and 3; a value of the wrong type only fails at the cast in invoke().
     */
    public final Object thirdField;

    /**
     * Kind 3: field1 is the type String, field2 the UiState, thirdField onTagClicked, onConfirm
     * onUpdate and onDismiss onBack.
     */
    public ScreenContentLambda(String type, UiState tags, boolean loading, boolean updateEnabled, Function1 onTagClicked, Function0 onUpdate, Function0 onBack, int flags) {
        this.kind = 3;
        this.field1 = type;
        this.field2 = tags;
        this.flag1 = loading;
        this.flag2 = updateEnabled;
        this.thirdField = onTagClicked;
        this.onConfirm = onUpdate;
        this.onDismiss = onBack;
        this.flags = flags;
    }

    /**
     * Kind 0: thirdField holds the DialogSpec and field2 the error-dismiss callback.
     */
    public ScreenContentLambda(String email, boolean canSendEmail, Function0 onBack, Function0 onContinueClick, DialogSpec error, Function0 onDismissError, boolean emailSent, int flags) {
        this.kind = 0;
        this.field1 = email;
        this.flag1 = canSendEmail;
        // onConfirm receives onBack and onDismiss receives onContinueClick. invoke() passes them
        // back in that same order, so the content function gets them in their original positions.
        this.onConfirm = onBack;
        this.onDismiss = onContinueClick;
        this.thirdField = error;
        this.field2 = onDismissError;
        this.flag2 = emailSent;
        this.flags = flags;
    }

    /**
     * Kind 2: field1 is the list, onConfirm carries onUpdateClick and onDismiss carries
     * onNavigateBack.
     */
    public ScreenContentLambda(List items, boolean updateEnabled, boolean isUpdating, Function1 onPreferenceChange, Function1 onPreferenceDetailsClick, Function0 onUpdateClick, Function0 onNavigateBack, int flags) {
        this.kind = 2;
        this.field1 = items;
        this.flag1 = updateEnabled;
        this.flag2 = isUpdating;
        this.field2 = onPreferenceChange;
        this.thirdField = onPreferenceDetailsClick;
        this.onConfirm = onUpdateClick;
        this.onDismiss = onNavigateBack;
        this.flags = flags;
    }

    /**
     * Kind 1: field2 is the name-change Function1, thirdField the InputErrorMessage, onConfirm
     * onUpdate and onDismiss navigateBack.
     */
    public ScreenContentLambda(String newName, Function1 onNameChange, InputErrorMessage updateErrorMessage, boolean loading, boolean shouldEnableUpdateButton, Function0 onUpdate, Function0 navigateBack, int flags) {
        this.kind = 1;
        this.field1 = newName;
        this.field2 = onNameChange;
        this.thirdField = updateErrorMessage;
        this.flag1 = loading;
        this.flag2 = shouldEnableUpdateButton;
        this.onConfirm = onUpdate;
        this.onDismiss = navigateBack;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the constructors set kind, and they set it to 0 to 3, so the default branch serves
        // kind 3.
        switch (this.kind) {
            case 0:
                // The incoming mask is unboxed and then dropped; a null or non-Integer argument
                // throws before any content is drawn.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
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
                // This branch checks the incoming argument with getClass() instead of unboxing it;
                // a null still throws, and the value is still unused.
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
