/*
 * Renders the premium upsell block as a lazy list item: a go-premium pill, then a bold heading and
 * a body line, stacked in one column with spacing8 between them.
 */
package com.cyrolio.audio.ui.onair

import adaptive.orWideScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.PremiumUpsellPill
import com.cyrolio.design.component.RayoText
import app.theme.AppTheme

@Composable
fun LazyItemScope.PremiumUpsellItem(
    stations: List<*>,
    onPremiumClick: () -> Unit,
) {
    // Only whether stations is empty is read: an empty list gives spacing8 top padding, and any
    // entry gives spacing40. Bottom padding is always spacing16. Horizontal padding uses
    // screenHorizontal, swapped for screenHorizontalWide through orWideScreen.
    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.spacing.screenHorizontal.orWideScreen(AppTheme.spacing.screenHorizontalWide))
            .padding(
                top = if (stations.isEmpty()) AppTheme.spacing.spacing8 else AppTheme.spacing.spacing40,
                bottom = AppTheme.spacing.spacing16,
            ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing8),
    ) {
        // The pill is the block's only tap target and calls onPremiumClick.
        PremiumUpsellPill(
            text = stringResource(StringRes.go_premium),
            onClick = onPremiumClick,
        )

        RayoText(
            text = stringResource(StringRes.premium_stations),
            style = AppTheme.typography.heading.bold,
            color = AppTheme.colors.neutral1000to0,
        )

        RayoText(
            text = stringResource(StringRes.premium_stations_upsell),
            style = AppTheme.typography.body.medium,
            color = AppTheme.colors.neutral650to350,
        )
    }
}
