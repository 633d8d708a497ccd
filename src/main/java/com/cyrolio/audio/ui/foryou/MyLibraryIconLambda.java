/*
 * Draws the My Library icon from the theme's icon set, labelled with the my_library string, sized
 * to the theme's iconSize and drawn in the captured tint.
 */
package com.cyrolio.audio.ui.foryou;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.cyrolio.audio.StringRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppTheme2;

public final class MyLibraryIconLambda implements Function2 {
    public final long $tint;

    public MyLibraryIconLambda(long j) {
        this.$tint = j;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Flags of 2 with a skipping composer skip the group, so the icon drawn by the last
        // composition stays in place.
        if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion, AppTheme2.dimens.iconSize);
            // The string resource becomes the icon's content description, which is the text
            // accessibility services read for it.
            IconKt.Icon_ww6aTOc(PainterResources_androidKt.painterResource(AppTheme2.icons.myLibrary, composer, 0), StringResources_androidKt.stringResource(StringRes.my_library, composer, 0), modifier, this.$tint, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
