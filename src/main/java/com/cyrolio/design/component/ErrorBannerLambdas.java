/*
 * Wraps the no-internet banner body once, at class initialization, in a ComposableLambdaImpl with
 * a fixed key and tracking off, and returns that shared instance from its getter.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ErrorBannerLambdas {
    public static final ErrorBannerLambdas INSTANCE = new ErrorBannerLambdas(0);
    public static final ComposableLambdaImpl lambda1;

    static {
        NoInternetBannerLambda noInternetBannerLambda = NoInternetBannerLambda.INSTANCE;
        lambda1 = new ComposableLambdaImpl(-668282361, false, noInternetBannerLambda);
    }

    public ErrorBannerLambdas() {
    }

    public final Function2 getLambda_1$design_release() {
        return lambda1;
    }

    public ErrorBannerLambdas(int i) {
    }
}
