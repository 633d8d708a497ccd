/*
 * Renders the empty state for a station filter that matches nothing. An icon, a title and an
 * explanatory message are stacked from the top and centred horizontally. The large top gap is left
 * out on short screens.
 */
package com.cyrolio.audio.ui.favoritestations

import adaptive.isShortScreen
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.RayoText
import app.resource.DrawableIds
import app.resource.StringIds
import app.theme.AppTheme

/**
 * Reads the current configuration during composition, so a configuration change recomposes this
 * item and re-checks whether the top gap applies.
 */
internal val NoSearchResultsItem: @Composable LazyGridItemScope.() -> Unit = {
    val shortScreen = LocalConfiguration.current.isShortScreen
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // On short screens the top spacer is skipped, so the icon sits at the top edge instead of
        // below a large gap.
        if (!shortScreen) Spacer(modifier = Modifier.height(AppTheme.spacing.spacing76))
        // The image fills the row width at a fixed 60 dp height, and Alignment.Center centres the
        // drawable inside that box. The column's Start alignment has no visible effect because the
        // image and both texts fill the width.
        Image(
            painter = painterResource(DrawableIds.ic_search_not_found),
            contentDescription = stringResource(StringIds.no_search_results_found_content_description),
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth(),
            alignment = Alignment.Center,
        )
        // The same small gap separates icon from title and title from message, keeping the three
        // parts evenly spaced.
        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing8))
        RayoText(
            text = stringResource(StringIds.no_search_results_found_header),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.neutral1000to0,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.heading.emptyStateTitle,
        )
        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing8))
        // The message comes from the stations string set, while the title and image use the shared
        // resource ids.
        RayoText(
            text = stringResource(StringRes.preferences_stations_no_filter_results_found_message),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.neutral650to350,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body.emptyStateMessage,
        )
    }
}
