/*
 * Builds one shared composable lambda in the static initializer and returns it from
 * getLambda_1$app_release. The lambda wraps the Function2 from
 * ManageSubscriptionTextKt.getManageSubscriptionText, with a fixed key and tracking off. INSTANCE
 * is the singleton made alongside it.
 */
package com.cyrolio.audio.ui.settings.premium;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class PremiumComposables {
    public static final ComposableLambdaImpl lambda_1;
    public final static PremiumComposables INSTANCE;


    public final Function2 getLambda_1$app_release() {
        return PremiumComposables.lambda_1;
    }

    static {
        PremiumComposables instance = new PremiumComposables(0);
        INSTANCE = instance;
        Function2 content = ManageSubscriptionTextKt.getManageSubscriptionText();
        ComposableLambdaImpl lambda = new ComposableLambdaImpl(-495463602, false, content);
        lambda_1 = lambda;
    }

    public PremiumComposables() {
        super();
    }

    public PremiumComposables(int i) {
        this();
    }
}
