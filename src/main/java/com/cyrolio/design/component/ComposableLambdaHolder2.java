/*
 * Holds one shared ComposableLambdaImpl, built once in the static initializer around
 * TagPillsContent2.instance and returned by getLambda_1$design_release. The INSTANCE singleton and
 * both constructors keep no state of their own.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaHolder2 {
    public static final ComposableLambdaHolder2 INSTANCE = new ComposableLambdaHolder2(0);
    public static final ComposableLambdaImpl lambda;

    static {
        lambda = new ComposableLambdaImpl(-1242941919, false, TagPillsContent2.instance);
    }

    public ComposableLambdaHolder2() {
    }

    public final Function2 getLambda_1$design_release() {
        return lambda;
    }

    public ComposableLambdaHolder2(int marker) {
    }
}
