/*
 * Draws a shimmering placeholder row for an episode track list item while its data loads: a square
 * box of `imageSize`, a small gap, then a column of two text-line boxes. The shimmer is applied
 * once to the whole row using `highlightColor`, and every placeholder shape is filled with
 * `containerColor`.
 */
package app.episode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import adaptive.lineHeightToDp
import com.cyrolio.design.component.LoadingColumnWithBoxes
import com.cyrolio.design.component.LoadingItem
import com.cyrolio.design.modifier.loadingShimmer

@Composable
internal fun EpisodeTrackListItemLoading(
    containerColor: Color,
    highlightColor: Color,
    imageSize: Dp,
    helperTextBoxHeight: Dp
) {
    // The shimmer modifier sits on the row, so the child placeholders are given only a background
    // colour and share one shimmer.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.loadingShimmer(shimmerColor = highlightColor)
    ) {
        LoadingItem(
            modifier = Modifier.size(imageSize),
            backgroundColor = containerColor
        )

        Spacer(modifier = Modifier.width(AppTheme.sizes.xxs))

        // Each box is one caption line tall, so the placeholder lines match the height of the text
        // they stand in for. The column itself is fixed to `helperTextBoxHeight`.
        LoadingColumnWithBoxes(
            numberOfBoxes = 2,
            spaceDpBox = AppTheme.sizes.xxxs,
            heightDpBox = AppTheme.typography.captionTrapezeLight.lineHeightToDp(),
            multiplyLastBoxWidthBy = 1.1f,
            modifier = Modifier.height(helperTextBoxHeight),
            backgroundColor = containerColor
        )
    }
}
