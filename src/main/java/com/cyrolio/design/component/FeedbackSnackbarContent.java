/*
 * Stores the arguments of a FeedbackSnackbar call so that it can be run again as a Function2 over
 * a Composer and a flags value. invoke discards its second argument's value and forwards
 * everything as captured except the changed flags, which it adjusts.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeedbackSnackbarContent implements Function2 {
    public final Modifier modifier;
    public final Snackbar snackbar;
    public final boolean visible;
    public final boolean dismissible;
    /**
     * Only forwarded. invoke never calls onDismiss itself.
     */
    public final Function0 onDismiss;
    public final int changed;
    public final int defaultFlags;

    public FeedbackSnackbarContent(Modifier modifier, Snackbar snackbar, boolean visible, boolean dismissible, Function0 onDismiss, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.snackbar = snackbar;
        this.visible = visible;
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flag word gets the forced low bit. defaultFlags is passed on exactly
        // as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // visible and dismissible are both booleans, so swapping them still compiles. Keep them in
        // FeedbackSnackbar order. Example: changed 2 goes into updateChangedFlags as 3.
        SnackbarKtKt.FeedbackSnackbar(this.modifier, this.snackbar, this.visible, this.dismissible, this.onDismiss, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
