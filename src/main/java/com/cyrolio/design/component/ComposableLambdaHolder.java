/*
 * Holds three ComposableLambdaImpl wrappers, built once in the static initializer around two
 * preview bodies from ComposePreviews and the CalendarSpinnerPreview singleton, and hands them out
 * through getters. Each wrapper gets its own fixed integer key and is created with tracking off.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableLambdaHolder {
    public static final ComposableLambdaHolder INSTANCE = new ComposableLambdaHolder(0);
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;

    static {
        ComposePreviews emptyPreviewSecond = ComposePreviews.emptyPreviewSecond;
        lambda1 = new ComposableLambdaImpl(-5025764, false, emptyPreviewSecond);
        CalendarSpinnerPreview calendarSpinnerPreview = CalendarSpinnerPreview.INSTANCE;
        lambda2 = new ComposableLambdaImpl(584310979, false, calendarSpinnerPreview);
        ComposePreviews rayoCalendarPreview = ComposePreviews.rayoCalendarPreview;
        lambda3 = new ComposableLambdaImpl(1760891183, false, rayoCalendarPreview);
    }

    public ComposableLambdaHolder() {
    }

    public final Function2 getLambda_1$design_release() {
        return lambda1;
    }

    public final Function2 getLambda_2$design_release() {
        return lambda2;
    }

    public final Function2 getLambda_3$design_release() {
        return lambda3;
    }

    public ComposableLambdaHolder(int i) {
    }
}
