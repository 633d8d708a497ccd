/*
 * Holds two shared composable lambdas, built once when the class loads and handed out through
 * getters.
 */
package com.cyrolio.audio.ui.ondemand;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function3;

public final class OnDemandComposables {

    /**
     * The int constructor ignores its argument, and the no-argument constructor does nothing
     * either.
     */
    public static final OnDemandComposables INSTANCE = new OnDemandComposables(0);
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;

    static {
        // Each content function is wrapped in a ComposableLambdaImpl with its own fixed key and
        // false as the second argument. Because the fields are static and final, every caller gets
        // the same two instances.
        Function3 carouselCollectionItem = CarouselCollectionItemKt.getCarouselCollectionItem();
        lambda1 = new ComposableLambdaImpl(-116218096, false, carouselCollectionItem);
        Function3 spacerItem = SpacerItemKt.getSpacerItem();
        lambda2 = new ComposableLambdaImpl(-209248584, false, spacerItem);
    }

    public OnDemandComposables() {}

    public final Function3 getLambda_1$app_release() {
        return lambda1;
    }

    public final Function3 getLambda_2$app_release() {
        return lambda2;
    }

    public OnDemandComposables(int marker) {}
}
