/*
 * Lays out a checkbox, a small gap and a text label in one vertically centred row. onClick is
 * passed only to the checkbox.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme

@Composable
fun RayoCheckboxTextRow(
    text: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox gets a fresh Modifier, so the caller's modifier applies only to the Row.
        RayoCheckbox(
            isChecked = checked,
            modifier = Modifier,
            clickAction = { onClick.invoke() }
        )
        Spacer(modifier = Modifier.width(AppTheme.Dimens.PADDING_SMALL))
        RayoText(
            text = text,
            color = AppTheme.colors.neutral1000to0,
            style = AppTheme.ThemeTypography.styles.b2
        )
    }
}
