package com.cyrolio.design.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.theme.AppTheme as AppTheme2

/** Label content for an outlined button showing [text]. */
internal fun outlinedButtonLabel(
    text: String,
): @Composable RowScope.() -> Unit = {
    RayoText(
        text = text,
        color = AppTheme2.colors.neutral0to0,
        style = AppTheme2.typography.dimens.textStyle
    )
}
