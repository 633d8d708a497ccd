/*
 * Draws the header row for one letter group in the favorite stations grid, a full-width rounded
 * tinted bar with the group key as its caption. Only the entry's key is read here; the caller lays
 * out the group's stations separately.
 */
package com.cyrolio.audio.ui.favoritestations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyrolio.audio.ui.onboarding.OnboardingStation
import com.cyrolio.design.component.RayoText
import app.theme.AppTheme

@Composable
internal fun LazyGridItemScope.FavoriteStationGroupItem(entry: Map.Entry<String, List<OnboardingStation>>) {
    // The bar's height is fixed by the spacing token, and vertical centering keeps the caption in
    // the middle of the bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.spacing.spacing24)
            .background(
                color = AppTheme.colors.neutral50to850,
                shape = RoundedCornerShape(5.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading spacer moves the caption in from the rounded left edge.
        Spacer(modifier = Modifier.width(AppTheme.spacing.spacing3))
        RayoText(
            text = entry.key,
            style = AppTheme.typography.body.caption,
            color = AppTheme.colors.neutral650to350
        )
    }
}
