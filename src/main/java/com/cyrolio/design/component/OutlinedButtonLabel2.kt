/*
 * A reusable row-scope button label that shows its text in the theme's action style and neutral
 * colour, and ignores the row scope.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.theme.AppTheme

internal class OutlinedButtonLabel2(private val text: String) : @Composable (RowScope.() -> Unit) {
    @Composable
    override fun invoke(scope: RowScope) {
        RayoText(
            text = this.text,
            textColor = AppTheme.colors.neutral0to0,
            textStyle = AppTheme.typography.action,
        )
    }
}
