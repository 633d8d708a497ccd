/*
 * Stores a label and, when invoked inside a RowScope, draws it as RayoText in the theme's neutral
 * colour with the tonal button text style.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.theme.AppTheme

internal class CipherSettings(
    private val text: String
) {

    @Composable
    operator fun invoke(
        scope: RowScope
    ) {
        RayoText(
            text,
            color = AppTheme.colors.neutral1000to1000,
            style = AppTheme.typography.button.tonal
        )
    }
}
