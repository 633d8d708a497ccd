/*
 * A three-argument Compose lambda that emits nothing; its only work is the skip check below.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Composable content that takes a color but draws nothing.
public final class ColorAwareEmptyLambda implements Function3 {
    public static final ColorAwareEmptyLambda INSTANCE = new ColorAwareEmptyLambda();

    @Override
    public final Object invoke(Object colorArg, Object composerArg, Object changedArg) {
        ((Color) colorArg).unbox_impl();
        Composer composer = (Composer) composerArg;
        // Skipping needs bit 4 set and bit 0 clear in the mask: 16 & 0x11 = 16 qualifies, while 17
        // & 0x11 = 17 does not and falls through.
        if ((((Number) changedArg).intValue() & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
