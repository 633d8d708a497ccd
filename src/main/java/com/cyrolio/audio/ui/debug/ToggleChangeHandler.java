/*
 * Handles a switch change for one of two toggles that exclude each other. It records and reports
 * the new value, and when the toggle is on it clears the partner state and reports that as off.
 * Each classId takes the same steps.
 */
package com.cyrolio.audio.ui.debug;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/* Updates a toggle and, when it is switched on, switches the other toggle off. */
public final class ToggleChangeHandler implements Function1 {
    public final int classId;
    public final Function1 $onChange;
    public final Function1 $onDisable;
    public final MutableState $toggleState;
    public final MutableState $disabledState;

    public ToggleChangeHandler(Function1 onChange, Function1 onDisable, MutableState mutableState, MutableState disabledState, int classId) {
        this.classId = classId;
        this.$onChange = onChange;
        this.$onDisable = onDisable;
        this.$toggleState = mutableState;
        this.$disabledState = disabledState;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean enabled = (Boolean) obj;
        switch (this.classId) {
            case 0:
                // The toggle's own state is written and reported before the partner is touched;
                // switching it off leaves the partner as it was.
                this.$toggleState.setValue(enabled);
                this.$onChange.invoke(enabled);
                // Unboxing happens here, so a null argument throws a NullPointerException after
                // the state write and onChange have already run.
                if (enabled) {
                    // Example: enabled true sets the toggle state to true, calls onChange(true),
                    // then sets the partner state to false and calls onDisable(false).
                    this.$disabledState.setValue(Boolean.FALSE);
                    this.$onDisable.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                this.$toggleState.setValue(enabled);
                this.$onChange.invoke(enabled);
                if (enabled) {
                    this.$disabledState.setValue(Boolean.FALSE);
                    this.$onDisable.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
