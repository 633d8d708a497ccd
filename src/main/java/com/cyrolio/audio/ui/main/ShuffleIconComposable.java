/*
 * Draws the AppTheme.Icons.play resource at the theme icon size, tinted with a neutral colour from
 * the current theme. It is a stateless composable body shared through INSTANCE.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppTheme;

public final class ShuffleIconComposable implements Function2 {
    public static final ShuffleIconComposable INSTANCE = new ShuffleIconComposable();

    public ShuffleIconComposable() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing is skipped only when the mask's low two bits equal 2 and the composer is
        // skipping. Any other mask, or a composer that is not skipping, draws the icon.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            AppTheme appTheme = AppTheme.INSTANCE;
            IconKt.Icon_ww6aTOc(PainterResources_androidKt.painterResource(AppTheme.Icons.play, composer, 0), null, SizeKt.size_3ABfNKs(Modifier.Companion, AppTheme.Dimens.iconSize), appTheme.getColors(composer, AppTheme.$stable).getNeutral1000to0_0d7_KjU(), composer, 48, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
