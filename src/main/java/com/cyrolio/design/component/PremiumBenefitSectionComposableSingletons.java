/*
 * Holds one ComposableLambdaImpl, created once at class load from
 * ComposePreviews.premiumBenefitSectionPreview with a fixed key, and returns that same instance as
 * a Function2 on each getter call.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public final class PremiumBenefitSectionComposableSingletons {
    public static final PremiumBenefitSectionComposableSingletons INSTANCE = new PremiumBenefitSectionComposableSingletons(0);

    public static final ComposableLambdaImpl composableLambda1 = new ComposableLambdaImpl(-941458783, false, ComposePreviews.premiumBenefitSectionPreview);

    public PremiumBenefitSectionComposableSingletons() {}

    public final Function2 getLambda_1$design_release() {
        return composableLambda1;
    }

    /**
     * Builds INSTANCE. The int argument is ignored.
     */
    public PremiumBenefitSectionComposableSingletons(int i) {}
}
