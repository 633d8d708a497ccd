/*
 * Provides a column content slot that draws nothing.
 */
package com.cyrolio.audio.ui.favoritestations

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val SearchBarEmptyContent: @Composable ColumnScope.() -> Unit = {}
