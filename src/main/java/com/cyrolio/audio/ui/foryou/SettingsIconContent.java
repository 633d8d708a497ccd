/*
 * Draws the settings icon from the theme's settings painter, sized to the theme's icon dimension
 * and tinted with the captured color. The icon's content description comes from the settings_title
 * string resource.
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

import app.theme.AppTheme;

/**
 * Composable lambda drawing the settings icon, tinted with the captured [tint].
 */
public final class SettingsIconContent implements Function2<Composer, Integer, Unit> {
    /**
     * Stored exactly as passed to the constructor and forwarded unchanged to the icon as its tint
     * color.
     */
    public final long tint;

    public SettingsIconContent(long tint) {
        this.tint = tint;
    }

    @Override
    public Unit invoke(Composer $composer, Integer $changed) {
        // When the low bits of $changed equal 2 and skipping is allowed, the icon is not redrawn.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(AppTheme.Icons.settings, $composer, 0), StringResources_androidKt.stringResource(StringRes.settings_title, $composer, 0), SizeKt.size_3ABfNKs(Modifier.Companion, AppTheme.Dimens.iconSize), this.tint, $composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
