/*
 * Wraps the Material3 Switch with theme colors for every state and passes checked, the callback
 * and the modifier through unchanged. The switch holds no state of its own, so the caller must
 * update checked in onCheckedChange for it to move.
 */
package com.cyrolio.design.component

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

@Composable
fun RayoSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Checked switches use the primary color for track and border, and unchecked ones use a
    // neutral track whose border and icon share that color. All eight disabled slots use one
    // color, so a disabled switch looks the same whether checked or not.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = SwitchColors(
            checkedThumbColor = AppTheme.colors.neutral0to0,
            checkedTrackColor = AppTheme.colors.primary500to300,
            checkedBorderColor = AppTheme.colors.primary500to300,
            checkedIconColor = AppTheme.colors.neutral1000to0,
            uncheckedThumbColor = AppTheme.colors.neutral0to0,
            uncheckedTrackColor = AppTheme.colors.neutral150to750,
            uncheckedBorderColor = AppTheme.colors.neutral150to750,
            uncheckedIconColor = AppTheme.colors.neutral150to750,
            disabledCheckedThumbColor = AppTheme.colors.neutral0to1000,
            disabledCheckedTrackColor = AppTheme.colors.neutral0to1000,
            disabledCheckedBorderColor = AppTheme.colors.neutral0to1000,
            disabledCheckedIconColor = AppTheme.colors.neutral0to1000,
            disabledUncheckedThumbColor = AppTheme.colors.neutral0to1000,
            disabledUncheckedTrackColor = AppTheme.colors.neutral0to1000,
            disabledUncheckedBorderColor = AppTheme.colors.neutral0to1000,
            disabledUncheckedIconColor = AppTheme.colors.neutral0to1000,
        )
    )
}
