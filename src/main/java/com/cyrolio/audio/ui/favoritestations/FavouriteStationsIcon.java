/*
 * Draws the filter icon at the theme's filter icon size, in the same neutral color as the filter
 * label. It is a stateless singleton body used through FavouriteStationsComposables.
 */
package com.cyrolio.audio.ui.favoritestations;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppTheme2;

public final class FavouriteStationsIcon implements Function2<Composer, Integer, Unit> {
    public static final FavouriteStationsIcon INSTANCE = new FavouriteStationsIcon();

    public FavouriteStationsIcon() {
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // Skip only when no input changed and the composer allows skipping
        if ((i.intValue() & 3) != 2 || !composer.getSkipping()) {
            AppTheme2 appTheme2 = AppTheme2.INSTANCE;
            // The content description is null, so the icon carries no spoken label of its own.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(AppTheme2.Icons.filter, composer, 0), null, SizeKt.size_3ABfNKs(Modifier.Companion_2, AppTheme2.Dimens.filterIconSize), appTheme2.getColors(composer, AppTheme2.$stable).getNeutral650to350_0d7_KjU(), composer, 48, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
