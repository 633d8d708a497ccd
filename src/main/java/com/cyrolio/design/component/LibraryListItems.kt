/*
 * Draws library list rows for episodes and for shows or podcasts, plus a shared time-left badge.
 * Both rows use the same frame: a row of fixed height with an optional animated checkbox, a square
 * thumbnail, and a weighted column with a two-line title at the top and a metadata row at the
 * bottom. Nothing is remembered inside these composables. Selection mode, checked state, playback
 * status and click handling all come from the caller, so the caller must recompose with new values
 * for a row to change. A tap anywhere on a row calls onSelect in selection mode and onCardClick
 * otherwise.
 */
package com.cyrolio.design.component

import adaptive.isVeryNarrowScreen
import adaptive.orTabletHorizontalSpacing
import adaptive.orWideScreen
import adaptive.toLargestTimeLeft
import adaptive.toShortSpacedString
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cyrolio.design.modifier.safeClickable
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import resource.R
import app.theme.AppTheme

/**
 * Library list row for an episode: thumbnail, title and a bottom row with the played status,
 * the time left and the play button.
 */
@Composable
@JvmName("EpisodeLibraryListItem_7hqp_0M")
fun EpisodeLibraryListItem(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    isSelectionMode: Boolean,
    checked: Boolean,
    title: String,
    imageUrl: String?,
    showImageUrl: String?,
    duration: Duration?,
    isPlaying: Boolean,
    isHighlighted: Boolean,
    episodePlayedStatus: PlaybackProgress,
    durationSeconds: Long,
    positionSeconds: Long,
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
    onCardClick: () -> Unit,
    onSelect: () -> Unit,
) {
    // The row height is fixed to listItemHeight, and the thumbnail below uses the same size, so
    // the image is a square that fills the row's height. Top alignment keeps the title level with
    // the top of the thumbnail; the checkbox overrides this and centres itself.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.dimens.listItemHeight)
            .background(backgroundColor)
            .safeClickable(
                onClick = if (isSelectionMode) onSelect else onCardClick
            )
            .padding(horizontal = AppTheme.dimens.spacing24.orTabletHorizontalSpacing()),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing8),
        verticalAlignment = Alignment.Top
    ) {
        // The checkbox slot grows and shrinks horizontally over 100 ms each time isSelectionMode
        // flips. While it grows, it pushes the thumbnail and text to the right.
        AnimatedVisibility(
            visible = isSelectionMode,
            enter = expandHorizontally(animationSpec = tween(100)),
            exit = shrinkHorizontally(animationSpec = tween(100)),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = AppTheme.dimens.spacing4)
        ) {
            // animatedCheckboxContent returns a function, which is called here with the
            // AnimatedVisibility content scope as its argument. The checkbox and the whole row
            // both call onSelect, so a tap on either one has the same effect.
            animatedCheckboxContent(checked = checked, onClick = onSelect)(this)
        }
        // --- Thumbnail ---
        RayoImage(url = imageUrl, modifier = Modifier
            .size(AppTheme.dimens.listItemHeight)
            .clip(AppTheme.shapes.large),)
        // ---- Content ----
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Headline
            RayoText(
                text = title,
                style = AppTheme.typography.body.short,
                color = AppTheme.colors.neutral1000to0,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // Bottom action row
            Row {
                // The bottom metadata row is placed at the bottom of the Column by SpaceBetween,
                // below the title.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing4)
                ) {
                    // On very narrow screens the show image is only shown before playback has started
                    val showEpisodeImageInMetadata =
                        showImageUrl != null &&
                                (
                                        !LocalConfiguration.current.isVeryNarrowScreen ||
                                                positionSeconds <= 0L
                                        )

                    // The flag is true when showImageUrl is set and either the screen is not very
                    // narrow or playback has not started. For example, on a very narrow screen
                    // with positionSeconds = 30 it is false, and with positionSeconds = 0 it is
                    // true. On wider screens only the null check matters.
                    if (showEpisodeImageInMetadata) {
                        // The Box stacks the round show image and, during playback, an overlay at
                        // the same centred position.
                        Box(
                            modifier = Modifier.size(AppTheme.dimens.smallImageSize),
                            contentAlignment = Alignment.Center
                        ) {
                            RayoImage(
                                url = showImageUrl,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(CircleShape)
                            )

                            // The on-air indicator appears only while the show image is drawn. On
                            // a very narrow screen with playback under way, no indicator appears
                            // here; the play/stop button still shows isPlaying.
                            if (isPlaying) {
                                NowPlayingOnAirBox(
                                    Modifier.size(AppTheme.dimens.spacing36),
                                    Modifier.fillMaxSize(),
                                    isOnAir = true,
                                )
                            }
                        }
                    }
                    // This weighted row takes the width left over after the show image. Its inner
                    // weighted row pushes the play/stop button to the trailing edge.
                    Row(modifier = Modifier.weight(1f)) {
                        Row(
                            modifier = Modifier.weight(1f),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing4)
                        ) {
                            // InProgress and Played share one branch, which shows progress.
                            // NotPlayed shows an "episode" chip and a length instead.
                            when (episodePlayedStatus) {
                                is PlaybackProgress.InProgress, is PlaybackProgress.Played -> {
                                    // The progress bar is 54 dp wide, or 120 dp on a wide screen.
                                    // It gets the whole status object along with durationSeconds.
                                    EpisodeProgress(
                                        progress = episodePlayedStatus,
                                        duration = durationSeconds,
                                        widthDp = 54.dp.orWideScreen(120.dp),
                                    )

                                    // In this branch the badge appears only when duration is
                                    // non-null. Unlike the NotPlayed branch, there is no fallback
                                    // to durationSeconds.
                                    duration?.let {
                                        TimeLeftLabel(it)
                                    }
                                }
                                is PlaybackProgress.NotPlayed -> {

                                    // The chip uses the same background, shape and padding as
                                    // TimeLeftLabel, but with a neutral colour instead of the
                                    // warning colour.
                                    RayoText(
                                        text = stringResource(R.string.episode),
                                        modifier = Modifier
                                            .background(
                                                color = AppTheme.colors.neutral50to850,
                                                shape = AppTheme.shapes.medium
                                            )
                                            .padding(
                                                horizontal = AppTheme.dimens.spacing4,
                                                vertical = AppTheme.dimens.spacing3
                                            ),
                                        style = AppTheme.typography.label.standard,
                                        color = AppTheme.colors.neutral1000to0
                                    )

                                    // Duration takes priority over durationSeconds. If duration is
                                    // null and durationSeconds is 125, the text is 125.seconds
                                    // formatted by toShortSpacedString. If durationSeconds is 0 or
                                    // negative, no length is shown.
                                    if (duration != null) {
                                        TimeLeftLabel(duration)
                                    } else if (durationSeconds > 0) {
                                        RayoText(
                                            text = durationSeconds.seconds.toShortSpacedString(),
                                            style = AppTheme.typography.label.standard,
                                            color = AppTheme.colors.neutral650to350,
                                        )
                                    }
                                }
                            }
                        }

                        // The button is hidden in selection mode so that taps in that area reach
                        // the row's onSelect rather than starting playback.
                        if (!isSelectionMode) {
                            // The button's selected state follows isPlaying, and it receives
                            // separate callbacks for play and stop. The caller decides what each
                            // one does.
                            PlayStopButton(
                                selected = isPlaying,
                                modifier = Modifier.size(AppTheme.dimens.spacing24),
                                enabled = true,
                                playAction = onPlayClick,
                                stopAction = onPauseClick,
                            )
                        }
                    }
                }
            }
        }
    }
}
/**
 * Library list row for a show or podcast.
 */
@Composable
fun ShowLibraryListItem(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    isSelectionMode: Boolean,
    checked: Boolean,
    title: String,
    imageUrl: String?,
    showImageUrl: String?,
    isHighlighted: Boolean,
    onCardClick: () -> Unit,
    onSelect: () -> Unit,
) {
    // This uses the same frame and click routing as EpisodeLibraryListItem. Changes to the size,
    // padding or selection behaviour should be made in both rows to keep them aligned in one list.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.dimens.listItemHeight)
            .background(backgroundColor)
            .safeClickable(
                onClick = if (isSelectionMode) onSelect else onCardClick
            )
            .padding(horizontal = AppTheme.dimens.spacing24.orTabletHorizontalSpacing()),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing8),
        verticalAlignment = Alignment.Top
    ) {
        // This is the same 100 ms horizontal expand/shrink checkbox slot as the episode row.
        AnimatedVisibility(
            visible = isSelectionMode,
            enter = expandHorizontally(animationSpec = tween(100)),
            exit = shrinkHorizontally(animationSpec = tween(100)),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = AppTheme.dimens.spacing4)
        ) {
            // The checkbox and the row both call onSelect, as in the episode row.
            animatedCheckboxContent(checked = checked, onClick = onSelect)(this)
        }

        // This is a square thumbnail sized to the row height and clipped to the large shape.
        RayoImage(
            url = imageUrl,
            modifier = Modifier
                .size(AppTheme.dimens.listItemHeight)
                .clip(AppTheme.shapes.large)
        )

        // The weighted column fills the space between the thumbnail and the chevron. SpaceBetween
        // keeps the title at the top and the type row at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Long titles are cut to two lines with an ellipsis so they fit the fixed row height.
            RayoText(
                text = title,
                style = AppTheme.typography.body.short,
                color = AppTheme.colors.neutral1000to0,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Row {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing4)
                ) {
                    // A small round avatar is shown only when showImageUrl is present. Unlike the
                    // episode row, this one has no narrow-screen rule.
                    if (showImageUrl != null) {
                        RayoImage(
                            url = showImageUrl,
                            modifier = Modifier
                                .size(AppTheme.dimens.smallImageSize)
                                .clip(CircleShape)
                        )
                    }

                    // The label depends only on showImageUrl. Null gives the podcast string and
                    // any value gives the show string, so the avatar and the "show" label always
                    // appear together.
                    RayoText(
                        text = if (showImageUrl == null) {
                            stringResource(R.string.podcast)
                        } else {
                            stringResource(R.string.show)
                        },
                        modifier = Modifier
                            .background(
                                color = AppTheme.colors.neutral50to850,
                                shape = AppTheme.shapes.medium
                            )
                            .padding(
                                horizontal = AppTheme.dimens.spacing4,
                                vertical = AppTheme.dimens.spacing3
                            ),
                        style = AppTheme.typography.label.standard,
                        color = AppTheme.colors.neutral1000to0
                    )
                }
            }
        }

        // The chevron is hidden in selection mode, where a tap selects the item instead of opening
        // it. It has a null contentDescription, so accessibility services skip it.
        if (!isSelectionMode) {
            Icon(
                painter = painterResource(AppTheme.icons.chevronRight),
                contentDescription = null,
                modifier = Modifier
                    .size(AppTheme.dimens.spacing24)
                    .align(Alignment.CenterVertically),
                tint = AppTheme.colors.neutral1000to0
            )
        }
    }
}

/**
 * Shows a warning-coloured chip holding the time left, formatted by toLargestTimeLeft. On very
 * narrow screens it asks for the narrow form. The episode row uses it in both playback branches.
 */
@Composable
@JvmName("TimeLeftLabel")
fun TimeLeftLabel(time: Duration) {
    // The narrow flag is read from LocalConfiguration during composition, so a configuration
    // change that alters the screen width can change the text.
    RayoText(
        text = time.toLargestTimeLeft(narrow = LocalConfiguration.current.isVeryNarrowScreen),
        modifier = Modifier
            .background(
                color = AppTheme.colors.warning,
                shape = AppTheme.shapes.medium
            )
            .padding(horizontal = AppTheme.dimens.spacing4, vertical = AppTheme.dimens.spacing3),
        style = AppTheme.typography.label.standard,
        color = AppTheme.colors.neutral1000to0
    )
}
