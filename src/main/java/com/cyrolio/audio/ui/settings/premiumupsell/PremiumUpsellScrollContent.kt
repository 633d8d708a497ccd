/*
 * Lays out the scrolling body of the upsell screen: a station preview followed by three premium
 * benefits, each built from string ids and theme icons. The outer Column applies the scroll state
 * passed in by the screen. Its offset is what the app bar reads to size and collapse its title.
 */
package com.cyrolio.audio.ui.settings.premiumupsell

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.Benefit
import com.cyrolio.design.component.BenefitSection
import app.model.Station
import app.resource.StringIds
import adaptive.orTabletHorizontalSpacing
import app.theme.AppTheme

/**
 * paddingValues holds only the top inset taken from the app bar, a single Dp rather than a full
 * PaddingValues.
 */
@Composable
internal fun PremiumUpsellScrollContent(
    scrollState: ScrollState,
    previewStations: List<Station>,
    paddingValues: Dp,
) {
    // Padding supplied through a composition local for the mini player, applied on top of the
    // horizontal and top padding.
    val miniPlayerPadding = LocalMiniPlayerPadding.current
    // The background is set before the paddings, so it also fills the padded border. Both paddings
    // come before verticalScroll, so they stay fixed around the viewport instead of scrolling away
    // with the content.
    Column(
        modifier =
            Modifier
                .background(AppTheme.colors.neutral0to1000)
                .padding(
                    start = orTabletHorizontalSpacing(AppTheme.spacing.spacing24),
                    top = paddingValues,
                    end = orTabletHorizontalSpacing(AppTheme.spacing.spacing24),
                ).padding(miniPlayerPadding)
                .fillMaxSize()
                .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The inner column keeps a spacing40 gap between the preview and the benefits and aligns
        // them to its start. The outer column centers this inner column horizontally.
        Column(
            modifier = Modifier,
            verticalArrangement =
                Arrangement.spacedBy(AppTheme.spacing.spacing40),
            horizontalAlignment = Alignment.Start,
        ) {
            PreviewStations(previewStations)

            // Benefits appear in list order: on-demand specials, exclusive stations, then no ad
            // breaks. Each pairs a title and a description resource with a theme icon.
            BenefitSection(
                benefits =
                    listOf(
                        Benefit(
                            title = stringResource(StringIds.premium_benefit_on_demand_specials_title),
                            description = stringResource(StringIds.premium_benefit_on_demand_specials_description),
                            iconRes = AppTheme.icons.S1,
                        ),
                        Benefit(
                            title = stringResource(StringIds.premium_benefit_exclusive_stations_title),
                            description = stringResource(StringIds.premium_benefit_exclusive_stations_description),
                            iconRes = AppTheme.icons.C3,
                        ),
                        Benefit(
                            title = stringResource(StringIds.premium_benefit_no_ad_break_title),
                            description = stringResource(StringIds.premium_benefit_no_ad_break_description),
                            iconRes = AppTheme.icons.M3,
                        ),
                    ),
            )
        }

        // Empty trailing column
        Column {
        }
    }
}
