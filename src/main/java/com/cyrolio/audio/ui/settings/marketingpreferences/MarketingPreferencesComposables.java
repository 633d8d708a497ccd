/*
 * Builds one shared composable lambda in the static initializer and exposes it through
 * getLambda_1$app_release. The lambda wraps the content returned by
 * PrivacyPolicyItemKt.getPrivacyPolicyItem, with a fixed integer key and tracking turned off.
 * INSTANCE is the singleton created by the same initializer.
 */
package com.cyrolio.audio.ui.settings.marketingpreferences;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function3;

public final class MarketingPreferencesComposables {
    public static final ComposableLambdaImpl lambda_1;
    public final static MarketingPreferencesComposables INSTANCE;


    public final Function3 getLambda_1$app_release() {
        return MarketingPreferencesComposables.lambda_1;
    }

    static {
        // The int constructor only delegates to the no-argument one; its value is ignored.
        MarketingPreferencesComposables instance = new MarketingPreferencesComposables(0);
        INSTANCE = instance;
        Object content = PrivacyPolicyItemKt.getPrivacyPolicyItem();
        ComposableLambdaImpl lambda = new ComposableLambdaImpl(-424481534, false, content);
        lambda_1 = lambda;
    }
    public MarketingPreferencesComposables() {
        super();
    }
    public MarketingPreferencesComposables(int i) {
        this();
    }
}
