package com.cyrolio.design.modifier

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * When [enabled], kind 0 adds the themed loading shimmer and any other kind a themed background.
 */
internal class ConditionalComposedModifier(
    private val enabled: Boolean,
    private val kind: Int
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier =
        when (kind) {
            // When disabled, either kind returns the incoming modifier unchanged and adds nothing
            // to the chain.
            0 -> if (enabled) modifier.loadingShimmer(shimmerColor = AppTheme.colors.neutral0to1000) else modifier
            else -> if (enabled) modifier.background(AppTheme.colors.neutral1000to0) else modifier
        }
}
