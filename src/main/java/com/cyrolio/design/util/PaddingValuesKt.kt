/*
 * Adds two PaddingValues edge by edge and builds a new PaddingValues from the four sums.
 */
package com.cyrolio.design.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection

/**
 * add two PaddingValues
 */
operator fun PaddingValues.plus(other: PaddingValues): PaddingValues {
    // Start and end are read for a fixed left-to-right direction, whatever the screen's direction.
    // For example, start 8dp plus start 4dp gives start 12dp.
    val layoutDirection = LayoutDirection.Ltr
    return PaddingValues(
        start = this.calculateStartPadding(layoutDirection) +
                other.calculateStartPadding(layoutDirection),
        top = this.calculateTopPadding() +
                other.calculateTopPadding(),
        end = this.calculateEndPadding(layoutDirection) +
                other.calculateEndPadding(layoutDirection),
        bottom = this.calculateBottomPadding() +
                other.calculateBottomPadding(),
    )
}
