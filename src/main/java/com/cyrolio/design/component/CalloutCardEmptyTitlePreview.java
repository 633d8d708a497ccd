/*
 * Draws one CalloutCard 327 dp wide with an empty title, "Info" and "Action" texts, remembered
 * action and dismiss callbacks and an empty item list. The class keeps no state, so the one shared
 * INSTANCE serves every caller.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CalloutCardEmptyTitlePreview implements Function2<Composer, Integer, Unit> {
    public static final CalloutCardEmptyTitlePreview INSTANCE = new CalloutCardEmptyTitlePreview();

    public CalloutCardEmptyTitlePreview() {
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two bits of the flags equal 2 and the composer reports it may skip, the
        // body jumps to the group end and the earlier output stays in place.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        EmptyList emptyList = EmptyList.INSTANCE;
        Modifier modifier = SizeKt.width_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(327));
        // Each callback gets its own replace group with a distinct key. The remembered slot is
        // read and compared with l_2.b. Only on a match is a new ActionLambda built and stored, so
        // later passes reuse that one instance.
        composer.startReplaceGroup(-352400126);
        Object onAction = composer.rememberedValue();
        Object empty = l_2.b;
        if (onAction == empty) {
            onAction = new ActionLambda(6);
            composer.updateRememberedValue(onAction);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(-352397950);
        Object onDismiss = composer.rememberedValue();
        if (onDismiss == empty) {
            onDismiss = new ActionLambda(7);
            composer.updateRememberedValue(onDismiss);
        }
        composer.endReplaceGroup();
        // The boolean after the action callback is true here, and the item list passed is
        // EmptyList rather than null.
        Callouts.CalloutCard_uhEuKqE(modifier, "", "Info", null, null, 0L, 0L, "Action", (Function0) onAction, true, (Function0) onDismiss, emptyList, false, composer, 918553014, 54, 4216);
    }
}
