/*
 * Holds a single composable lambda that wraps the login route content. It is built once in the
 * static initializer and returned by the getter.
 */
package com.cyrolio.audio.ui.navigation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function4;

public final class NavComposableSingletons {
    public static final NavComposableSingletons INSTANCE = new NavComposableSingletons(0);
    public static final ComposableLambdaImpl lambda1;

    static {
        AuthRouteContent loginRoute = AuthRouteContent.LOGIN_ROUTE;
        // Every call to the getter returns this same object, which wraps the shared LOGIN_ROUTE
        // instance.
        lambda1 = new ComposableLambdaImpl(-950796085, false, loginRoute);
    }

    public NavComposableSingletons() {
    }

    public final Function4 getLambda_1$app_release() {
        return lambda1;
    }

    public NavComposableSingletons(int i) {
    }
}
