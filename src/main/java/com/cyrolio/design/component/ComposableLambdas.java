/*
 * Creates seven ComposableLambdaImpl singletons once, each wrapping a preview block, and hands
 * them out through one getter apiece on a shared INSTANCE. Each wrapper gets a fixed integer key
 * and tracked set to false, and each wraps a singleton block. The INSTANCE initializer runs before
 * the static block, but the constructors are empty, so nothing reads the lambdas before they are
 * set.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import functions.p_2;

public final class ComposableLambdas
{
    /**
     * Built with the int-taking constructor, whose argument is not stored.
     */
    public static final ComposableLambdas INSTANCE = new ComposableLambdas(0);
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;
    public static final ComposableLambdaImpl lambda5;
    public static final ComposableLambdaImpl lambda6;
    public static final ComposableLambdaImpl lambda7;

    static {
        final ComposePreviews premiumIconPreview = ComposePreviews.premiumIconPreview;
        // Each key is the group key for its wrapper, so every key must stay fixed and distinct
        // from the others in this set.
        lambda1 = new ComposableLambdaImpl(1370417552, false, premiumIconPreview);
        final CalloutCardPreview instance = CalloutCardPreview.INSTANCE;
        lambda2 = new ComposableLambdaImpl(-106992046, false, instance);
        final EmptyCalloutCardPreview instance2 = EmptyCalloutCardPreview.INSTANCE;
        lambda3 = new ComposableLambdaImpl(1985434993, false, instance2);
        final CalloutCardEmptyTitlePreview instance3 = CalloutCardEmptyTitlePreview.INSTANCE;
        lambda4 = new ComposableLambdaImpl(686000798, false, instance3);
        final CalloutCardPreview2 instance4 = CalloutCardPreview2.INSTANCE;
        lambda5 = new ComposableLambdaImpl(350924720, false, instance4);
        final CalloutCardMinimalPreview instance5 = CalloutCardMinimalPreview.INSTANCE;
        lambda6 = new ComposableLambdaImpl(-1790391246, false, instance5);
        final CalloutCardListPreview instance6 = CalloutCardListPreview.INSTANCE;
        lambda7 = new ComposableLambdaImpl(-458078380, false, instance6);
    }

    public ComposableLambdas() {
    }

    /**
     * Each getter returns its static field directly and does not depend on the instance it is
     * called on.
     */
    public final p_2 getLambda_1$design_release() {
        return ComposableLambdas.lambda1;
    }

    public final p_2 getLambda_2$design_release() {
        return ComposableLambdas.lambda2;
    }

    public final p_2 getLambda_3$design_release() {
        return ComposableLambdas.lambda3;
    }

    public final p_2 getLambda_4$design_release() {
        return ComposableLambdas.lambda4;
    }

    public final p_2 getLambda_5$design_release() {
        return ComposableLambdas.lambda5;
    }

    public final p_2 getLambda_6$design_release() {
        return ComposableLambdas.lambda6;
    }

    public final p_2 getLambda_7$design_release() {
        return ComposableLambdas.lambda7;
    }

    public ComposableLambdas(final int marker) {
    }
}
