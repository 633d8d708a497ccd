/*
 * Draws a radio button and its text label side by side in one vertically centred row, using a
 * single theme colour for the button and the text.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme.AppTheme

/**
 * onClick is wired only to the radio button. The label and the row are not clickable unless the
 * caller's modifier makes them so.
 */
@Composable
fun RadioButtonTextRow(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Selected and unselected states share one colour, so only the button's fill shows the
        // selection. The test tag comes from the label text, so options with the same text share a
        // tag.
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = AppTheme.colors.neutral1000to0,
                unselectedColor = AppTheme.colors.neutral1000to0,
            ),
            modifier = Modifier.size(AppTheme.spacing.large).testTag(TestTags.radioButtonOption(text)),
        )
        // Small fixed gap between the button and its label.
        Spacer(Modifier.width(AppTheme.spacing.small))
        RayoText(
            text = text, style = AppTheme.typography.body.medium,
            color = AppTheme.colors.neutral1000to0
        )
    }
}
