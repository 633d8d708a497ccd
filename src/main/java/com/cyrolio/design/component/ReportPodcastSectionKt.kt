/*
 * Emits a secondary-style report header, a spacing gap and a purple "report podcast" link straight
 * into the caller's layout, with no wrapping container.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyrolio.design.modifier.safeClickable
import app.resource.StringIds
import app.theme.AppTheme

@Composable
fun ReportPodcastSection(
    modifier: Modifier = Modifier,
    onReportPodcastClick: () -> Unit,
) {
    RayoText(
        text = stringResource(StringIds.report_podcast_header),
        textStyle = AppTheme.typography.label.secondary,
    )

    Spacer(modifier = Modifier.height(AppTheme.dimens.spacing))

    // Only this link takes the caller's modifier and the click handler, so the header is not
    // clickable.
    RayoText(
        text = stringResource(StringIds.report_podcast),
        modifier =
            modifier.safeClickable(
                onClick = onReportPodcastClick,
            ),
        textStyle = AppTheme.typography.label.secondary,
        textColor = AppTheme.colors.purple500,
    )
}
