/*
 * Renders a tappable card for resuming an episode: a top row with a thumbnail, a two-line title
 * and an optional remove menu, and a bottom row with a round image, an optional on-air badge, an
 * episode track, a time-left label and a play/stop toggle. When showProgress is true, both rows
 * switch to skeleton placeholders sized like the real content, so the card keeps its shape while
 * loading. The card holds no state of its own. It reports taps, menu picks and play/stop presses
 * back through the callbacks the caller passes in. Two preview functions render the loaded and
 * loading variants inside the theme.
 */
package com.cyrolio.design.component

import adaptive.isVeryNarrowScreen
import adaptive.toLargestTimeLeft
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cyrolio.design.modifier.safeClickable
import app.ui.foryou.ForYouOnDemandEpisodeTrack
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import app.resource.DrawableIds
import app.resource.StringIds
import app.theme.AppTheme
import app.theme.RayoTheme

/**
 * progress is the remaining time and hides its label when null. color and episodeId are used only
 * by ForYouOnDemandEpisodeTrack, which is drawn only for a positive episodeId. showBadge drives
 * both the badge overlay and the selected state of the play/stop button, so the two always match.
 */
@Composable
@JvmName("ContinueListeningCard_9Awgj30")
fun ContinueListeningCard(
    title: String?,
    subtitle: String?,
    imageUrl: String?,
    progress: Duration?,
    showProgress: Boolean,
    showBadge: Boolean,
    enabled: Boolean,
    color: Long,
    episodeId: Long,
    modifier: Modifier = Modifier,
    removeAble: Boolean = true,
    onPlayClicked: () -> Unit,
    onPauseClicked: () -> Unit,
    onHideClicked: () -> Unit,
    onClick: () -> Unit
) {
    // Read once so every skeleton shape in both rows uses the same placeholder colour.
    val skeletonBackground = AppTheme.colors.neutral150to750
    // The caller's modifier is applied first, so its padding or width sits outside the clipped
    // card. Clip comes before background and click handling, so the fill and the touch feedback
    // both follow the card shape.
    Box(
        modifier = modifier
            .testTag("for_you_continue_listening_card")
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(AppTheme.shapes.card)
            .background(AppTheme.colors.neutral50to850)
            .safeClickable(onClick = onClick)
    ) {
        Column {
            // In loaded mode, this spacing is the only gap between the thumbnail and the title.
            Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.xSmall)) {
                // Fixed xxLarge square that carries its own start and top padding. FillWidth
                // scales the image to that width, and the thumbnail shape clip crops any overflow.
                RayoImage(
                    modifier = Modifier
                        .padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.medium)
                        .size(AppTheme.spacing.xxLarge)
                        .clip(AppTheme.shapes.thumbnail),
                    url = subtitle,
                    contentScale = ContentScale.FillWidth
                )
                // In loading mode the title and menu are not drawn at all. Two bars at 75% width
                // stand in for the two title lines.
                when (showProgress) {
                    true -> Column(
                        modifier = Modifier
                            .padding(top = AppTheme.spacing.medium, end = AppTheme.spacing.medium),
                        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.xSmall)
                    ) {
                        LoadingItem(
                            color = skeletonBackground,
                            height = AppTheme.spacing.medium,
                            fillWidthFraction = 0.75f,
                        )
                        LoadingItem(
                            color = skeletonBackground,
                            height = AppTheme.spacing.medium,
                            fillWidthFraction = 0.75f,
                        )
                    }

                    // The weight makes the title fill the width left over and pushes the menu to
                    // the end. Because minLines equals maxLines at 2, every card keeps the same
                    // height whatever the title length, and longer titles are cut with an
                    // ellipsis. With the menu present, the title drops its end padding.
                    false -> {
                        RayoText(
                            modifier = Modifier
                                .weight(1f)
                                .padding(
                                    top = AppTheme.spacing.medium,
                                    end = if (removeAble) 0.dp else AppTheme.spacing.medium
                                ),
                            text = title.orEmpty(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            minLines = 2,
                            enabled = enabled,
                            textStyle = AppTheme.typography.title.compact,
                            color = AppTheme.colors.neutral1000to0
                        )
                        // The menu has a single item, and any pick calls onHideClicked without
                        // looking at which item was chosen.
                        if (removeAble) {
                            val menuItems = listOf(
                                LabeledIconItem.SimpleItem(
                                    label = StringIds.menu_remove_from_list,
                                    icon = DrawableIds.ic_bin
                                )
                            )
                            OptionsMenu(
                                menuItems = menuItems,
                                onMenuItemClicked = { onHideClicked() }
                            )
                        }
                    }
                }
            }

            // Inset on all sides, with a smaller top gap so it sits close to the row above.
            Row(
                modifier = Modifier
                    .padding(
                        start = AppTheme.spacing.medium,
                        end = AppTheme.spacing.medium,
                        top = AppTheme.spacing.xSmall,
                        bottom = AppTheme.spacing.medium
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.xSmall)
            ) {
                // Only null removes the image, and the badge goes with it. An empty string still
                // reserves the large circle, as in the previews.
                if (imageUrl != null) {
                    Box(
                        modifier = Modifier.size(AppTheme.spacing.large),
                        contentAlignment = Alignment.Center
                    ) {
                        RayoImage(
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(CircleShape),
                            url = imageUrl
                        )
                        // The badge is drawn centred over the round image at medium size, in the
                        // same Box so it overlaps rather than sits beside it.
                        if (showBadge) {
                            NowPlayingOnAirBox(
                                Modifier.size(AppTheme.spacing.medium),
                                Modifier.fillMaxSize(),
                                true,
                            )
                        }
                    }
                }
                // The loading circle is xLarge, the same size as the play/stop button, so the row
                // height does not jump when loading ends.
                when (showProgress) {
                    true -> Row(
                        modifier = Modifier
                            .weight(1f),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        LoadingItem(
                            modifier = Modifier.padding(top = AppTheme.spacing.small),
                            color = skeletonBackground,
                            height = AppTheme.spacing.xxSmall,
                            fillWidthFraction = 0.4f,
                        )
                        LoadingCircle(color = skeletonBackground, size = AppTheme.spacing.xLarge)
                    }

                    false -> {
                        Row(
                            modifier = Modifier.weight(1f),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)
                        ) {
                            // Ids of zero or below skip the track; the previews pass -1.
                            if (episodeId > 0) {
                                ForYouOnDemandEpisodeTrack(episodeId, color)
                            }

                            // With the previews' 38.minutes, toLargestTimeLeft receives that
                            // duration plus whether the current configuration counts as a very
                            // narrow screen, and the result is shown as a single-line badge.
                            if (progress != null) {
                                RayoText(
                                    modifier = Modifier
                                        .background(color = AppTheme.colors.warning, shape = AppTheme.shapes.badge)
                                        .padding(horizontal = AppTheme.spacing.xSmall, vertical = AppTheme.spacing.xxSmall),
                                    text = progress.toLargestTimeLeft(LocalConfiguration.current.isVeryNarrowScreen),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    textStyle = AppTheme.typography.caption.regular,
                                    color = AppTheme.colors.neutral1000to0
                                )
                            }
                        }
                        // This button is always enabled. The enabled parameter reaches only the
                        // title text.
                        PlayStopButton(
                            selected = showBadge,
                            modifier = Modifier.size(AppTheme.spacing.xLarge),
                            enabled = true,
                            playAction = onPlayClicked,
                            stopAction = onPauseClicked,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Loaded-state preview at a fixed 300 dp width. Since episodeId is -1, the track is left out,
 * while the remove menu and time label are shown.
 */
@Composable
fun PreviewContinueListeningCard() = RayoTheme {
    ContinueListeningCard(
        title = "Donald Trump Jr says UK is 'lost' if presenter loses elections",
        subtitle = "",
        imageUrl = "",
        showBadge = false,
        enabled = true,
        progress = 38.minutes,
        color = 0L,
        episodeId = -1,
        onPlayClicked = {},
        onPauseClicked = {},
        onHideClicked = {},
        onClick = {},
        showProgress = false,
        removeAble = true,
        modifier = Modifier.padding(AppTheme.spacing.medium).width(300.dp)
    )
}

/**
 * Same inputs as the loaded preview except showProgress is true. Title, progress and the remove
 * menu are therefore not drawn, and skeletons appear in their place.
 */
@Composable
fun PreviewContinueListeningCardLoading() = RayoTheme {
    ContinueListeningCard(
        title = "Donald Trump Jr says UK is 'lost' if presenter loses elections",
        subtitle = "",
        imageUrl = "",
        showBadge = false,
        enabled = true,
        progress = 38.minutes,
        color = 0L,
        episodeId = -1,
        onPlayClicked = {},
        onPauseClicked = {},
        onHideClicked = {},
        onClick = {},
        showProgress = true,
        removeAble = true,
        modifier = Modifier.padding(AppTheme.spacing.medium).width(300.dp)
    )
}
