/*
 * Picks the background and content colors a button draws from its enabled and tapped flags. It
 * returns them as Compose State so callers always read the latest choice. The loading-indicator
 * colors are exposed directly.
 */
package com.cyrolio.design.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

@Stable
data class ButtonColors(
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val disabledBackgroundColor: Color,
    private val disabledContentColor: Color,
    private val tappedBackgroundColor: Color,
    private val tappedContentColor: Color,
    val loadingIndicatorBackgroundColor: Color,
    val loadingIndicatorForegroundColor: Color
) {
    @Composable
    fun backgroundColor(enabled: Boolean, isTapped: Boolean): State<Color> {
        return rememberUpdatedState(
            when {
                // Tapping counts only while enabled, so a disabled button that is tapped still
                // gets disabledBackgroundColor.
                enabled && isTapped -> tappedBackgroundColor
                enabled -> backgroundColor
                else -> disabledBackgroundColor
            }
        )
    }

    @Composable
    fun contentColor(enabled: Boolean, isTapped: Boolean): State<Color> {
        // rememberUpdatedState keeps the same State across recompositions and updates its value;
        // for example, enabled=true and isTapped=false gives contentColor.
        return rememberUpdatedState(
            when {
                enabled && isTapped -> tappedContentColor
                enabled -> contentColor
                else -> disabledContentColor
            }
        )
    }
}
