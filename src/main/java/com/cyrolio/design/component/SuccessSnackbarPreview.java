/*
 * Preview body that draws a success FeedbackSnackbar. It matches the error preview except for the
 * Success message and its third argument being true.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.resource.StringIds;

public final class SuccessSnackbarPreview implements Function2 {

    public static final SuccessSnackbarPreview INSTANCE = new SuccessSnackbarPreview();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // For example, mask 2 with a skipping composer skips, while mask 0 always draws.
        if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Snackbar.Success success = new Snackbar.Success(StringIds.stop, 0, 2, null);
            SnackbarKt.FeedbackSnackbar(Modifier.Companion, success, true, false, null, composer, 390, 24);
        }
        return Unit.INSTANCE;
    }
}
