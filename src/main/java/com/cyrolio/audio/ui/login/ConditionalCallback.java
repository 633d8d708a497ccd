/*
 * Wraps a click callback so it runs only when a boolean captured at construction is true (classId
 * 0 or 1) or false (any other classId); invoke always returns Unit.INSTANCE.
 */
package com.cyrolio.audio.ui.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCallback implements Function0 {
    // Cases 0 and 1 run the callback when the condition holds, the others when it does not.
    public final int classId;
    /**
     * Copied once in the constructor, so later changes to the caller's value are not seen;
     * reflecting them needs a new instance.
     */
    public final boolean condition;
    public final Function0 onClick;

    public ConditionalCallback(int classId, boolean condition, Function0 onClick) {
        this.classId = classId;
        this.condition = condition;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        // For example, classId 7 with condition false lands in default and calls onClick, while
        // condition true runs nothing.
        switch (this.classId) {
            case 0:
                if (this.condition) {
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (this.condition) {
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (!this.condition) {
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!this.condition) {
                    this.onClick.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
