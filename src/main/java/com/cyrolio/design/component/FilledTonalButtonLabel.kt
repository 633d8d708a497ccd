package com.cyrolio.design.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.theme.AppTheme

// Content of a FilledTonalButton that shows the given label
internal fun filledTonalButtonLabel(label: String): @Composable RowScope.() -> Unit = {
    RayoText(
        label, color = AppTheme.colors.neutral1000to1000, style = AppTheme.typography.label.bold
    )
}
