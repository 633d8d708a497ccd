/*
 * Holds two ComposableLambdaImpl instances, built once at class load around
 * AnimatedBackIcon.INSTANCE and CheckboxRow.INSTANCE under fixed keys, and returns them through
 * two getters.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AnimatedBackIconComposableSingletons {
    public static final AnimatedBackIconComposableSingletons INSTANCE = new AnimatedBackIconComposableSingletons(0);

    public static final ComposableLambdaImpl composableLambda1 = new ComposableLambdaImpl(-1270907750, false, AnimatedBackIcon.INSTANCE);

    public static final ComposableLambdaImpl composableLambda2 = new ComposableLambdaImpl(62504033, false, CheckboxRow.INSTANCE);

    public AnimatedBackIconComposableSingletons() {}

    /**
     * Returns the same shared instance on every call. The getter on the next method returns the
     * second lambda as a Function2 instead.
     */
    public final Function3 getLambda_1$design_release() {
        return composableLambda1;
    }

    public final Function2 getLambda_2$design_release() {
        return composableLambda2;
    }

    public AnimatedBackIconComposableSingletons(int i) {}
}
