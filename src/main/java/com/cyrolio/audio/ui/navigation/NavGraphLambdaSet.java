/*
 * Creates four composable lambdas once, when the class loads, each wrapping one AuthRouteContent
 * body (registration, onboarding, password, forgot password), and hands them out through getters
 * typed as four-argument functions.
 */
package com.cyrolio.audio.ui.navigation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function4;

public final class NavGraphLambdaSet {
    public static final NavGraphLambdaSet INSTANCE = new NavGraphLambdaSet(0);
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;

    static {
        // Each wrapper pairs a fixed integer key with its body and passes false for tracking.
        // Because the fields are static finals, the same four instances serve every caller.
        lambda1 = new ComposableLambdaImpl(-1066439502, false, AuthRouteContent.REGISTRATION_ROUTE);
        lambda2 = new ComposableLambdaImpl(1627435689, false, AuthRouteContent.ONBOARDING_ROUTE);
        lambda3 = new ComposableLambdaImpl(-97406549, false, AuthRouteContent.PASSWORD_ROUTE);
        lambda4 = new ComposableLambdaImpl(1187655980, false, AuthRouteContent.FORGOT_PASSWORD_ROUTE);
    }

    public NavGraphLambdaSet() {
    }

    public final Function4 getLambda_1$app_release() {
        return lambda1;
    }

    public final Function4 getLambda_2$app_release() {
        return lambda2;
    }

    public final Function4 getLambda_3$app_release() {
        return lambda3;
    }

    public final Function4 getLambda_4$app_release() {
        return lambda4;
    }

    public NavGraphLambdaSet(int i) {
    }
}
