/*
 * Bundles a callback and a MutableState holding a Boolean into one no-argument action for a dialog
 * button. The int given to the constructor is fixed for the life of the object and decides, on
 * every invoke, whether the state goes true or false and whether that happens before or after the
 * callback.
 */
package com.cyrolio.audio.ui.settings;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Writes dialogVisible and calls onConfirm; classId picks the order and the value written.
 */
public final class DialogConfirmAction implements Function0 {
    public final MutableState dialogVisible;
    public final Function0 onConfirm;
    public final int classId;

    public DialogConfirmAction(Function0 onConfirm, MutableState mutableState, int classId) {
        this.classId = classId;
        this.onConfirm = onConfirm;
        this.dialogVisible = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The callback runs first, so if it throws, the state is never set to false.
                this.onConfirm.invoke();
                this.dialogVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // Cases 1 and 2 are identical: the state goes false before the callback, so the
                // write happens even if the callback throws.
                this.dialogVisible.setValue(Boolean.FALSE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            case 2:
                this.dialogVisible.setValue(Boolean.FALSE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            case 3:
                this.dialogVisible.setValue(Boolean.TRUE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            default:
                this.dialogVisible.setValue(Boolean.TRUE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
        }
    }
}
