/*
 * Shows the popular-stations heading as one full-width text in the header style, aligned as the
 * caller asks, with no padding of its own so spacing is left to the surrounding layout.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.RayoText

@Composable
internal fun PopularStationsHeader(
    textAlign: TextAlign,
) {
    RayoText(
        text = stringResource(StringRes.onboarding_popular_stations),
        color = AppTheme.colors.neutral1000to0,
        textAlign = textAlign,
        style = AppTheme.typography.heading.headerStyle,
        modifier = Modifier.fillMaxWidth(),
    )
}
