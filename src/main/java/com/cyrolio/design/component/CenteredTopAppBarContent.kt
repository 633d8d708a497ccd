/*
 * Wraps an optional composable into a RowScope slot, passing it the container color and the
 * elevation's raw dp number; null content draws nothing.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal fun centeredTopAppBarContent(
    content: (@Composable (Color, Float) -> Unit)?,
    containerColor: Color,
    elevation: Dp
): @Composable RowScope.() -> Unit = {
    content?.invoke(containerColor, elevation.value)
}
