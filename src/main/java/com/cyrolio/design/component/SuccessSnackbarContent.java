/*
 * Renders a FeedbackSnackbar that shows a Snackbar.Success built from StringIds.stop, through one
 * shared instance with no state.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import ft.z_2;
import app.resource.StringIds;
import functions.p_2;

public final class SuccessSnackbarContent implements p_2 {
    public static final SuccessSnackbarContent INSTANCE;

    static {
        INSTANCE = new SuccessSnackbarContent();
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // Skips only when the low two flag bits are 2 and the composer allows skipping. Otherwise
        // a new Snackbar.Success is built on each run.
        if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SnackbarKt.FeedbackSnackbar(Modifier.Companion, new Snackbar.Success(StringIds.stop, 0, 2, null), true, false, null, composer, 390, 24);
        }
        return z_2.INSTANCE;
    }
}
