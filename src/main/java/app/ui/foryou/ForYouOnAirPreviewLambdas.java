/*
 * Holds one cached composable lambda that wraps the on-air track preview. The lambda is created
 * once during static initialization and returned by the getter. Both constructors do nothing.
 */
package app.ui.foryou;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ForYouOnAirPreviewLambdas {
    public static final ForYouOnAirPreviewLambdas INSTANCE = new ForYouOnAirPreviewLambdas(0);
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(979902590, false, ForYouOnAirTrackPreview.INSTANCE);

    public ForYouOnAirPreviewLambdas() {
    }

    public final Function2 getLambda_1$design_release() {
        return lambda1;
    }

    public ForYouOnAirPreviewLambdas(int i) {
    }
}
