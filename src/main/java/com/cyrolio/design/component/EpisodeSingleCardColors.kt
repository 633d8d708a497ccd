/*
 * Groups the colours of an episode card, and the shimmer defaults to the loading background at 40%
 * alpha.
 */
package com.cyrolio.design.component

import androidx.compose.ui.graphics.Color

data class EpisodeSingleCardColors(
    val textColor: Color,
    val backgroundColor: Color,
    val pillColor: Color,
    val pillTextColor: Color,
    val loadingBackgroundColor: Color,
    val loadingItemColor: Color,
    val loadingShimmerColor: Color = loadingBackgroundColor.copy(alpha = 0.4f),
)
