/*
 * Draws the back-navigation icon in a tint chosen by the caller; IconButtonContent builds one of
 * these and passes it to IconButton as its content. The icon carries the test tag
 * "navigation_back_button", the theme icon size, the back icon painter and a localized content
 * description, so UI tests and accessibility both rely on these values.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import ft.z_2;
import app.resource.StringIds;
import app.theme.AppTheme2;
import functions.p_2;

public final class BackButtonContent implements p_2 {
    /**
     * Packed color value applied to the icon. It is fixed at construction, so a new tint needs a
     * new instance.
     */
    public final long tint;

    public BackButtonContent(final long tint) {
        this.tint = tint;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // Skips only when the low two flag bits equal 2 and the composer allows skipping; any
        // other flag pattern redraws the icon.
        if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final Modifier testTag = TestTagKt.testTag(Modifier.Companion, "navigation_back_button");
            final AppTheme2 instance = AppTheme2.INSTANCE;
            instance.getClass();
            final Modifier size_3ABfNKs = SizeKt.size_3ABfNKs(testTag, AppTheme2.Dimens.iconSize);
            final Painter painterResource = PainterResources_androidKt.painterResource(AppTheme2.Icons.back, composer, 6);
            IconKt.Icon_ww6aTOc_3(painterResource, StringResources_androidKt.stringResource(StringIds.navigation_back, composer, 0), size_3ABfNKs, this.tint, composer, 384, 0);
        }
        return z_2.INSTANCE;
    }
}
