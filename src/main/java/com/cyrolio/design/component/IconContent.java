/*
 * Implements a Function2 over a Composer and a flags value that draws a single Icon, in one of two
 * modes chosen by the constructor. The float/long constructor leaves style null, so invoke draws
 * the theme icon. The Integer/InputColors constructor sets style, so invoke draws iconRes.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.theme.AppTheme2;

/**
 * Draws the themed icon at the captured size and tint, or iconRes as an 18 dp icon tinted with
 * style.icon.
 */
public final class IconContent implements Function2 {
    /**
     * size and tint are used only when style is null. The second constructor sets them to 0 and
     * 0L.
     */
    public final float size;
    public final long tint;
    public Integer iconRes;
    public InputColors style;

    public IconContent(float f, long j) {
        this.size = f;
        this.tint = j;
    }

    public IconContent(Integer iconRes, InputColors style) {
        this(0f, 0L);
        this.iconRes = iconRes;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the flags equal 2 and the composer allows skipping.
        // For example, 6 & 3 is 2, so it may skip, but 3 & 3 is 3, so it draws.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.style != null) {
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(this.iconRes, composer, 0), (String) null, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) 18)), this.style.getIcon_0d7_KjU(), composer, 432, 0);
        } else {
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(AppTheme2.icons.iconRes, composer, 6), (String) null, SizeKt.size_3ABfNKs(Modifier.Companion, this.size), this.tint, composer, 48, 0);
        }
        return Unit.INSTANCE;
    }
}
