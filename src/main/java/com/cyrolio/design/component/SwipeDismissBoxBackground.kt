/*
 * Gives a row-scope background slot a Color built from a raw packed Long, which the content then
 * receives.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class SwipeDismissBoxBackground(private val color: Long, private val content: @Composable (Color) -> Unit) : @Composable (RowScope.() -> Unit) {
    @Composable
    override fun invoke(scope: RowScope) {
        // The Long is used as the packed bits of the Color value, not as an ARGB integer.
        content(Color(color.toULong()))
    }
}
