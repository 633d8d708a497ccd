/*
 * Captures every argument of a RayoAlertDialog_VRxQTpk call so the call can be replayed later as a
 * Function2 over a Composer and a flags value. invoke casts the first argument to Composer,
 * unboxes the second without using its value, and forwards the stored fields with adjusted flags.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContent implements Function2 {
    public final String title;
    public final String message;
    public final String confirmText;
    public final String dismissText;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;
    public final long confirmColor;
    public final int changed;
    public final int defaultFlags;

    public AlertDialogContent(String title, String message, String confirmText, String dismissText, Function0 onConfirm, Function0 onDismiss, boolean dismissOnBackPress, boolean dismissOnClickOutside, long confirmColor, int changed, int defaultFlags) {
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.dismissText = dismissText;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.confirmColor = confirmColor;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the forced low bit on the captured changed flags before updateChangedFlags; for
        // example, changed 0 goes in as 1. defaultFlags is passed on untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The four Strings and the two booleans can each be reordered without a compile error, so
        // keep them in RayoAlertDialog_VRxQTpk order.
        RayoAlertDialogKtKt.RayoAlertDialog_VRxQTpk(this.title, this.message, this.confirmText, this.dismissText, this.onConfirm, this.onDismiss, this.dismissOnBackPress, this.dismissOnClickOutside, this.confirmColor, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
