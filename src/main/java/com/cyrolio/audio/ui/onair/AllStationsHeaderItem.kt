/*
 * Draws the "all stations" title as a lazy-list item, using the theme's text colour and title
 * style, with horizontal and top spacing taken from the app theme.
 */
package com.cyrolio.audio.ui.onair

import adaptive.orWideScreen
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.RayoText
import app.theme.AppTheme

/**
 * Horizontal padding uses the 24 spacing value, which orWideScreen swaps for the wide-screen
 * margin, and the top gap of 32 is applied as a second padding after it.
 */
internal val AllStationsHeaderItem: @Composable LazyItemScope.() -> Unit = {
    val spacing = AppTheme.spacing
    RayoText(
        text = stringResource(StringRes.all_stations),
        modifier = Modifier
            .padding(
                horizontal = spacing.spacing24.orWideScreen(spacing.wideScreenMargin),
            )
            .padding(
                top = spacing.spacing32,
            ),
        color = AppTheme.colors.neutral1000to0,
        style = AppTheme.typography.textStyles.title,
    )
}
