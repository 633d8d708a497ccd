/*
 * Caches two composable lambdas, one for each episode card preview, in static fields so every
 * getter call returns the same instance. Each lambda wraps the singleton INSTANCE of its preview
 * body. The int-taking and no-argument constructors both do nothing.
 */
package app.ui.foryou;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ForYouPreviewLambdas {
    public static final ForYouPreviewLambdas INSTANCE = new ForYouPreviewLambdas(0);
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-205526146, false, ForYouEpisodeCardPreview.INSTANCE);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(-708293927, false, ForYouListenAgainCardPreview.INSTANCE);

    public ForYouPreviewLambdas() {
    }

    public final Function2 getLambda_1$design_release() {
        return lambda1;
    }

    public final Function2 getLambda_2$design_release() {
        return lambda2;
    }

    public ForYouPreviewLambdas(int i) {
    }
}
