/*
 * Draws one episode row from a UiState. While the state is LoadingState it shows a shimmer and
 * placeholder shapes; once it holds data it shows the thumbnail, title, channel logo, progress and
 * a play/stop button. Each slot of the row branches on the same viewData, and each placeholder
 * takes the size of the content it stands for, so the row keeps its layout when data arrives. The
 * row has two click targets: the left group runs mainClickAction, and the small icon inside the
 * trailing circle runs play.
 */
package com.cyrolio.design.component

import adaptive.orTabletHorizontalSpacing
import adaptive.orWideScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cyrolio.design.modifier.loadingShimmer
import com.cyrolio.design.modifier.safeClickable
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull
import app.theme.AppTheme

/**
 * Any caller renders one row per UiState and passes no callbacks of its own; both click actions
 * and the playing flag come from the data inside viewData.
 */
@Composable
internal fun EpisodeListItem(
    viewData: UiState<EpisodeListItemData>,
) {
    // The shimmer modifier comes before padding, so in the loading state the shimmer covers the
    // padded area as well as the content. SpaceBetween puts the play button at the far end even
    // when the left group is narrow.
    Row(
        modifier = Modifier
            .then(
                if (viewData is LoadingState) {
                    // The shimmer colour is neutral0to1000 at 40% alpha, drawn over the grey
                    // neutral150to750 placeholders below.
                    Modifier.loadingShimmer(shimmerColor = AppTheme.colors.neutral0to1000.copy(alpha = 0.4f))
                } else {
                    Modifier
                }
            )
            .padding(
                horizontal = AppTheme.Dimens.spacingXL.orTabletHorizontalSpacing(),
                vertical = AppTheme.Dimens.spacingM,
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("collection_episode_list_item"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives this group all width left after the play button and gap, so the button
        // keeps its fixed size. The click reads data through getDataOrNull, so a click does nothing
        // while loading. The lambda is remembered per viewData and rebuilt when the state changes.
        Row(
            modifier = Modifier
                .weight(1f)
                .safeClickable(
                    onClick = remember(viewData) {
                        { viewData.getDataOrNull()?.mainClickAction?.invoke() }
                    }
                )
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The placeholder is 72 by 72 dp with the same thumbnail shape the image gets clipped
            // to, so the row keeps its width and height when loading ends.
            when (viewData) {
                is LoadingState -> LoadingItem(
                    height = 72.dp,
                    width = 72.dp,
                    color = AppTheme.colors.neutral150to750,
                    shape = AppTheme.ThemeShapes.thumbnail,
                )

                is UiState.Data -> Box(
                    contentAlignment = Alignment.Center,
                ) {
                    // The image is clipped to the thumbnail shape after sizing, so its corners
                    // match the loading placeholder.
                    RayoImage(
                        modifier = Modifier
                            .size(72.dp)
                            .clip(AppTheme.ThemeShapes.thumbnail),
                        url = viewData.value.imageUrl,
                        contentDescription = viewData.value.imageContentDescription,
                    )

                    // When the episode is playing, the now-playing box is drawn over the
                    // thumbnail, centred by the Box's contentAlignment. At 48.31 dp it sits inside
                    // the 72 dp image.
                    if (viewData.value.isPlaying) {
                        NowPlayingOnAirBox(
                            modifier = Modifier
                                .size(48.31f.dp),
                        )
                    }
                }
            }

            Spacer(Modifier.width(AppTheme.Dimens.spacingM))

            // The minimum height of 72 dp matches the thumbnail. With SpaceBetween this puts the
            // title at the top and the logo and progress row at the bottom, even when the title
            // takes only one line.
            Column(
                modifier = Modifier
                    .heightIn(min = 72.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                when (viewData) {
                    is LoadingState -> Column {
                        // Two bars stand in for the title, which in the data branch can take up to
                        // two lines (maxLines = 2).
                        LoadingColumnWithBoxes(
                            numberOfBoxes = 2,
                            spaceDpBox = AppTheme.Dimens.spacingXS,
                            backgroundColor = AppTheme.colors.neutral150to750,
                            heightDpBox = 14.dp,
                            widthDpBox = 182.dp,
                            multiplyLastBoxWidthBy = 1.15f,
                        )
                    }

                    is UiState.Data -> RayoText(
                        text = viewData.value.title,
                        modifier = Modifier,
                        style = AppTheme.Typography.body.bold,
                        maxLines = 2,
                        isPremium = viewData.value.isPremium,
                        color = AppTheme.colors.neutral1000to0,
                    )
                }

                // This gap is the least space between the title and the logo row; SpaceBetween can
                // add more when the column is stretched to 72 dp.
                Spacer(Modifier.height(AppTheme.Dimens.spacingM))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    when (viewData) {
                        is LoadingState -> {
                            // A single 55 by 14 dp bar stands in for both the logo and the
                            // progress indicator.
                            LoadingItem(
                                height = 14.dp,
                                width = 55.dp,
                                color = AppTheme.colors.neutral150to750,
                                shape = AppTheme.ThemeShapes.thumbnail,
                            )
                        }

                        is UiState.Data -> {
                            // The logo is clipped to a circle and sized to spacingL, a spacing
                            // token here used as an icon size.
                            RayoImage(
                                modifier = Modifier
                                    .size(AppTheme.Dimens.spacingL)
                                    .clip(CircleShape),
                                url = viewData.value.logoImageUrl,
                                contentDescription = viewData.value.logoImageDescription,
                            )
                            Spacer(Modifier.width(AppTheme.Dimens.spacingS))
                            // The progress width comes from 108.dp.orWideScreen(240.dp) rather
                            // than from the space left over, so it stays fixed and does not
                            // stretch with the row.
                            EpisodeProgress(
                                progress = viewData.value.episodePlayedStatus,
                                duration = viewData.value.duration,
                                modifier = Modifier.width(
                                    108.dp.orWideScreen(240.dp)
                                ),
                            )
                        }
                    }
                }
            }
        }

        // The fixed 15 dp gap plus the button's spacingXL width is all the row takes from the
        // weight(1f) group, which gets whatever width remains.
        Spacer(Modifier.width(15.dp))

        // The loading circle has the same spacingXL size as the data button, so the row keeps its
        // width when loading ends.
        when (viewData) {
            is LoadingState -> LoadingCircle(
                modifier = Modifier.testTag("loading_circle"),
                size = AppTheme.Dimens.spacingXL,
                color = AppTheme.colors.neutral150to750,
            )

            is UiState.Data -> Box(
                modifier = Modifier
                    .size(AppTheme.Dimens.spacingXL)
                    .background(
                        color = AppTheme.colors.neutral1000to0,
                        shape = CircleShape,
                    )
                    .align(Alignment.Bottom),
            ) {
                // Only this 11.14 dp icon gets the click handler, not the whole spacingXL circle
                // behind it. The icon shows stop while isPlaying is true and play otherwise, and
                // contentDescription is null.
                Icon(
                    painter = if (viewData.value.isPlaying) painterResource(AppTheme.Icons.stop)
                    else painterResource(AppTheme.Icons.play),
                    modifier = Modifier
                        .size(11.14f.dp)
                        .align(Alignment.Center)
                        .safeClickable(onClick = viewData.value.play)
                        .testTag("play_stop_button"),
                    tint = AppTheme.colors.neutral0to1000,
                    contentDescription = null,
                )
            }
        }
    }
}
