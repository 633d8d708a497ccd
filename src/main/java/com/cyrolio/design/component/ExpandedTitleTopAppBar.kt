package com.cyrolio.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.theme.AppTheme

/**
 * Top bar with a large title under the back button, written from its caller (premium upsell):
 * as [collapseFraction] goes from 0 to 1 the large title fades out and the bar's own title fades in;
 * fully collapsed, only the bar of [collapsedHeight] stays.
 */
@Composable
fun TopAppBar(
    backButtonIcon: Int,
    expandedTitle: AnnotatedString,
    expandedTitleFontSize: TextUnit,
    collapsedHeight: Dp,
    onBackClick: () -> Unit,
    collapsedTitle: AnnotatedString,
    collapseFraction: Float,
) {
    Column(Modifier.fillMaxWidth().background(AppTheme.colors.neutral0to1000).statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().height(collapsedHeight), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) {
                Icon(painterResource(backButtonIcon), contentDescription = "Back", tint = AppTheme.colors.neutral1000to0)
            }
            RayoText(collapsedTitle, Modifier.alpha(collapseFraction), color = AppTheme.colors.neutral1000to0, maxLines = 1, style = AppTheme.typography.heading.title)
        }
        if (collapseFraction < 1f) {
            RayoText(
                expandedTitle,
                Modifier.padding(horizontal = AppTheme.spacing.spacing24).alpha(1f - collapseFraction),
                color = AppTheme.colors.neutral1000to0,
                fontSize = expandedTitleFontSize,
                style = AppTheme.typography.heading.title,
            )
        }
    }
}
