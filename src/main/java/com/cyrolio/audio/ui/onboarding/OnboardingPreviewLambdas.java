/*
 * Holds one composable lambda, created once when the class loads with a fixed key, that wraps the
 * iconLambda body drawing the menu icon, and returns that same object from its getter.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class OnboardingPreviewLambdas {
    public static final OnboardingPreviewLambdas INSTANCE = new OnboardingPreviewLambdas(0);

    public static final ComposableLambdaImpl lambda1;

    static {
        OnboardingComposableLambda onboardingComposableLambda = OnboardingComposableLambda.iconLambda;
        lambda1 = new ComposableLambdaImpl(460264574, false, onboardingComposableLambda);
    }

    public OnboardingPreviewLambdas() {
    }

    public final Function2 getLambda_1$app_release() {
        return lambda1;
    }

    public OnboardingPreviewLambdas(int i) {
    }
}
