/*
 * Builds three composable lambda wrappers once in the static initializer, around the shared
 * instances of SleepTimerIconLambda, SleepTimerBoxLambda and SleepTimerSurfaceContent. Each
 * wrapper has its own fixed key, and the getters expose the wrappers.
 */
package com.cyrolio.audio.ui.main.sleeptimer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Shared composable lambdas used by the sleep timer UI.
public final class SleepTimerComposableLambdas {
    public static final SleepTimerComposableLambdas INSTANCE = new SleepTimerComposableLambdas(0);
    public static final ComposableLambdaImpl lambda_1$delegate;
    public static final ComposableLambdaImpl lambda_2$delegate;
    public static final ComposableLambdaImpl lambda_3$delegate;

    static {
        SleepTimerIconLambda iconLambda = SleepTimerIconLambda.INSTANCE;
        lambda_1$delegate = new ComposableLambdaImpl(-653707289, false, iconLambda);
        SleepTimerBoxLambda boxLambda = SleepTimerBoxLambda.INSTANCE;
        lambda_2$delegate = new ComposableLambdaImpl(-1179277006, false, boxLambda);
        SleepTimerSurfaceContent surfaceContent = SleepTimerSurfaceContent.INSTANCE;
        lambda_3$delegate = new ComposableLambdaImpl(-694270697, false, surfaceContent);
    }

    public SleepTimerComposableLambdas() {
    }

    public final ut.p_2 getLambda_1$app_release() {
        return lambda_1$delegate;
    }

    public final ut.p_2 getLambda_2$app_release() {
        return lambda_2$delegate;
    }

    public final ut.p_2 getLambda_3$app_release() {
        return lambda_3$delegate;
    }

    public SleepTimerComposableLambdas(int marker) {
    }
}
