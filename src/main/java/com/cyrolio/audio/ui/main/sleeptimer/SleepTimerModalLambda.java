package com.cyrolio.audio.ui.main.sleeptimer;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.s2_2;

import com.cyrolio.audio.playback.sleeptimer.SleepTimer;

import ft.z_2;

import java.util.List;

// Recomposes the sleep timer bottom sheet with the captured arguments.
public final class SleepTimerModalLambda implements ut.p_2 {
    public final SheetState sheetState;
    public final PaddingValues contentPadding;
    public final SleepTimer.SleepState state;
    public final List durations;
    public final ut.l_2 onSelected;
    public final ut.a_2 onCancel;
    public final ut.a_2 onConfirm;
    public final int changedFlags;



    /**
     * Holds the arguments of one SleepTimerBottomSheet call so that invoke can repeat it
     * unchanged.
     */
    public SleepTimerModalLambda(SheetState sheetState, PaddingValues contentPadding, SleepTimer.SleepState state, List durations, ut.l_2 onSelected, ut.a_2 onCancel, ut.a_2 onConfirm, int changedFlags) {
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

        m_2 composer = (m_2) composerArg;
        ((Integer) changedArg).intValue();
        // The changed value passed in is ignored. Bit 1 is set on the captured flags, which
        // Compose reads as a forced call, so the sheet is not skipped.
        int updatedFlags = s2_2.updateChangedFlags(changedFlags | 1);
        SleepTimerModalKt.SleepTimerBottomSheet(sheetState, contentPadding, state, durations, onSelected, onCancel, onConfirm, composer, updatedFlags);
        return z_2.INSTANCE;

    }



}
