/*
 * Holds one composable lambda, built once in the static initializer with a fixed key, that wraps
 * the iconLambdaAlt body of OnboardingComposableLambda, which draws the menu icon; the getter
 * returns that same object on each call.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class OnboardingPostcodeLambdas {
    public static final OnboardingPostcodeLambdas INSTANCE = new OnboardingPostcodeLambdas(0);

    public static final ComposableLambdaImpl lambda1;

    static {
        OnboardingComposableLambda onboardingComposableLambda = OnboardingComposableLambda.iconLambdaAlt;
        lambda1 = new ComposableLambdaImpl(-116044882, false, onboardingComposableLambda);
    }

    public OnboardingPostcodeLambdas() {
    }

    public final Function2 getLambda_1$app_release() {
        return lambda1;
    }

    public OnboardingPostcodeLambdas(int i) {
    }
}
