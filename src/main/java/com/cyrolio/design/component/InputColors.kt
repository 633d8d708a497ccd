package com.cyrolio.design.component

import androidx.compose.ui.graphics.Color

/**
 * Each colour must be supplied, because none has a default.
 */
data class InputColors(
    val activeBorderColor: Color,
    val inactiveBorderColor: Color,
    val textColor: Color,
    val labelColor: Color,
    val iconColor: Color,
    val errorColor: Color,
    val indicatorColor: Color,
)
