/*
 * Shows one RadioButtonTextRow per RadioButtonData in a start-aligned Column, with spacing24
 * between rows.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme

@Composable
fun RadioButtonColumn(
    list: List<RadioButtonData>
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing24),
        horizontalAlignment = Alignment.Start
    ) {
        list.forEach {
            // The text is looked up from each item's string resource id, and selection and click
            // handling come straight from the item.
            RadioButtonTextRow(
                text = stringResource(id = it.textId),
                selected = it.selected,
                onClick = it.clickAction
            )
        }
    }
}
