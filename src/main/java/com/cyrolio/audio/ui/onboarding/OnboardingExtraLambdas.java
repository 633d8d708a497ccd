/*
 * Holds a single composable lambda wrapping the postcode prompt body, built once in the static
 * initializer with a fixed key, and hands it out through a getter typed as a two-argument
 * function.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class OnboardingExtraLambdas {
    public static final OnboardingExtraLambdas INSTANCE = new OnboardingExtraLambdas(0);

    public static final ComposableLambdaImpl lambda1;

    static {
        OnboardingComposableLambda onboardingComposableLambda = OnboardingComposableLambda.postcodePromptLambda;
        lambda1 = new ComposableLambdaImpl(-308672519, false, onboardingComposableLambda);
    }

    public OnboardingExtraLambdas() {
    }

    public final Function2 getLambda_1$app_release() {
        return lambda1;
    }

    public OnboardingExtraLambdas(int i) {
    }
}
