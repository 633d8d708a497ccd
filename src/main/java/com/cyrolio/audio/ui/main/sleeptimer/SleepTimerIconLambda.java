/*
 * Draws the timer icon from the theme's icon resource at the theme icon size, tinted with the
 * neutral1000to0 color and with no content description. The body is skipped when the changed bits
 * show nothing has changed.
 */
package com.cyrolio.audio.ui.main.sleeptimer;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import ft.z_2;

import theme.AppTheme2;

// Draws the sleep timer icon.
public final class SleepTimerIconLambda implements ut.p_2 {

    public static final SleepTimerIconLambda INSTANCE = new SleepTimerIconLambda();



    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        m_2 composer = (m_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The skip applies only when changed & 3 equals 2 and the composer reports skipping; any
        // other value draws the icon.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {

            AppTheme2 appTheme2 = AppTheme2.INSTANCE;

            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(AppTheme2.Icons.timer, composer, 0), null,
                    SizeKt.size_3ABfNKs(Modifier.Companion, AppTheme2.Dimens.iconSize),
                    appTheme2.getColors(composer, AppTheme2.$stable).getNeutral1000to0_0d7_KjU(), composer, 48, 0);
        }
        return z_2.INSTANCE;

    }



}
