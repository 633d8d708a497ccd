/*
 * Wraps six singleton composable bodies in static ComposableLambdaImpl objects that screen code
 * fetches through getters. The wrappers are built once when the class loads, so every caller gets
 * the same instance, and the body objects are never recreated.
 */
package com.cyrolio.audio.ui.favoritestations;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FavouriteStationsComposables {
    public static final FavouriteStationsComposables INSTANCE = new FavouriteStationsComposables(0);
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(256863215, false, FavouriteStationsFilterText.INSTANCE);
    public static final ComposableLambdaImpl lambda_2 = new ComposableLambdaImpl(550476528, false, FavouriteStationsIcon.INSTANCE);
    public static final ComposableLambdaImpl lambda_3 = new ComposableLambdaImpl(-1790126685, false, SearchBarEmptyContent.INSTANCE);
    public static final ComposableLambdaImpl lambda_4 = new ComposableLambdaImpl(953552311, false, FavouriteStationsBackToTopIcon.INSTANCE);
    public static final ComposableLambdaImpl lambda_5 = new ComposableLambdaImpl(-826320075, false, NoSearchResultsItem.INSTANCE);
    public static final ComposableLambdaImpl lambda_6 = new ComposableLambdaImpl(-985991001, false, FilterResultsHeaderItem.INSTANCE);

    public FavouriteStationsComposables() {
    }

    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function2 getLambda_2$app_release() {
        return lambda_2;
    }

    /**
     * lambda_3, lambda_5 and lambda_6 are returned as three-argument functions, while the others
     * are returned as two-argument ones. Callers must invoke each one with the matching arity.
     */
    public final Function3 getLambda_3$app_release() {
        return lambda_3;
    }

    public final Function2 getLambda_4$app_release() {
        return lambda_4;
    }

    public final Function3 getLambda_5$app_release() {
        return lambda_5;
    }

    public final Function3 getLambda_6$app_release() {
        return lambda_6;
    }

    /**
     * INSTANCE is built through this overload. The int argument is ignored, so it behaves the same
     * as the no-argument constructor.
     */
    public FavouriteStationsComposables(int i) {
    }
}
