package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds every FeedbackSnackbar argument so the call can be replayed against a new Composer with
 * identical inputs.
 */
public final class FeedbackSnackbarContent implements Function2 {
    public final Modifier modifier;
    public final Snackbar snackbar;
    public final boolean dismissible;
    public final boolean visible;
    public final Function0 onDismiss;
    public final int changed;
    public final int changed1;

    public FeedbackSnackbarContent(Modifier modifier, Snackbar snackbar, boolean z, boolean z2, Function0 function0, int changed, int changed1) {
        this.modifier = modifier;
        this.snackbar = snackbar;
        this.dismissible = z;
        this.visible = z2;
        this.onDismiss = function0;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flag word gets the forced low bit. changed1 is passed on exactly as
        // captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SnackbarKtKt.FeedbackSnackbar(this.modifier, this.snackbar, this.dismissible, this.visible, this.onDismiss, composer, updateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}
