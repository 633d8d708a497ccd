/*
 * Composable body that draws the captured text with RayoText in the theme's dialog-title style and
 * the theme's neutral1000to0 colour. It passes null or zero for every other parameter and skips
 * the body when the changed mask and the composer allow it.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppTheme2;

public final class RayoTextLambda implements Function2 {
    public final String text;

    public RayoTextLambda(String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppTheme2 theme = AppTheme2.INSTANCE;
            theme.getClass();
            TextStyle textStyle = AppTheme2.typography.titles.dialogTitle;
            // The colour is read from the theme through the composer, so it follows whichever
            // colour set the theme returns in the current composition.
            long color = theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU();
            RayoTextKt.RayoText_IFx5cF0(this.text, null, color, 0L, null, null, null, 0L, null, 0, 0L, 0, false, 0, 0, false, null, textStyle, composer, 0, 12582912, 131066);
        }
        return Unit.INSTANCE;
    }
}
