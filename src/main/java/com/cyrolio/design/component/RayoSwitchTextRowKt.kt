/*
 * Builds a full-width row with text at the start and a switch at the end, spaced apart and
 * vertically centered. The caller supplies checked, and each toggle is passed on through
 * onSelectedChanged.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme

/**
 * A row with some text on the left side and a switch on the right side
 */
@Composable
fun RayoSwitchTextRow(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = AppTheme.typography.bodyRegular,
    checked: Boolean,
    onSelectedChanged: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        RayoText(
            text = text,
            style = style,
            color = AppTheme.colors.neutral1000to0,
        )
        // The test tag is fixed, so every instance of this row carries the same tag in UI tests.
        RayoSwitch(
            modifier = Modifier.testTag("marketing_preferences_switch"),
            checked = checked,
            onCheckedChange = { onSelectedChanged(it) }
        )
    }
}
