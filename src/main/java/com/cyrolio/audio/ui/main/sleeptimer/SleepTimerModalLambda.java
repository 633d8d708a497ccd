/*
 * Captures one SleepTimerBottomSheet call, with its sheet state, padding, sleep state, duration
 * list and three callbacks. Invoking it with a composer reruns the sheet with those values. The
 * changed value passed to invoke is discarded, and the captured flags are used instead.
 */
package com.cyrolio.audio.ui.main.sleeptimer;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.playback.sleeptimer.SleepTimer;

import kotlin.Unit;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes the sleep timer bottom sheet with the captured arguments.
public final class SleepTimerModalLambda implements Function2 {
    public final SheetState sheetState;
    public final PaddingValues contentPadding;
    public final SleepTimer.SleepState state;
    public final List durations;
    public final Function1 onSelected;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final int changedFlags;



    public SleepTimerModalLambda(SheetState sheetState, PaddingValues contentPadding, SleepTimer.SleepState state, List durations, Function1 onSelected, Function0 onCancel, Function0 onConfirm, int changedFlags) {
        this.sheetState = sheetState;
        this.contentPadding = contentPadding;
        this.state = state;
        this.durations = durations;
        this.onSelected = onSelected;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 before normalizing forces the sheet to run its body on this rerun; for
        // example, a captured 4 becomes 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Arguments go in by position, and onCancel and onConfirm share a type. Swapping them
        // would still compile and would exchange the two callbacks.
        SleepTimerModalKt.SleepTimerBottomSheet(sheetState, contentPadding, state, durations, onSelected, onCancel, onConfirm, composer, updatedFlags);
        return Unit.INSTANCE;

    }



}
