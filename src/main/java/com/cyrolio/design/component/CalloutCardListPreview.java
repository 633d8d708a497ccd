/*
 * Draws one CalloutCard 327 dp wide titled "Title", with three items and a remembered action
 * callback but no dismiss callback.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CalloutCardListPreview implements Function2<Composer, Integer, Unit> {
    public static final CalloutCardListPreview INSTANCE = new CalloutCardListPreview();

    public CalloutCardListPreview() {
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // If the low two bits equal 2 and the composer may skip, nothing is drawn and the previous
        // output is kept.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // listOf yields three entries, each an empty string, so the card gets a non-empty list
        // whose items carry no text.
        List items = CollectionsKt.listOf((Object[]) new String[]{"", "", ""});
        Modifier modifier = SizeKt.width_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(327));
        composer.startReplaceGroup(-124675963);
        Object onAction = composer.rememberedValue();
        // ActionLambda(11) is created and stored only when the slot equals l_2.b, which keeps one
        // callback instance across recompositions.
        if (onAction == l_2.b) {
            onAction = new ActionLambda(11);
            composer.updateRememberedValue(onAction);
        }
        composer.endReplaceGroup();
        // The boolean after the action callback is false and the dismiss callback is null.
        Callouts.CalloutCard_uhEuKqE(modifier, "Title", "Info", null, null, 0L, 0L, "Action", (Function0) onAction, false, null, items, false, composer, 113246646, 48, 5752);
    }
}
