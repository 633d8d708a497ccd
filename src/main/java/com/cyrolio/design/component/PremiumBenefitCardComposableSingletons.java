/*
 * Holds one ComposableLambdaImpl, built once at class load from
 * ComposePreviews.premiumBenefitCardPreview with a fixed key, and returns that same instance as a
 * Function2 on every getter call.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public final class PremiumBenefitCardComposableSingletons {
    public static final PremiumBenefitCardComposableSingletons INSTANCE = new PremiumBenefitCardComposableSingletons(0);

    public static final ComposableLambdaImpl composableLambda1 = new ComposableLambdaImpl(1388829867, false, ComposePreviews.premiumBenefitCardPreview);

    public PremiumBenefitCardComposableSingletons() {}

    public final Function2 getLambda_1$design_release() {
        return composableLambda1;
    }

    /**
     * The int argument is ignored. It only sets this constructor apart from the no-argument one.
     */
    public PremiumBenefitCardComposableSingletons(int i) {}
}
