/*
 * Draws a NowPlayingOnAirBox sized 100 dp in both width and height, unless Compose can skip it. It
 * is the content of NowPlayingOnAirBoxLambdas.lambda$1.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerificationParser implements Function2 {
    public static final VerificationParser INSTANCE = new VerificationParser();

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer snapshotState = (Composer) arg1;
        // Skips when the low two bits of the runtime mask equal 2 and the composer is skipping.
        // For example, a mask of 2 skips, while a mask of 0 always draws.
        if ((((Number) arg2).intValue() & 3) == 2 && snapshotState.getSkipping()) {
            snapshotState.skipToGroupEnd();
        } else {
            // The size modifier starts from Modifier.Companion, the empty modifier. The remaining
            // arguments are null, false and two fixed ints.
            NowPlayingOnAirBoxKt.NowPlayingOnAirBox(SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) 100)), null, false, snapshotState, 6, 6);
        }
        return Unit.INSTANCE;
    }
}
