/*
 * Draws an empty Box with the theme's timer bar width and a height of 5 dp. Its body is skipped
 * during recomposition when nothing has changed.
 */
package com.cyrolio.audio.ui.main.sleeptimer;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import ft.z_2;

import theme.AppTheme2;

// Draws the timer bar placeholder box.
public final class SleepTimerBoxLambda implements ut.p_2 {

    public static final SleepTimerBoxLambda INSTANCE = new SleepTimerBoxLambda();



    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        m_2 composer = (m_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped when the low two bits of changed equal 2 and the composer is
        // skipping. For example, changed 6 gives 6 & 3 = 2 and can skip, while 1 or 0 always draw.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {

            Modifier.Companion companion = Modifier.Companion;
            float barWidth = AppTheme2.Dimens.timerBarWidth;

            BoxKt.Box(SizeKt.size_VpY3zN4(companion, barWidth, Dp.constructor_impl(5)), composer, 0);
        }
        return z_2.INSTANCE;

    }



}
