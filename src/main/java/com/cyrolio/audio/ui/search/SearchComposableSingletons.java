/*
 * Holds two composable lambdas built once in the static initializer: one wraps the shared
 * SearchTitleContent instance and the other wraps SearchScopeContent.instance. Getters hand them
 * out typed as Function2 and Function3, so every caller shares the same lambda objects.
 */
package com.cyrolio.audio.ui.search;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchComposableSingletons {
    public static final SearchComposableSingletons INSTANCE = new SearchComposableSingletons(0);
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;

    static {
        SearchTitleContent titleContent = SearchTitleContent.instance;
        lambda1 = new ComposableLambdaImpl(694326108, false, titleContent);
        SearchScopeContent scopeContent = SearchScopeContent.instance;
        lambda2 = new ComposableLambdaImpl(1841046788, false, scopeContent);
    }

    public SearchComposableSingletons() {
    }

    public final Function2 getLambda_1$app_release() {
        return lambda1;
    }

    public final Function3 getLambda_2$app_release() {
        return lambda2;
    }

    /**
     * The int parameter is never read; INSTANCE is created through this constructor.
     */
    public SearchComposableSingletons(int i) {
    }
}
