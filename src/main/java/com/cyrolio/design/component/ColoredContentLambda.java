/*
 * Binds a content lambda to a fixed color. When Compose invokes it, it calls content with the
 * color boxed as a Color and flags 0, unless the change flags allow skipping.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

final public class ColoredContentLambda implements Function2 {

    public final Function3 content;
    public final long color;

    public ColoredContentLambda(long color, final Function3 content) {
        this.content = content;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        // Skips only when the low two bits of the flags equal 2 and the composer is skipping. For
        // example, flags 6 give 6 & 3 = 2, so with skipping on it jumps to the group end.
        if (((((Number)changedObject).intValue() & 3) != 2 || !composer.getSkipping())) {
            final Function3 content = this.content;
            // A null content draws nothing, and invoke still returns Unit.
            if (content != null) {
                content.invoke(Color.box_impl(this.color), composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
