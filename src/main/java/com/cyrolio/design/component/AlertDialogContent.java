package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures every RayoAlertDialog_VRxQTpk argument so the dialog can be composed again with
 * identical inputs.
 */
public final class AlertDialogContent implements Function2 {
    public final String title;
    public final String message;
    public final String confirmText;
    public final String dismissText;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final boolean dismissable;
    public final boolean destructive;
    public final long color;
    public final int changed;
    public final int changed1;

    public AlertDialogContent(String str, String str2, String str3, String str4, Function0 function0, Function0 function02, boolean z, boolean z3, long j, int i, int i2) {
        this.title = str;
        this.message = str2;
        this.confirmText = str3;
        this.dismissText = str4;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.dismissable = z;
        this.destructive = z3;
        this.color = j;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Four Strings, then onConfirm and onDismiss, then two booleans. Any swap inside these
        // groups still compiles, so keep the dialog's parameter order.
        RayoAlertDialogKtKt.RayoAlertDialog_VRxQTpk(this.title, this.message, this.confirmText, this.dismissText, this.onConfirm, this.onDismiss, this.dismissable, this.destructive, this.color, composer, updateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}
