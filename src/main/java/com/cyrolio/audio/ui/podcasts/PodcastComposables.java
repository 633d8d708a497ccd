/*
 * Keeps four composable lambdas for podcast list items as static singletons, built once at class
 * load and exposed through typed getters. The first two wrap three-parameter content functions and
 * the last two four-parameter ones. Each getter returns the field with the matching arity.
 */
package com.cyrolio.audio.ui.podcasts;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class PodcastComposables {

    /**
     * The int constructor, like the no-argument one, has an empty body; its argument is ignored.
     */
    public static final PodcastComposables INSTANCE = new PodcastComposables(0);
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;

    static {
        // Each content function is wrapped with its own fixed key and false as the second
        // argument, so every caller shares the same instance.
        Function3 podcastShowItem = PodcastShowItemKt.getPodcastShowItem();
        lambda1 = new ComposableLambdaImpl(-1318801410, false, podcastShowItem);
        Function3 spacerItem = SpacerItemKt.getSpacerItem();
        lambda2 = new ComposableLambdaImpl(1870679559, false, spacerItem);
        Function4 podcastShowItemContent = PodcastShowItemContentKt.getDefaultItemContent();
        lambda3 = new ComposableLambdaImpl(-665189752, false, podcastShowItemContent);
        Function4 alternateItemContent = PodcastShowItemContentKt.getAlternateItemContent();
        lambda4 = new ComposableLambdaImpl(-1656279183, false, alternateItemContent);
    }

    public PodcastComposables() {}

    public final Function3 getLambda_1$app_release() {
        return lambda1;
    }

    public final Function3 getLambda_2$app_release() {
        return lambda2;
    }

    public final Function4 getLambda_3$app_release() {
        return lambda3;
    }

    public final Function4 getLambda_4$app_release() {
        return lambda4;
    }

    public PodcastComposables(int marker) {}
}
