/*
 * Preview body that draws the same 327 dp CalloutCard layout as the list preview but with an empty
 * item list. It keeps two remembered click handlers in one replace group, so each is created once
 * per composition slot. The body is skipped when the changed mask's low bits equal 2 and the
 * composer may skip.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import composeutil.ComposerGroups;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmptyCalloutCardPreview implements Function2 {
    public static final EmptyCalloutCardPreview INSTANCE = new EmptyCalloutCardPreview();

    public EmptyCalloutCardPreview() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyList emptyList = EmptyList.INSTANCE;
            Modifier modifier = SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(327));
            composer.startReplaceGroup(-1859965151);
            Object value = composer.rememberedValue();
            Composer.Companion.getClass();
            androidx.compose.runtime.k_2 empty = androidx.compose.runtime.l_2.b;
            // On the first composition the slot holds the empty value, so a new handler is created
            // and stored; later passes find the stored one and reuse it.
            if (value == empty) {
                value = new ActionLambda(4);
                composer.updateRememberedValue(value);
            }
            Function0 function0 = (Function0) value;
            Object value2 = ComposerGroups.rememberedValueInGroup(composer, -1859962975);
            if (value2 == empty) {
                value2 = new ActionLambda(5);
                composer.updateRememberedValue(value2);
            }
            Function0 function02 = (Function0) value2;
            composer.endReplaceGroup();
            // The literal masks match this exact argument order. The list is EmptyList.INSTANCE,
            // so the card gets zero items.
            Callouts.CalloutCard_uhEuKqE(modifier, "Title", "Info", null, null, 0L, 0L, "Action", function0, true, function02, emptyList, false, composer, 918553014, 54, 4216);
        }
        return Unit.INSTANCE;
    }
}
