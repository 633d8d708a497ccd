/*
 * Creates two composable lambdas once at class load. One wraps
 * AllStationsHeaderItemKt.getAllStationsHeaderItem() and is exposed as a three-argument function;
 * the other wraps StationLoadingItemKt.getStationLoadingItem() and is exposed as a four-argument
 * one.
 */
package com.cyrolio.audio.ui.onair;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class OnAirPreviewLambdas {
    public static final OnAirPreviewLambdas INSTANCE = new OnAirPreviewLambdas(0);
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;

    static {
        lambda1 = new ComposableLambdaImpl(154629665, false, AllStationsHeaderItemKt.getAllStationsHeaderItem());
        lambda2 = new ComposableLambdaImpl(302588750, false, StationLoadingItemKt.getStationLoadingItem());
    }

    public OnAirPreviewLambdas() {
    }

    public final Function3 getLambda_1$app_release() {
        return lambda1;
    }

    public final Function4 getLambda_2$app_release() {
        return lambda2;
    }

    public OnAirPreviewLambdas(int i) {
    }
}
