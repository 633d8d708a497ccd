/*
 * Draws one fixed FeedbackSnackbar example unless Compose can skip it. The example is a
 * success-with-link snackbar built from the episode-saved text, the filled save icon and the
 * view-library text.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.resource.DrawableIds;
import app.resource.StringIds;

public final class FeedbackSnackbarLambda implements Function2 {
    /**
     * A single shared instance, since the class holds no state. SnackbarPreviewContent.lambda$5
     * wraps this object.
     */
    public static final FeedbackSnackbarLambda INSTANCE = new FeedbackSnackbarLambda();

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer snapshotState = (Composer) arg1;
        if ((((Number) arg2).intValue() & 3) == 2 && snapshotState.getSkipping()) {
            snapshotState.skipToGroupEnd();
        } else {
            SnackbarKt.FeedbackSnackbar(Modifier.Companion, new Snackbar.SuccessLink(StringIds.episode_saved, Integer.valueOf(DrawableIds.ic_save_filled), StringIds.view_library, 0, 8, null), false, false, null, snapshotState, 390, 24);
        }
        return Unit.INSTANCE;
    }
}
