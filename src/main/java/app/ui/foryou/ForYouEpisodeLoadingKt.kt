/*
 * Draws a skeleton placeholder for a For You episode card while it loads. The card is rounded and
 * shimmering, and its content follows a card layout: a badge row, two text bars, and a bottom row
 * holding a square, two short bars and a circle. Every placeholder shape uses the same neutral
 * theme colour. Spacing comes from theme tokens, apart from a few fixed dp sizes that keep the
 * bottom row aligned.
 */
package app.ui.foryou

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.cyrolio.design.component.LoadingCircle
import com.cyrolio.design.component.LoadingColumnWithBoxes
import com.cyrolio.design.component.LoadingItem
import com.cyrolio.design.modifier.loadingShimmer

@Composable fun ForYouEpisodeLoading() {
    val colors = AppTheme.colors
    // The shimmer tint is the card's own background colour at 40% alpha.
    val shimmerColor = colors.neutral50to850.copy(alpha = 0.4f)
    val shimmer = Modifier.loadingShimmer(shimmerColor = shimmerColor)
    // The background is drawn with the extraSmall shape, and the clip is applied before the
    // shimmer so the shimmer also stays inside the rounded corners.
    val cardModifier = Modifier.fillMaxSize().background(color = colors.neutral50to850, shape = AppTheme.shapes.extraSmall).clip(AppTheme.shapes.extraSmall).then(shimmer)
    // BottomCenter keeps the placeholder content anchored to the bottom of the full-size card.
    Box(modifier = cardModifier, contentAlignment = Alignment.BottomCenter) {
        Column(modifier = Modifier.padding(all = AppTheme.spacing.spacing24), verticalArrangement = Arrangement.Top) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                LoadingCircle(modifier = Modifier.size(AppTheme.spacing.spacing12), color = colors.neutral150to750)
                Spacer(modifier = Modifier.width(AppTheme.spacing.spacing8))
                LoadingItem(modifier = Modifier.width(37.dp).height(16.dp), color = colors.neutral150to750, shape = AppTheme.shapes.button)
            }
            Spacer(modifier = Modifier.height(AppTheme.spacing.spacing40))
            // Draws two bars across 80% of the column width, with the last bar's width scaled by
            // 0.85.
            LoadingColumnWithBoxes(modifier = Modifier.fillMaxWidth(0.80f), backgroundColor = colors.neutral150to750, numberOfBoxes = 2, heightDpBox = AppTheme.spacing.spacing9, spaceDpBox = AppTheme.spacing.spacing20, multiplyLastBoxWidthBy = 0.85f)
            Spacer(modifier = Modifier.height(AppTheme.spacing.spacing24))
            // The fixed 46dp height matches the 46dp square below, so the row is exactly as tall
            // as that square.
            Row(modifier = Modifier.height(46.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    LoadingItem(modifier = Modifier.size(46.dp), color = colors.neutral150to750)
                    Spacer(modifier = Modifier.width(AppTheme.spacing.spacing9))
                    LoadingColumnWithBoxes(modifier = Modifier.fillMaxWidth(0.60f), backgroundColor = colors.neutral150to750, numberOfBoxes = 2, heightDpBox = AppTheme.spacing.spacing8, spaceDpBox = AppTheme.spacing.spacing9, multiplyLastBoxWidthBy = 0.90f)
                }
                // fillMaxHeight combined with aspectRatio(1f) makes a square box as wide as the
                // 46dp row is tall. The circle is pinned to the box's bottom-end corner.
                Box(modifier = Modifier.fillMaxHeight().aspectRatio(1f), contentAlignment = Alignment.BottomEnd) { LoadingCircle(modifier = Modifier.size(48.dp), color = colors.neutral150to750) }
            }
        }
    }
}
