/*
 * Renders the localised filter label as a composable body, using the theme's neutral color and its
 * filterLabel text style. Its single INSTANCE is shared through FavouriteStationsComposables.
 */
package com.cyrolio.audio.ui.favoritestations;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.cyrolio.audio.StringRes;
import com.cyrolio.design.component.RayoTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppTheme2;

public final class FavouriteStationsFilterText implements Function2<Composer, Integer, Unit> {
    public static final FavouriteStationsFilterText INSTANCE = new FavouriteStationsFilterText();

    public FavouriteStationsFilterText() {
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // Skip only when no input changed and the composer allows skipping
        if ((i.intValue() & 3) != 2 || !composer.getSkipping()) {
            String stringResource = StringResources_androidKt.stringResource(StringRes.preferences_stations_filter, composer, 0);
            // Only the text, color and style are given. The nulls and zeros fill the optional
            // parameters this label leaves unset.
            RayoTextKt.RayoText_IFx5cF0(stringResource, null, AppTheme2.INSTANCE.getColors(composer, AppTheme2.$stable).getNeutral650to350_0d7_KjU(), 0L, null, null, null, 0L, null, 0, 0L, 0, false, 0, 0, false, null, AppTheme2.ThemeTypography.styles.filterLabel, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
