/*
 * Captures all inputs of the station splits sheet content, including the dismiss, select, confirm,
 * cancel and reset callbacks, and composes that content again with them whenever it is called with
 * a composer and a changed value.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.model.Station;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class StationSplitsSheetLambda implements Function2 {
    public final Station state;
    public final String title;
    public final List stations;
    public final Station.Split selection;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final boolean visible;
    public final Function0 onCancel;
    public final Function0 onReset;
    public final int flags;

    /**
     * Stores each argument as given; this order matches the argument order invoke uses for
     * StationSplitsSheetContent, with flags kept for the changed mask.
     */
    public StationSplitsSheetLambda(Station state, String title, List stations, Station.Split selection, boolean enabled, Function0 onDismiss, Function1 onSelect, Function0 onConfirm, boolean visible, Function0 onCancel, Function0 onReset, int flags) {
        this.state = state;
        this.title = title;
        this.stations = stations;
        this.selection = selection;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.visible = visible;
        this.onCancel = onCancel;
        this.onReset = onReset;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is ORed into the captured flags before updateChangedFlags, so flags 0 turns into
        // 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        StationSplitsSheetKt.StationSplitsSheetContent(this.state, this.title, this.stations, this.selection, this.enabled, this.onDismiss, this.onSelect, this.onConfirm, this.visible, this.onCancel, this.onReset, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
