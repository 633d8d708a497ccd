/*
 * Text label for a see-all button in the themed primary color and regular label style; as a
 * RowScope extension it can only be called inside a row.
 */
package com.cyrolio.audio.ui.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resource.StringIds
import app.theme.AppTheme

@Composable
fun RowScope.SeeAllButtonContent() {
    Text(
        text = stringResource(StringIds.see_all),
        color = AppTheme.colors.primary500to300,
        style = AppTheme.typography.label.regular
    )
}
