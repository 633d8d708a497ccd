/*
 * Builds four ComposableLambdaImpl objects once, during class initialisation, and exposes them
 * through getters so callers reuse the same instances. Each wraps a body from ComposePreviews or
 * EpisodeListItemPreview.INSTANCE under a fixed integer key, with false as the second argument.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-1422502919, false, ComposePreviews.episodeListItemPreview);

    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(-798512427, false, ComposePreviews.episodeListItemWrappedPreview);

    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(-1063578771, false, ComposePreviews.episodeListItemSelectedPreview);

    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(-1103794011, false, EpisodeListItemPreview.INSTANCE);

    public ComposableSingletons() {
    }

    /**
     * These are instance methods called on INSTANCE, but they only read static fields, so every
     * call returns the same object.
     */
    public final Function2 getLambda_1$design_release() {
        return lambda1;
    }

    public final Function2 getLambda_2$design_release() {
        return lambda2;
    }

    public final Function2 getLambda_3$design_release() {
        return lambda3;
    }

    public final Function2 getLambda_4$design_release() {
        return lambda4;
    }
}
