/*
 * Reads the state's value at click time, not at construction, and hands it to the stored callback.
 * classId 0 expects a String and any other value expects an ApiEnvironment.
 */
package com.cyrolio.audio.ui.debug;

import androidx.compose.runtime.MutableState;

import com.cyrolio.data.network.ApiEnvironment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Passes the current value of a state to a callback. */
public final class StateValueCallback implements Function0 {
    public final int classId;
    public final Function1 $onEnvironmentChange;
    public final MutableState $selectedEnv$delegate;

    public StateValueCallback(Function1 onEnvironmentChange, MutableState mutableState, int classId) {
        this.classId = classId;
        this.$onEnvironmentChange = onEnvironmentChange;
        this.$selectedEnv$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            // The casts are the only difference between the branches; a null value passes either
            // cast and reaches the callback as null, while a value of the other type throws a
            // ClassCastException before the callback runs.
            case 0: {
                String value = (String) this.$selectedEnv$delegate.getValue();
                this.$onEnvironmentChange.invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                ApiEnvironment value = (ApiEnvironment) this.$selectedEnv$delegate.getValue();
                this.$onEnvironmentChange.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
