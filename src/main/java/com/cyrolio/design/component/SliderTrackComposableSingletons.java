/*
 * Creates one ComposableLambdaImpl at class load around SliderTrackLambda.INSTANCE with a fixed
 * key. Its getter returns that same instance, typed as Function3.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function3;

public final class SliderTrackComposableSingletons {
    public static final SliderTrackComposableSingletons INSTANCE = new SliderTrackComposableSingletons(0);

    public static final ComposableLambdaImpl composableLambda1 = new ComposableLambdaImpl(-592255299, false, SliderTrackLambda.INSTANCE);

    public SliderTrackComposableSingletons() {}

    public final Function3 getLambda_1$design_release() {
        return composableLambda1;
    }

    /**
     * Builds INSTANCE. The int argument is ignored.
     */
    public SliderTrackComposableSingletons(int i) {}
}
