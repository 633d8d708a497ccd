/*
 * Holds three ComposableLambdaImpl singletons built once in the static initializer, one from
 * StationsSectionContent and two from station carousel preview blocks. Each has its own fixed key
 * and tracked set to false. Getters on INSTANCE return them unchanged, so every caller shares the
 * same wrapper objects.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import functions.p_2;

public final class ComposableLambdasThree
{
    public static final ComposableLambdasThree INSTANCE = new ComposableLambdasThree(0);
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;

    static {
        final StationsSectionContent instance = StationsSectionContent.INSTANCE;
        // Keys here must stay distinct from one another.
        lambda1 = new ComposableLambdaImpl(1510336553, false, instance);
        final StationCarouselPreview instance2 = StationCarouselPreview.INSTANCE;
        lambda2 = new ComposableLambdaImpl(1801496833, false, instance2);
        final StationCarouselPreview2 instance3 = StationCarouselPreview2.INSTANCE;
        lambda3 = new ComposableLambdaImpl(-1788281180, false, instance3);
    }

    public ComposableLambdasThree() {
    }

    public final p_2 getLambda_1$design_release() {
        return ComposableLambdasThree.lambda1;
    }

    public final p_2 getLambda_2$design_release() {
        return ComposableLambdasThree.lambda2;
    }

    public final p_2 getLambda_3$design_release() {
        return ComposableLambdasThree.lambda3;
    }

    /**
     * Marker constructor used for INSTANCE; its argument is not stored.
     */
    public ComposableLambdasThree(final int marker) {
    }
}
