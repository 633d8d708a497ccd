/*
 * Binds a selected split to a one-argument result callback, so that calling this no-argument
 * action passes that split to the callback and returns Unit.
 */
package com.cyrolio.audio.ui.onboarding;

import app.model.Station;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StationSplitsSelectedAction implements Function0 {
    public final Function1 onResult;
    public final Station.Split selection;

    public StationSplitsSelectedAction(Function1 onResult, Station.Split selection) {
        this.onResult = onResult;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        this.onResult.invoke(this.selection);
        return Unit.INSTANCE;
    }
}
