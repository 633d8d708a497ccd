/*
 * Stateless composable block, shared through the static instance, that draws the search title. It
 * loads the title string resource and shows it with the theme's medium title style and a neutral
 * colour read from the composer's current theme.
 */
package com.cyrolio.audio.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.cyrolio.design.component.RayoTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.resource.StringIds;
import theme.AppTheme2;

public final class SearchTitleContent implements Function2 {
    public static final SearchTitleContent instance = new SearchTitleContent();

    public SearchTitleContent() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low bits equal to 2 with a skipping composer mean nothing forces a redraw, so the text
        // from the last pass is kept; a flag of 3 always redraws.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String strStringResource = StringResources_androidKt.stringResource(StringIds.search_rayo, composer, 0);
            TextStyle titleStyle = AppTheme2.typography.titles.medium;
            long neutral650to350_0d7_KjU = AppTheme2.INSTANCE.getColors(composer, AppTheme2.$stable).getNeutral650to350_0d7_KjU();
            RayoTextKt.RayoText_IFx5cF0(strStringResource, null, neutral650to350_0d7_KjU, 0L, null, null, null, 0L, null, 0, 0L, 0, false, 0, 0, false, null, titleStyle, composer, 0, 0, 131066);
        }
        return Unit.INSTANCE;
    }
}
