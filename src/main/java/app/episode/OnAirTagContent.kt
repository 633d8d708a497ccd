/*
 * Returns a composable lambda scoped to FlowRowScope instead of being a composable itself, so the
 * caller passes the result as a FlowRow's content. Only the on-air tag depends on showOnAir; the
 * spacer and the text label are always emitted.
 */
package app.episode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyrolio.design.component.EpisodeTag
import com.cyrolio.design.component.RayoText
import app.resource.StringIds
import app.theme.AppTheme

// FlowRow content: the optional on-air tag followed by the tag text
fun OnAirTagContent(showOnAir: Boolean, tagText: String?): @Composable FlowRowScope.() -> Unit = {
    if (showOnAir) {
        // When showOnAir is false the tag is skipped but the spacer after it stays, so the label
        // still begins after a spacing8 gap. A null tagText still draws the label's background and
        // padding around empty text on a single line.
        EpisodeTag(
            AppTheme.icons.onAir,
            StringIds.on_air_tag,
            AppTheme.colors.aqua,
            AppTheme.colors.neutral1000to1000
        )
    }

    Spacer(Modifier.width(AppTheme.spacing.spacing8))

    RayoText(
        modifier = Modifier
            .background(
                color = AppTheme.colors.neutral50to850,
                shape = AppTheme.shapes.tagShape
            )
            .padding(
                horizontal = AppTheme.spacing.spacing8,
                vertical = AppTheme.spacing.spacing4
            ),
        text = tagText.orEmpty(),
        color = AppTheme.colors.neutral1000to0,
        style = AppTheme.typography.labels.tag,
        maxLines = 1
    )
}
