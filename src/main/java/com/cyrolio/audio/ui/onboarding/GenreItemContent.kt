/*
 * Builds the grid header as a composable lambda with a LazyGridItemScope receiver, which
 * GenreGridContent passes as its full-span item. The column has spacing32 of top padding, and
 * orWideScreen picks its gap between spacing8 and spacing16. Each text fills the width, so the
 * caller's textAlign decides where it sits.
 */
package com.cyrolio.audio.ui.onboarding

import adaptive.orWideScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import com.cyrolio.design.component.RayoText

// Grid header: optional title and description stacked in a column.
fun GenreItemContent(
    title: String?,
    textAlign: TextAlign,
    description: String?,
): @Composable LazyGridItemScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(
            top = AppTheme.spacing.spacing32,
        ),
        verticalArrangement = Arrangement.spacedBy(
            orWideScreen(AppTheme.spacing.spacing8, AppTheme.spacing.spacing16),
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null or empty title emits nothing. spacedBy only adds gaps between children, so no gap
        // is left above the description.
        val captureTitle = title
        if (!captureTitle.isNullOrEmpty()) {
            RayoText(
                captureTitle,
                Modifier.fillMaxWidth(),
                AppTheme.colors.neutral1000to0,
                textAlign = textAlign,
                style = AppTheme.typography.heading.title,
            )
        }
        // If both texts are null or empty, the header is an empty column that still takes its top
        // padding.
        val captureDescription = description
        if (!captureDescription.isNullOrEmpty()) {
            RayoText(
                captureDescription,
                Modifier.fillMaxWidth(),
                AppTheme.colors.neutral650to350,
                textAlign = textAlign,
                style = AppTheme.typography.body.medium,
            )
        }
    }
}
