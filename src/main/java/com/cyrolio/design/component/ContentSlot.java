/*
 * Wraps a composable content function so that it runs only when Compose cannot skip it, and both
 * kind branches do the same thing. The wrapped content is always called with a changed value of 0.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSlot implements Function2 {
    public final int kind;
    public final Function2 content;

    public ContentSlot(Function2 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) arg1;
                // Skips the group when the low two bits of the runtime mask equal 2 and the
                // composer is skipping. For example, 6 & 3 is 2, so a mask of 6 skips while
                // skipping is true, but a mask of 1 always runs the content.
                if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    this.content.invoke(composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    this.content.invoke(composer2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
