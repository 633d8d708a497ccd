/*
 * Creates one composable lambda at class load around SearchRouteComposable.INSTANCE and returns
 * that same instance, typed as a three-argument function, to every caller.
 */
package com.cyrolio.audio.ui.navigation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function3;

public final class NavGraphLambdas {
    public static final NavGraphLambdas INSTANCE = new NavGraphLambdas(0);
    public static final ComposableLambdaImpl lambda1;

    static {
        lambda1 = new ComposableLambdaImpl(-798162815, false, SearchRouteComposable.INSTANCE);
    }

    public NavGraphLambdas() {
    }

    public final Function3 getLambda_1$app_release() {
        return lambda1;
    }

    public NavGraphLambdas(int i) {
    }
}
