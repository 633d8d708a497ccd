/*
 * Composable body, shared through its INSTANCE singleton, that draws a RedBannerError reading "No
 * Internet Connection" with Dp arguments of 66 and 6 and the empty Modifier, unless the changed
 * mask and the composer allow skipping.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoInternetBannerLambda implements Function2 {
    public static final NoInternetBannerLambda INSTANCE = new NoInternetBannerLambda();

    public NoInternetBannerLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RedBannerErrorKt.RedBannerError_jTug3wk("No Internet Connection", Dp.constructor_impl(66), Modifier.Companion, Dp.constructor_impl(6), composer, 3510);
        }
        return Unit.INSTANCE;
    }
}
