/*
 * Composable body that draws the login icon: a painter loaded from AppTheme2.icons.loginIcon, no
 * content description, a Modifier sized to AppTheme2.sizes.iconSize, and the theme's neutral
 * colour as the tint. Its single INSTANCE is wrapped by LoginComposables as lambda1.
 */
package com.cyrolio.audio.ui.login;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import theme.AppTheme2;

public final class IconPreviewLambda implements Function2 {

    public static final IconPreviewLambda INSTANCE = new IconPreviewLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips drawing when the low two bits of the changed mask equal 2 and the composer allows
        // skipping; for example 6 & 3 = 2 can skip, while a mask of 0 always draws.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppTheme2 appTheme = AppTheme2.INSTANCE;
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(AppTheme2.icons.loginIcon, composer, 0), null,
                    SizeKt.size_3ABfNKs(Modifier.Companion_2, AppTheme2.sizes.iconSize),
                    appTheme.getColors(composer, AppTheme2.$stable).getNeutral1000to0_0d7_KjU(), composer, 48, 0);
        }
        return Unit.INSTANCE;
    }
}
