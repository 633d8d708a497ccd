/*
 * Wraps the animated spacer content in a single static composable lambda that is created once at
 * class load and returned by its getter.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function3;

public final class MaxiPlayerComposables {
    public static final MaxiPlayerComposables INSTANCE = new MaxiPlayerComposables(0);
    public static final ComposableLambdaImpl lambda1;

    public MaxiPlayerComposables() {
    }

    public final Function3 getLambda_1$app_release() {
        return lambda1;
    }

    static {
        // The spacer is fetched once here, so every caller of the getter receives this same
        // wrapper.
        Function3 content = AnimatedSpacerKt.getAnimatedSpacer();
        lambda1 = new ComposableLambdaImpl(-1772251437, false, content);
    }

    public MaxiPlayerComposables(int i) {
    }
}
