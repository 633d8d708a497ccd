/*
 * Groups the colors for one input field's states and parts into one comparable value.
 */
package com.cyrolio.design.component

import androidx.compose.ui.graphics.Color

data class InputColors(
    val focusedBorder: Color,
    val unfocusedBorder: Color,
    val text: Color,
    val label: Color,
    val icon: Color,
    val error: Color,
    val cursor: Color,
)
