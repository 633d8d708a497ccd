/*
 * Draws the back-to-top arrow icon as a stateless composable body, shared as one INSTANCE that
 * FavouriteStationsComposables wraps. Its painter, tint and size come from the theme, and its
 * content description comes from a localised string resource.
 */
package com.cyrolio.audio.ui.favoritestations;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.cyrolio.audio.StringRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppTheme2;

public final class FavouriteStationsBackToTopIcon implements Function2<Composer, Integer, Unit> {
    public static final FavouriteStationsBackToTopIcon INSTANCE = new FavouriteStationsBackToTopIcon();

    public FavouriteStationsBackToTopIcon() {
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // Skip only when no input changed and the composer allows skipping
        if ((i.intValue() & 3) != 2 || !composer.getSkipping()) {
            // All values are fetched inside the composing branch, so nothing is resolved when the
            // composer skips this body.
            Painter painterResource = PainterResources_androidKt.painterResource(AppTheme2.Icons.backToTop, composer, 0);
            long neutral0to1000_0d7_KjU = AppTheme2.INSTANCE.getColors(composer, AppTheme2.$stable).getNeutral0to1000_0d7_KjU();
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion_2, AppTheme2.Dimens.backToTopIconSize);
            // Unlike the filter icon, this icon passes a real content description, so
            // accessibility services get a spoken label for it.
            IconKt.Icon_ww6aTOc_3(painterResource, StringResources_androidKt.stringResource(StringRes.preferences_stations_back_to_top, composer, 0), modifier, neutral0to1000_0d7_KjU, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
