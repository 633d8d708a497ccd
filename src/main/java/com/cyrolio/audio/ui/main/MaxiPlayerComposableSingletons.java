/*
 * Builds four composable lambdas once, when the class is first loaded, and hands them out through
 * getters, so every caller shares the same instances. Each one wraps a stateless Function2 body:
 * the play icon, a MaxiPlayerSlots field, the stop icon and ShuffleIconComposable. Each gets its
 * own fixed integer key.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class MaxiPlayerComposableSingletons {
    /**
     * INSTANCE uses the int constructor. Both constructors are empty, because all state here is
     * static.
     */
    public static final MaxiPlayerComposableSingletons INSTANCE = new MaxiPlayerComposableSingletons(0);
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;

    public MaxiPlayerComposableSingletons() {
    }

    static {
        // This block runs during class initialization, so the four lambda fields are set before
        // any getter can be reached from outside.
        PlayIconComposable playIconComposable = PlayIconComposable.INSTANCE;
        lambda1 = new ComposableLambdaImpl(1213295920, false, playIconComposable);
        MaxiPlayerSlots maxiPlayerSlots = MaxiPlayerSlots.iconContent;
        lambda2 = new ComposableLambdaImpl(540138921, false, maxiPlayerSlots);
        NeutralIconComposable neutralIconComposable = NeutralIconComposable.INSTANCE;
        lambda3 = new ComposableLambdaImpl(-61190088, false, neutralIconComposable);
        ShuffleIconComposable shuffleIconComposable = ShuffleIconComposable.INSTANCE;
        lambda4 = new ComposableLambdaImpl(-592655987, false, shuffleIconComposable);
    }

    public final Function2 getLambda_1$app_release() {
        return lambda1;
    }

    public final Function2 getLambda_2$app_release() {
        return lambda2;
    }

    public final Function2 getLambda_3$app_release() {
        return lambda3;
    }

    public final Function2 getLambda_4$app_release() {
        return lambda4;
    }

    public MaxiPlayerComposableSingletons(int i) {
    }
}
