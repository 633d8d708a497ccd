/*
 * Wraps the two station-disc previews, indexes 12 and 13 of PreviewContents, in
 * ComposableLambdaImpl objects built once in the static initializer. Two getters expose them, and
 * both constructors store nothing.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class PreviewLambdas {
    public static final PreviewLambdas INSTANCE = new PreviewLambdas(0);
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;

    static {
        PreviewContents longerStationDiscPreview = PreviewContents.longerStationDiscPreview;
        // Each wrapper gets its own fixed integer key, with tracked set to false.
        lambda1 = new ComposableLambdaImpl(327731849, false, longerStationDiscPreview);
        PreviewContents stationDiscPreview = PreviewContents.stationDiscPreview;
        lambda2 = new ComposableLambdaImpl(312593954, false, stationDiscPreview);
    }

    public PreviewLambdas() {}

    public final Function2 getLambda_1$design_release() {
        return lambda1;
    }

    public final Function2 getLambda_2$design_release() {
        return lambda2;
    }

    public PreviewLambdas(int i) {}
}
