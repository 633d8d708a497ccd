/*
 * Acts on a shared MutableState when called: kinds 0 to 2 flip a boolean by reading it through an
 * EmailMarketingRegistrationScreenKt accessor and writing back the negation, and any other kind
 * passes the state and true to a StationSplitsSheetKt accessor.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public ToggleStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.state;
                // Kinds 0, 1 and 2 differ only in which accessor reads the current value; a read
                // of true stores false, and a read of false stores true.
                mutableState.setValue(Boolean.valueOf(!EmailMarketingRegistrationScreenKt._access$EmailMarketingRegistrationScreen$lambda$12(mutableState)));
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState2 = this.state;
                mutableState2.setValue(Boolean.valueOf(!EmailMarketingRegistrationScreenKt._access$EmailMarketingRegistrationScreen$lambda$16(mutableState2)));
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState3 = this.state;
                mutableState3.setValue(Boolean.valueOf(!EmailMarketingRegistrationScreenKt._access$EmailMarketingRegistrationScreen$lambda$20(mutableState3)));
                return Unit.INSTANCE;
            default:
                StationSplitsSheetKt._access$StationSplitsSheet$lambda$16(this.state, true);
                return Unit.INSTANCE;
        }
    }
}
