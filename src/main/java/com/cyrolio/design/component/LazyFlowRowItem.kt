/*
 * Lays out tag pills inside a lazy list item and wraps them into rows with a FlowRow. Spacing
 * comes from AppTheme. The pills come from TagPillsContent, built from the given UiState and the
 * per-tag callback.
 */
package com.cyrolio.design.component

import adaptive.orWideScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyrolio.design.util.UiState
import app.theme.AppTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LazyItemScope.FlowRowItem(
    content: UiState<List<TagData>>,
    itemContent: (TagData) -> Unit
) {
    FlowRow(
        modifier = Modifier.padding(bottom = AppTheme.spacing.spacing16),
        horizontalArrangement = Arrangement.spacedBy(
            AppTheme.spacing.spacing8.orWideScreen(AppTheme.spacing.spacing20)
        ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing16)
    ) {
        // TagPillsContent returns a lambda, which is called here with the FlowRow scope as its
        // argument.
        TagPillsContent(content, itemContent)(this)
    }
}
