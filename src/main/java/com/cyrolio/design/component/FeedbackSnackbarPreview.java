/*
 * Renders a sample FeedbackSnackbar that shows a Snackbar.Success built from StringIds.stop, using
 * the default Modifier. INSTANCE is the single shared instance, and it keeps no state.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.resource.StringIds;

public final class FeedbackSnackbarPreview implements Function2 {

    public static final FeedbackSnackbarPreview INSTANCE = new FeedbackSnackbarPreview();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int intValue = ((Number)changedObject).intValue();
        // For example, flags 0 give 0 & 3 = 0, so the snackbar is composed even when the composer
        // could skip.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Snackbar.Success success = new Snackbar.Success(StringIds.stop, 0, 2, null);
            Modifier.Companion companion = Modifier.Companion;
            SnackbarKt.FeedbackSnackbar(companion, success, false, false, null, composer, 390, 24);
        }
        return Unit.INSTANCE;
    }
}
