/*
 * Builds three composable lambdas once in the static initializer and exposes them through getters:
 * lambda1 wraps the color-taking empty body, lambda2 the top app bar body and lambda3 the
 * fixed-input email marketing screen body. lambda1 is also the content slot that the top app bar
 * branch of OnboardingComposableLambda passes in.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OnboardingLambdas {
    public static final OnboardingLambdas INSTANCE = new OnboardingLambdas(0);

    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;

    static {
        ColorAwareEmptyLambda colorAwareEmptyLambda = ColorAwareEmptyLambda.INSTANCE;
        lambda1 = new ComposableLambdaImpl(1298427315, false, colorAwareEmptyLambda);

        OnboardingComposableLambda onboardingComposableLambda = OnboardingComposableLambda.topAppBarLambda;
        lambda2 = new ComposableLambdaImpl(-871460113, false, onboardingComposableLambda);

        EmailMarketingRegistrationLambda emailMarketingRegistrationLambda = EmailMarketingRegistrationLambda.INSTANCE;
        lambda3 = new ComposableLambdaImpl(458583344, false, emailMarketingRegistrationLambda);
    }

    public OnboardingLambdas() {
    }

    /**
     * Typed as Function3 because the wrapped body takes a color as well as the composer and
     * changed value; the other two getters return Function2.
     */
    public final Function3 getLambda_1$app_release() {
        return lambda1;
    }

    public final Function2 getLambda_2$app_release() {
        return lambda2;
    }

    public final Function2 getLambda_3$app_release() {
        return lambda3;
    }

    public OnboardingLambdas(int i) {
    }
}
