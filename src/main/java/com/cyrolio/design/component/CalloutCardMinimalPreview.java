/*
 * Draws the plainest CalloutCard at 327 dp wide: "Title", "Info" and "Action" texts with a
 * remembered action callback. Both the dismiss callback and the item list are null.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CalloutCardMinimalPreview implements Function2<Composer, Integer, Unit> {
    public static final CalloutCardMinimalPreview INSTANCE = new CalloutCardMinimalPreview();

    public CalloutCardMinimalPreview() {
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Low two bits equal to 2 plus a skipping composer means the body is skipped to its group
        // end.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        Modifier modifier = SizeKt.width_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(327));
        // The replace group holds one remembered slot. ActionLambda(10) is built only when that
        // slot matches l_2.b, so recompositions reuse it.
        composer.startReplaceGroup(-1632237948);
        Object onAction = composer.rememberedValue();
        Object empty = l_2.b;
        if (onAction == empty) {
            onAction = new ActionLambda(10);
            composer.updateRememberedValue(onAction);
        }
        composer.endReplaceGroup();
        // Unlike the list variant, the item list here is null, and the last two integers are 0 and
        // 7800.
        Callouts.CalloutCard_uhEuKqE(modifier, "Title", "Info", null, null, 0L, 0L, "Action", (Function0) onAction, false, null, null, false, composer, 113246646, 0, 7800);
    }
}
