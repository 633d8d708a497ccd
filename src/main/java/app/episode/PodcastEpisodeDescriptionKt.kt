/*
 * Renders the header of a podcast episode: a clickable row with the podcast image and title,
 * followed by the episode description. `isLoading` switches each part between real content and
 * same-sized shimmer placeholders, so the layout keeps its size when data arrives. This composable
 * keeps no state of its own. The caller owns the expanded flag and must flip
 * `isDescriptionExpanded` when `toggleDescriptionExpanded` fires, or the description never
 * changes.
 */
package app.episode

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.cyrolio.design.component.ExpandableDescription
import com.cyrolio.design.component.LoadingColumnWithBoxes
import com.cyrolio.design.component.LoadingItem
import com.cyrolio.design.component.RayoImage
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.modifier.safeClickable

@Composable
internal fun PodcastEpisodeDescription(
    modifier: Modifier = Modifier,
    title: String?,
    description: String,
    imageUrl: String,
    isLoading: Boolean,
    onPodastImageClick: () -> Unit,
    isDescriptionExpanded: Boolean,
    toggleDescriptionExpanded: () -> Unit,
) {
    val containerColor = AppTheme.colors.neutral150to750
    // The highlight is drawn at 40% alpha, so the shimmer stays subtle over the container colour.
    val highlightColor = AppTheme.colors.neutral50to850.copy(alpha = .4f)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The whole row, image and title together, calls `onPodastImageClick`. `indication = null`
        // removes the press effect. `remember` keeps one interaction source across recompositions.
        Row(
            modifier = Modifier.safeClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onPodastImageClick
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The placeholder uses the same xl square as the image, so the title does not shift
            // once loading ends.
            if (isLoading) {
                LoadingItem(
                    backgroundColor = containerColor,
                    highlightColor = highlightColor,
                    width = AppTheme.sizes.xl,
                    height = AppTheme.sizes.xl
                )
            }
            else {
                RayoImage(
                    url = imageUrl,
                    modifier = Modifier
                        .size(AppTheme.sizes.xl)
                        .clip(AppTheme.shapes.medium)
                )
            }

            Spacer(modifier = Modifier.width(AppTheme.sizes.xxs))

            // A null title keeps showing the 191x23 placeholder even after loading has finished.
            if (!isLoading && title != null) {
                RayoText(
                    text = title,
                    color = AppTheme.colors.neutral1000to0,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.bodyRockwell.medium
                )
            } else {
                LoadingItem(
                    backgroundColor = containerColor,
                    highlightColor = highlightColor,
                    width = 191.dp,
                    height = 23.dp
                )
            }
        }

        Spacer(modifier = Modifier.height(AppTheme.sizes.m))

        // Three 18dp placeholder lines are shown, with the last line's width scaled by 0.4.
        if (isLoading) {
            LoadingColumnWithBoxes(
                numberOfBoxes = 3,
                spaceDpBox = AppTheme.sizes.xxxs,
                heightDpBox = 18.dp,
                multiplyLastBoxWidthBy = .4f,
                backgroundColor = containerColor,
                shimmerColor = highlightColor
            )

            // The gap under the placeholder is `m`, while the gap under the real description is
            // `xs`, so the total height differs between the two states.
            Spacer(modifier = Modifier.height(AppTheme.sizes.m))
        } else {
            // The description starts out clipped to 3 lines. `isDescriptionExpanded` decides
            // whether it is shown in full.
            ExpandableDescription(
                description = description,
                maxLines = 3,
                expanded = isDescriptionExpanded,
                toggleDescriptionExpanded = toggleDescriptionExpanded
            )

            Spacer(modifier = Modifier.height(AppTheme.sizes.xs))
        }
    }
}
