/*
 * Preview body that draws a CalloutCard 327 dp wide with fixed title, info and action texts and a
 * three-item list. Two click handlers are kept in the composer's remembered slots inside one
 * replace group, so each is created once and reused on later recompositions. The body is skipped
 * when the changed mask and the composer allow it.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import composeutil.ComposerGroups;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class CalloutCardPreview implements Function2 {
    public static final CalloutCardPreview INSTANCE = new CalloutCardPreview();

    public CalloutCardPreview() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List list = CollectionsKt.listOf(new String[]{"", "", ""});
            Modifier modifier = SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(327));
            // This replace group pairs with endReplaceGroup below. Both remembered reads must stay
            // inside it and in this order, because slots are matched by position.
            composer.startReplaceGroup(927436640);
            Object value = composer.rememberedValue();
            Composer.Companion.getClass();
            androidx.compose.runtime.k_2 empty = androidx.compose.runtime.l_2.b;
            if (value == empty) {
                value = new ActionLambda(2);
                composer.updateRememberedValue(value);
            }
            Function0 function0 = (Function0) value;
            Object value2 = ComposerGroups.rememberedValueInGroup(composer, 927438816);
            if (value2 == empty) {
                value2 = new ActionLambda(3);
                composer.updateRememberedValue(value2);
            }
            Function0 function02 = (Function0) value2;
            composer.endReplaceGroup();
            // The trailing integer masks are literals tied to this exact argument list, so moving
            // or adding an argument means they no longer line up.
            Callouts.CalloutCard_uhEuKqE(modifier, "Title", "Info", null, null, 0L, 0L, "Action", function0, true, function02, list, false, composer, 918553014, 54, 4216);
        }
        return Unit.INSTANCE;
    }
}
