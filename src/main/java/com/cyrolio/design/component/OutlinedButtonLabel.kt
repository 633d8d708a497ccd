package com.cyrolio.design.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.theme.AppTheme

/** Label content for an outlined button showing [text]. */
internal fun outlinedButtonLabel(
    text: String,
): @Composable RowScope.() -> Unit = {
    RayoText(
        text = text,
        color = AppTheme.colors.neutral0to0,
        style = AppTheme.typography.dimens.textStyle
    )
}
