/*
 * Supplies the section header drawn above filtered station matches in the results grid, as one
 * themed line of text.
 */
package com.cyrolio.audio.ui.favoritestations

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.RayoText
import app.theme.AppTheme

/**
 * Typed as a LazyGridItemScope receiver lambda so it can be passed straight in as the content of a
 * grid item.
 */
internal val FilterResultsHeaderItem: @Composable LazyGridItemScope.() -> Unit = {
    RayoText(
        text = stringResource(StringRes.preferences_stations_filter_results_found_header),
        color = AppTheme.colors.neutral650to350,
        style = AppTheme.typography.body.sectionHeader,
    )
}
