/*
 * Reads the minimum touch target size from the current view configuration during composition and
 * wraps it in a MinimumSizeModifier, so the size follows the configuration provided at that point.
 */
package com.cyrolio.design.modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration

internal object MinimumTouchTargetComposable {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val minimumTouchTargetSize =
            LocalViewConfiguration.current.minimumTouchTargetSize

        val sizeModifier = MinimumSizeModifier(minimumTouchTargetSize)
        return sizeModifier
    }
}
