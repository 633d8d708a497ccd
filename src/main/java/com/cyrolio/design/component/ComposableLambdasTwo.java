/*
 * Holds two ComposableLambdaImpl singletons that wrap the continueListeningPreview and
 * continueListeningActivePreview blocks, each with a fixed key and tracked set to false. Both are
 * built once during class initialization and returned as is by the getters on INSTANCE.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import functions.p_2;

public final class ComposableLambdasTwo
{
    public static final ComposableLambdasTwo INSTANCE = new ComposableLambdasTwo(0);
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;

    static {
        final ComposePreviews continueListeningPreview = ComposePreviews.continueListeningPreview;
        // The two wrappers use different keys, which keeps their groups apart.
        lambda1 = new ComposableLambdaImpl(730461993, false, continueListeningPreview);
        final ComposePreviews continueListeningActivePreview = ComposePreviews.continueListeningActivePreview;
        lambda2 = new ComposableLambdaImpl(141945953, false, continueListeningActivePreview);
    }

    public ComposableLambdasTwo() {
    }

    public final p_2 getLambda_1$design_release() {
        return ComposableLambdasTwo.lambda1;
    }

    public final p_2 getLambda_2$design_release() {
        return ComposableLambdasTwo.lambda2;
    }

    public ComposableLambdasTwo(final int marker) {
    }
}
