/*
 * Uses one class for two different replays. Kind 0 reruns SleepTimerModalKt.SleepTimerDialog with
 * a sleep state, a duration list, a selection callback and two more callbacks. Kind 1 reruns
 * OnboardingGenresScreenKt.OnboardingGenresGrid with a box scope, a list, two strings and a
 * callback. Each constructor fixes the kind, so the Object-typed fields always hold the types that
 * its branch casts to.
 */
package com.cyrolio.audio.ui.main.sleeptimer;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.s2_2;

import com.cyrolio.audio.playback.sleeptimer.SleepTimer;
import com.cyrolio.audio.ui.onboarding.OnboardingGenresScreenKt;

import ft.z_2;

import java.util.List;

public final class SleepTimerContentLambda implements ut.p_2 {
    public final int kind;
    public final Object scope;
    public final List durations;
    public final Object label;
    public final Object subtitle;
    public final ut.l_2 onSelected;
    public final int changedFlags;



    public SleepTimerContentLambda(SleepTimer.SleepState sleepState, List durations, ut.l_2 onSelected, ut.a_2 label, ut.a_2 subtitle, int changedFlags) {
        this.kind = 0;
        this.scope = sleepState;
        this.durations = durations;
        this.onSelected = onSelected;
        this.label = label;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;

    }

    /**
     * The parameter order differs from the first constructor: here label and subtitle come before
     * onSelected.
     */
    public SleepTimerContentLambda(BoxScope boxScope, List durations, String label, String subtitle, ut.l_2 onSelected, int changedFlags) {
        this.kind = 1;
        this.scope = boxScope;
        this.durations = durations;
        this.label = label;
        this.subtitle = subtitle;
        this.onSelected = onSelected;
        this.changedFlags = changedFlags;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        switch (this.kind) {
            case 0:

                m_2 composer = (m_2) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is set on the captured flags before normalizing, so the replayed
                // composable runs its body. The changed argument given to invoke is discarded.
                int updatedFlags = s2_2.updateChangedFlags(changedFlags | 1);
                SleepTimerModalKt.SleepTimerDialog((SleepTimer.SleepState) this.scope, this.durations, this.onSelected, (ut.a_2) this.label, (ut.a_2) this.subtitle, composer, updatedFlags);
                return z_2.INSTANCE;

            default:

                m_2 gridComposer = (m_2) composerArg;
                ((Integer) changedArg).intValue();
                int gridFlags = s2_2.updateChangedFlags(changedFlags | 1);
                OnboardingGenresScreenKt.OnboardingGenresGrid((BoxScope) scope, durations, (String) label, (String) subtitle, onSelected, gridComposer, gridFlags);
                return z_2.INSTANCE;

        }

    }



}
