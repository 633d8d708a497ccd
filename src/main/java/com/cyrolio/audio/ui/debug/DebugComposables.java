/*
 * Holds five composable lambda singletons, which are built once when the class is initialised.
 * Each one wraps an ItemContentLambda block with its own integer key, and the getters hand them
 * out typed as q_2.
 */
package com.cyrolio.audio.ui.debug;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import functions.q_2;

/* Composable lambda singletons used by the debug screens. */
public final class DebugComposables {
    /**
     * Built with the int constructor; neither constructor has a body, so the instance carries no
     * state.
     */
    public static final DebugComposables INSTANCE = new DebugComposables(0);
    public static final ComposableLambdaImpl lambda_1;
    public static final ComposableLambdaImpl lambda_2;
    public static final ComposableLambdaImpl lambda_3;
    public static final ComposableLambdaImpl lambda_4;
    public static final ComposableLambdaImpl lambda_5;

    static {
        // Each wrapper gets a different fixed key and false as its second argument.
        lambda_1 = new ComposableLambdaImpl(421149377, false, ItemContentLambda.ITEM_1);
        lambda_2 = new ComposableLambdaImpl(-1837337083, false, ItemContentLambda.ITEM_2);
        lambda_3 = new ComposableLambdaImpl(-160313756, false, ItemContentLambda.ITEM_3);
        lambda_4 = new ComposableLambdaImpl(1516709571, false, ItemContentLambda.ITEM_4);
        lambda_5 = new ComposableLambdaImpl(-1101234398, false, ItemContentLambda.ITEM_5);
    }

    public DebugComposables() {
    }

    public final q_2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final q_2 getLambda_2$app_release() {
        return lambda_2;
    }

    public final q_2 getLambda_3$app_release() {
        return lambda_3;
    }

    public final q_2 getLambda_4$app_release() {
        return lambda_4;
    }

    public final q_2 getLambda_5$app_release() {
        return lambda_5;
    }

    public DebugComposables(int i) {
    }
}
