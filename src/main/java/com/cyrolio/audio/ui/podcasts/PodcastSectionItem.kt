/*
 * Builds lazy-list item content that shows the report-podcast section, with its click wired to the
 * given callback, followed by a spacer of the theme's l height.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyrolio.design.component.ReportPodcastSection
import app.theme.AppTheme

internal fun PodcastSectionItem(content: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    ReportPodcastSection(onReportPodcastClick = content)
    Spacer(Modifier.height(AppTheme.Dimens.l))
}
