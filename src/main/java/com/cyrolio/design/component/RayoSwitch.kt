package com.cyrolio.design.component

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme as AppTheme2

@Composable
fun RayoSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Thumbs share one colour checked or unchecked, so only track and border show the state. Every
    // disabled slot shares one colour, so a disabled switch shows no thumb, track or state apart.
    // The unchecked icon matches its track, so no icon shows while off.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = SwitchColors(
            checkedThumbColor = AppTheme2.colors.neutral0to0,
            checkedTrackColor = AppTheme2.colors.primary500to300,
            checkedBorderColor = AppTheme2.colors.primary500to300,
            checkedIconColor = AppTheme2.colors.neutral1000to0,
            uncheckedThumbColor = AppTheme2.colors.neutral0to0,
            uncheckedTrackColor = AppTheme2.colors.neutral150to750,
            uncheckedBorderColor = AppTheme2.colors.neutral150to750,
            uncheckedIconColor = AppTheme2.colors.neutral150to750,
            disabledCheckedThumbColor = AppTheme2.colors.neutral0to1000,
            disabledCheckedTrackColor = AppTheme2.colors.neutral0to1000,
            disabledCheckedBorderColor = AppTheme2.colors.neutral0to1000,
            disabledCheckedIconColor = AppTheme2.colors.neutral0to1000,
            disabledUncheckedThumbColor = AppTheme2.colors.neutral0to1000,
            disabledUncheckedTrackColor = AppTheme2.colors.neutral0to1000,
            disabledUncheckedBorderColor = AppTheme2.colors.neutral0to1000,
            disabledUncheckedIconColor = AppTheme2.colors.neutral0to1000,
        )
    )
}
