/*
 * Returns a composable lambda that shows two RayoCheckbox instances side by side, one unchecked
 * and one checked. Their click actions do nothing, so neither state ever changes.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun CheckboxRow(): @Composable () -> Unit = {
    Row(
        verticalAlignment = Alignment.Top
    ) {
        RayoCheckbox(
            isChecked = false,
            clickAction = { }
        )

        // Fixed 20 dp gap between the two checkboxes.
        Spacer(modifier = Modifier.width(20.dp))

        RayoCheckbox(
            isChecked = true,
            clickAction = { }
        )
    }
}
