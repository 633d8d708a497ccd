/*
 * Draws one CalloutCard 327 dp wide with "Title", "Info" and "Action" texts, remembered action and
 * dismiss callbacks and no item list. The stateless INSTANCE is the single shared object.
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

public final class CalloutCardPreview2 implements Function2<Composer, Integer, Unit> {
    public static final CalloutCardPreview2 INSTANCE = new CalloutCardPreview2();

    public CalloutCardPreview2() {
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped to its group end when the low two bits equal 2 and the composer
        // allows skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        Modifier modifier = SizeKt.width_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(327));
        // The two callbacks sit in separate replace groups with distinct keys, each owning one
        // remembered slot. ActionLambda(8) and ActionLambda(9) are built only on a pass where
        // their slot still equals l_2.b.
        composer.startReplaceGroup(1155165091);
        Object onAction = composer.rememberedValue();
        Object empty = l_2.b;
        if (onAction == empty) {
            onAction = new ActionLambda(8);
            composer.updateRememberedValue(onAction);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(1155167267);
        Object onDismiss = composer.rememberedValue();
        if (onDismiss == empty) {
            onDismiss = new ActionLambda(9);
            composer.updateRememberedValue(onDismiss);
        }
        composer.endReplaceGroup();
        // The boolean after the action callback is true and a dismiss callback is passed, while
        // the item list stays null.
        Callouts.CalloutCard_uhEuKqE(modifier, "Title", "Info", null, null, 0L, 0L, "Action", (Function0) onAction, true, (Function0) onDismiss, null, false, composer, 918553014, 6, 6264);
    }
}
