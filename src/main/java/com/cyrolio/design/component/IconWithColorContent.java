/*
 * Draws the icon resource of a captured LabeledIconItem at the theme's icon size, tinted with the
 * theme's neutral1000to0 color. It runs as a Function2 over a Composer and a flags value.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.theme.AppTheme2;

public final class IconWithColorContent implements Function2 {
    public final LabeledIconItem icon;

    public IconWithColorContent(LabeledIconItem labeledIconItem) {
        this.icon = labeledIconItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // If the low two bits of the flags are 2 and the composer may skip, nothing is drawn and
        // the group is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            AppTheme2 appTheme2 = AppTheme2.INSTANCE;
            // The size comes from the static AppTheme2.dimens, but the tint is read through
            // getColors with the composer.
            Modifier size = SizeKt.size_3ABfNKs(companion, AppTheme2.dimens.iconSize);
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(this.icon.getIcon(), composer, 0), (String) null, size, appTheme2.getColors(composer, 6).getNeutral1000to0_0d7_KjU(), composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
