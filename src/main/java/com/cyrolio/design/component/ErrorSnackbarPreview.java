/*
 * Preview body that draws an error FeedbackSnackbar through the shared INSTANCE. It skips when
 * Compose allows it.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.resource.StringIds;

public final class ErrorSnackbarPreview implements Function2 {

    public static final ErrorSnackbarPreview INSTANCE = new ErrorSnackbarPreview();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // For a changed mask of 6, 6 & 3 is 2, so a skipping composer jumps to the group end. A
        // mask of 1 draws the snackbar.
        if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Snackbar.Error error = new Snackbar.Error(StringIds.stop, 0, 2, null);
            SnackbarKt.FeedbackSnackbar(Modifier.Companion, error, false, false, null, composer, 390, 24);
        }
        return Unit.INSTANCE;
    }
}
