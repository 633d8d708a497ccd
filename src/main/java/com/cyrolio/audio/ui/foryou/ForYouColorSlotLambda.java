/*
 * Takes a Color, a Composer and a flags value, and composes nothing of its own.
 */
package com.cyrolio.audio.ui.foryou;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ForYouColorSlotLambda implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Color) obj).unbox_impl();
        Composer composer = (Composer) obj2;
        // Flags of 16 give 16 under the mask, so a skipping composer skips the group. Flags of 17
        // give 17 and fall through.
        if ((((Number) obj3).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
