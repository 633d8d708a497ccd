/*
 * Places SleepTimerDialogContent, built from the five captured values, inside a Surface. The
 * Surface has its width constrained on tablets and uses the theme surface shape and the
 * neutral0to1000 color. The body is skipped when the changed bits and the composer show nothing
 * has changed.
 */
package com.cyrolio.audio.ui.main.sleeptimer;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.Modifier;

import com.cyrolio.audio.playback.sleeptimer.SleepTimer;

import ft.z_2;

import java.util.List;

import adaptive.ModifiersKt;

import theme.AppTheme2;

// Wraps the sleep timer dialog content in a themed surface.
public final class SleepTimerSurfaceLambda implements ut.p_2 {
    public final ut.a_2 onDismiss;
    public final SleepTimer.SleepState state;
    public final List durations;
    public final ut.l_2 onSelected;
    public final ut.a_2 onConfirm;



    public SleepTimerSurfaceLambda(ut.a_2 onDismiss, SleepTimer.SleepState state, List durations, ut.l_2 onSelected, ut.a_2 onConfirm) {
        this.onDismiss = onDismiss;
        this.state = state;
        this.durations = durations;
        this.onSelected = onSelected;
        this.onConfirm = onConfirm;


    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        m_2 composer = (m_2) composerArg;
        // The body skips only when changed & 3 is 2 and the composer is skipping. For example,
        // changed 2 can skip, while changed 1 draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {

            AppTheme2 appTheme2 = AppTheme2.INSTANCE;

            long neutral0to1000_0d7_KjU = appTheme2.getColors(composer, AppTheme2.$stable).getNeutral0to1000_0d7_KjU();
            Modifier modifierConstrainWidthOnTablet = ModifiersKt.constrainWidthOnTablet(Modifier.Companion);
            CornerBasedShape rounded = AppTheme2.ThemeShapes.surfaceShape;

            // A new SleepTimerDialogContent is made on every run of this body.
            // rememberComposableLambda keeps one wrapper at this position and swaps in the new
            // block, so the content carries the current captured values.
            SurfaceKt.Surface_T9BRK9s(modifierConstrainWidthOnTablet, rounded, neutral0to1000_0d7_KjU, 0L, 0.0f, 0.0f, null,
                    androidx.compose.runtime.internal.b.rememberComposableLambda(70872964, true,
                    new SleepTimerDialogContent(this.onDismiss, this.state, this.durations, this.onSelected, this.onConfirm), composer, 54),
                    composer, 12582912, 120);
        }
        return z_2.INSTANCE;

    }



}
