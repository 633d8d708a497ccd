/*
 * Builds one ComposableLambdaImpl at class load, wrapping PartyStartingPreviewLambda.instance with
 * a fixed key and its tracked flag false, and hands that object out through its accessor.
 */
package com.cyrolio.audio.ui.collection;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableLambdaHolder {
    public static final ComposableLambdaHolder INSTANCE = new ComposableLambdaHolder(0);
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-1507089144, false, PartyStartingPreviewLambda.instance);

    public ComposableLambdaHolder() {
    }

    /**
     * Returns the static field, so every call yields the same lambda object.
     */
    public final Function2 getLambda_1$app_release() {
        return lambda1;
    }

    public ComposableLambdaHolder(int i) {
    }
}
