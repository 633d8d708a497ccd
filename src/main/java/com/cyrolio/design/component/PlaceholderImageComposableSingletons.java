/*
 * Creates one ComposableLambdaImpl at class load around PlaceholderImageContent.INSTANCE with a
 * fixed key. Its getter returns that same shared instance, typed as Function3.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function3;

public final class PlaceholderImageComposableSingletons {
    public static final PlaceholderImageComposableSingletons INSTANCE = new PlaceholderImageComposableSingletons(0);

    public static final ComposableLambdaImpl composableLambda1 = new ComposableLambdaImpl(-1828960626, false, PlaceholderImageContent.INSTANCE);

    public PlaceholderImageComposableSingletons() {}

    public final Function3 getLambda_1$design_release() {
        return composableLambda1;
    }

    /**
     * Builds INSTANCE. The int argument is ignored.
     */
    public PlaceholderImageComposableSingletons(int i) {}
}
