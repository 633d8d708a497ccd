/*
 * Keeps one ComposableLambdaImpl, built once at class load around
 * ComposePreviews.emptyPreviewFirst with a fixed key, and returns that same instance as a
 * Function2.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public final class EmptyPreviewComposableSingletons {
    /**
     * Built through the int constructor, whose argument is ignored.
     */
    public static final EmptyPreviewComposableSingletons INSTANCE = new EmptyPreviewComposableSingletons(0);

    public static final ComposableLambdaImpl composableLambda1 = new ComposableLambdaImpl(-273428042, false, ComposePreviews.emptyPreviewFirst);

    public EmptyPreviewComposableSingletons() {}

    public final Function2 getLambda_1$design_release() {
        return composableLambda1;
    }

    public EmptyPreviewComposableSingletons(int i) {}
}
