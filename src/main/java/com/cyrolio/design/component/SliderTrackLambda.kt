/*
 * A shared track renderer for Material 3 sliders. It draws the track at the theme's spacing
 * height, in pink for the active part and a neutral colour for the rest.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
internal object SliderTrackLambda : @Composable (SliderState) -> Unit {
    @Composable
    override fun invoke(sliderPositions: SliderState) {
        SliderDefaults.Track(
            sliderState = sliderPositions,
            modifier = Modifier.height(AppTheme.dimens.spacing),
            colors =
                SliderDefaults.colors(
                    activeTrackColor = AppTheme.colors.pink,
                    inactiveTrackColor = AppTheme.colors.neutral150to750,
                ),
            drawStopIndicator = null,
            thumbTrackGapSize = Dp(0f),
        )
    }
}
