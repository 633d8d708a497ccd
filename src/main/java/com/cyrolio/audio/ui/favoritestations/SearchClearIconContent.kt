/*
 * Shows a close icon while the query is non-empty. Tapping it clears the filter by sending an
 * empty string to the callback.
 */
package com.cyrolio.audio.ui.favoritestations

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyrolio.design.modifier.safeClickable
import app.theme.AppTheme

@Composable
internal fun SearchClearIconContent(
    query: String,
    onClear: Function1<String, Unit>
) {
    if (query.length > 0) {
        // In SearchBarContent this callback is the raw query callback rather than a handler, so
        // clearing does not scroll the grid.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier
                .size(AppTheme.spacing.spacing24)
                .safeClickable(onClick = { onClear("") }),
            tint = AppTheme.colors.neutral650to350
        )
    }
}
