/*
 * Keeps five shared composable lambdas and returns them through numbered getters. Each lambda
 * wraps a stateless singleton that draws snackbar content or a snackbar preview. All five are
 * created once at class load, and each getter returns the same object every time.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public final class SnackbarPreviewContent {
    public static final SnackbarPreviewContent INSTANCE = new SnackbarPreviewContent(0);
    /**
     * The first argument of each ComposableLambdaImpl is a fixed key that differs among the five,
     * and the third is the singleton that does the drawing.
     */
    public static final ComposableLambdaImpl lambda$1 = new ComposableLambdaImpl(692509653, false, SuccessSnackbarContent.INSTANCE);
    public static final ComposableLambdaImpl lambda$2 = new ComposableLambdaImpl(807690913, false, FeedbackSnackbarPreview.instance);
    public static final ComposableLambdaImpl lambda$3 = new ComposableLambdaImpl(795512401, false, SuccessSnackbarPreview.INSTANCE);
    public static final ComposableLambdaImpl lambda$4 = new ComposableLambdaImpl(-574459739, false, ErrorSnackbarPreview.INSTANCE);
    /**
     * Wraps FeedbackSnackbarLambda, which draws the episode-saved success snackbar.
     */
    public static final ComposableLambdaImpl lambda$5 = new ComposableLambdaImpl(994374394, false, FeedbackSnackbarLambda.INSTANCE);

    public SnackbarPreviewContent() {
    }

    public final Function2 getLambda_1$design_release() {
        return lambda$1;
    }

    public final Function2 getLambda_2$design_release() {
        return lambda$2;
    }

    public final Function2 getLambda_3$design_release() {
        return lambda$3;
    }

    public final Function2 getLambda_4$design_release() {
        return lambda$4;
    }

    public final Function2 getLambda_5$design_release() {
        return lambda$5;
    }

    public SnackbarPreviewContent(int i) {
    }
}
