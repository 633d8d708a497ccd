/*
 * Holds one shared composable lambda and exposes it through a getter. The lambda wraps
 * VerificationParser, which draws NowPlayingOnAirBox at 100 dp.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public final class NowPlayingOnAirBoxLambdas {
    public static final NowPlayingOnAirBoxLambdas INSTANCE = new NowPlayingOnAirBoxLambdas(0);
    /**
     * Created once at class load with a fixed key and false as the second argument, so every
     * caller gets the same object.
     */
    public static final ComposableLambdaImpl lambda$1 = new ComposableLambdaImpl(-1303110559, false, VerificationParser.INSTANCE);

    public NowPlayingOnAirBoxLambdas() {
    }

    public final Function2 getLambda_1$design_release() {
        return lambda$1;
    }

    public NowPlayingOnAirBoxLambdas(int i) {
    }
}
