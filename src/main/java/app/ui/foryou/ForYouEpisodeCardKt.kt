/*
 * Renders one "for you" feed card for a PlayableEpisode as a Compose layout. ForYouEpisodeCard may
 * place a BecauseYouLike header above the card, then hands off to EpisodeCardContent.
 * EpisodeCardContent stacks three sections: artwork with a tag and station icon, then schedule and
 * title text, then a bottom row. The bottom row's content depends on the episode subtype and ends
 * with a play/stop button. Card taps go to the caller's onClickCard, while play and stop call the
 * lambdas stored on the episode itself, so the card holds no playback state beyond the on-air
 * track it animates.
 */
package app.ui.foryou

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.snap
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.resource.StringIds
import app.theme.AppTheme
import app.theme.RayoTheme
import app.ui.foryou.EpisodeItem.PlayableEpisode

import com.cyrolio.design.component.BecauseYouLike
import com.cyrolio.design.component.EpisodeTag
import com.cyrolio.design.component.NowPlayingOnAirBox
import com.cyrolio.design.component.PlayStopButton
import com.cyrolio.design.component.RayoImage
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.modifier.safeClickable

import kotlin.time.Duration.Companion.seconds

import adaptive.toShortSpacedString

/**
 * Places an optional header above the card, with the two spaced by spacing12; the header appears
 * only for on-demand episodes that carry a tag name.
 */
@Composable
fun ForYouEpisodeCard(
    data: PlayableEpisode,
    modifier: Modifier = Modifier,
    onClickCard: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing12),
    ) {
        // The safe cast yields null both for non-on-demand episodes and for on-demand ones without
        // a tag name, so one null check covers both cases.
        val onDemandTagName = (data as? PlayableEpisode.OnDemandEpisode)?.tagName
        if (onDemandTagName != null) {
            // The hard cast below cannot fail, because a non-null onDemandTagName is only possible
            // when data is an OnDemandEpisode.
            BecauseYouLike(
                tagName = onDemandTagName,
                coverImage = (data as PlayableEpisode.OnDemandEpisode).tagImage,
            )
        }
        // The caller's modifier goes to the card box, not the outer column, so the header stays
        // outside any size or padding the caller applies.
        EpisodeCardContent(data, modifier, onClickCard)
    }
}

/**
 * Draws the clickable card body; the subtype of episode picks the test tag, the header tag style
 * and the bottom-row content.
 */
@Composable
fun EpisodeCardContent(
    episode: PlayableEpisode,
    modifier: Modifier,
    onClickCard: () -> Unit,
) {
    val isOnAir = episode is PlayableEpisode.OnAirEpisode
    val isOnDemand = episode is PlayableEpisode.OnDemandEpisode
    Box(
        modifier = modifier
            .testTag(
                tag = when (episode) {
                    is PlayableEpisode.OnAirEpisode -> "for_you_on_air_episode_card"
                    is PlayableEpisode.OnDemandEpisode -> "for_you_on_demand_episode_card"
                    is PlayableEpisode.PodcastEpisode -> "for_you_podcast_episode_card"
                },
            )
            .fillMaxWidth()
            .clip(AppTheme.shapes.extraSmall)
            .background(AppTheme.colors.neutral50to850)
            .safeClickable(onClick = onClickCard)
    ) {
        Column(
            modifier = Modifier
                .padding(AppTheme.spacing.spacing24)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The 80-unit artwork is scaled to fill its width and clipped to the medium shape;
                // any overflow in height is cut off by the clip.
                RayoImage(
                    episode.episodeImage,
                    Modifier
                        .size(AppTheme.spacing.spacing80)
                        .clip(AppTheme.shapes.medium),
                    contentScale = ContentScale.FillWidth,
                )

                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Only on-air episodes get the icon and aqua background; on-demand and podcast
                    // episodes share the plain episode tag.
                    if (isOnAir) {
                        EpisodeTag(
                            iconRes = AppTheme.icons.onAir,
                            text = StringIds.on_air_tag,
                            backgroundColor = AppTheme.colors.aqua,
                            textColor = AppTheme.colors.neutral1000to1000,
                        )
                    } else {
                        EpisodeTag(
                            iconRes = null,
                            text = StringIds.episode_tag,
                            backgroundColor = AppTheme.colors.neutral0to0,
                            textColor = AppTheme.colors.neutral1000to1000,
                        )
                    }

                    Spacer(Modifier.width(AppTheme.spacing.spacing8))

                    // The Box stacks the now-playing indicator centred on top of the round station
                    // icon instead of beside it.
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.Center
                    ) {
                        RayoImage(
                            url = episode.stationIcon,
                            modifier = Modifier
                                .size(AppTheme.spacing.spacing32)
                                .clip(CircleShape),
                        )
                        if (episode.isPlaying) {
                            NowPlayingOnAirBox(
                                Modifier
                                    .size(AppTheme.spacing.spacing24),
                                Modifier.fillMaxSize(),
                                true,
                            )
                        }
                    }
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {
                RayoText(
                    text = if (episode is PlayableEpisode.OnDemandEpisode) {
                        // For on-demand episodes, duration is read as seconds and appended with no
                        // separator, so episodeScheduleInfo must end with its own spacing or
                        // divider text.
                        episode.episodeScheduleInfo +
                            episode.duration.seconds.toShortSpacedString()
                    } else episode.episodeScheduleInfo,
                    textStyle = AppTheme.typography.label.m,
                    color = AppTheme.colors.neutral650to350
                )
                Spacer(Modifier.height(AppTheme.spacing.spacing8))
                // Setting minLines and maxLines both to 2 fixes the title height at two lines, so
                // cards with short titles keep the same layout; a null title shows as empty.
                RayoText(
                    text = episode.episodeTitle.orEmpty(),
                    maxLines = 2,
                    minLines = 2,
                    isPremium = episode.isPremium,
                    textStyle = AppTheme.typography.heading.m,
                    color = AppTheme.colors.neutral1000to0,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The weight makes the left-hand content take all width not used by the spacer and
                // button, keeping the button at the row's end.
                val alwaysEnd = Modifier.weight(1f)
                when (episode) {
                    is PlayableEpisode.OnAirEpisode -> {
                        // Track shown by the animation, kept in sync with the latest episode data
                        val displayedTrack = remember { mutableStateOf(episode.track) }
                        // SideEffect runs after every successful composition, so a new track is
                        // written to the state one pass later. That write changes targetState and
                        // starts the animation. remember has no key, so the state survives when a
                        // different episode is shown at this position.
                        SideEffect { displayedTrack.value = episode.track }
                        // The new text slides in from above (offset -height) while the old one
                        // slides out downward, both fading. The size change snaps instantly, and
                        // clip = false keeps sliding text from being cut at the container edge.
                        AnimatedContent(
                            targetState = displayedTrack.value,
                            modifier = alwaysEnd,
                            transitionSpec = {
                                (slideInVertically { -it } + fadeIn() togetherWith
                                    slideOutVertically { it } + fadeOut())
                                    .using(
                                        SizeTransform(
                                            clip = false,
                                            sizeAnimationSpec = { _, _ -> snap() }
                                        )
                                    )
                            },
                            label = "",
                            content = { track ->
                                RayoText(
                                    text = listOfNotNull(
                                        track?.trackTitle,
                                        track?.trackArtist
                                    ).joinToString(" "),
                                    color = AppTheme.colors.neutral650to350,
                                    textStyle = AppTheme.typography.body.l,
                                )
                            }
                        )
                    }
                    is PlayableEpisode.OnDemandEpisode -> {
                        // A non-null progress switches to the progress track at a fixed 46 height.
                        // Progress and duration are passed as elapsed and total seconds.
                        val onDemandProgress = episode.progress
                        if (onDemandProgress != null) {
                            ForYouOnDemandEpisodeTrack(
                                elapsedSec = onDemandProgress,
                                totalSec = episode.duration,
                                modifier = alwaysEnd.height(46.dp)
                            )
                        } else {
                            // Without progress, the description fills the same slot with a fixed
                            // two-line height; a null description shows as empty.
                            RayoText(
                                text = episode.episodeDescription.orEmpty(),
                                maxLines = 2,
                                minLines = 2,
                                color = AppTheme.colors.neutral650to350,
                                overflow = TextOverflow.Ellipsis,
                                textStyle = AppTheme.typography.body.m,
                                modifier = alwaysEnd,
                            )
                        }
                    }
                    is PlayableEpisode.PodcastEpisode -> {
                        // Same layout as the on-demand branch, reading progress, duration and
                        // description from the podcast subtype.
                        val onDemandProgress = episode.progress
                        if (onDemandProgress != null) {
                            ForYouOnDemandEpisodeTrack(
                                elapsedSec = onDemandProgress,
                                totalSec = episode.duration,
                                modifier = alwaysEnd.height(46.dp)
                            )
                        } else {
                            RayoText(
                                text = episode.episodeDescription.orEmpty(),
                                maxLines = 2,
                                minLines = 2,
                                color = AppTheme.colors.neutral650to350,
                                overflow = TextOverflow.Ellipsis,
                                textStyle = AppTheme.typography.body.m,
                                modifier = alwaysEnd,
                            )
                        }
                    }
                }
                Spacer(Modifier.width(AppTheme.spacing.spacing8))
                // The button occupies a 48-unit box but is drawn at CardSpacing size. selected
                // mirrors isPlaying, and both actions simply invoke the episode's own lambdas.
                PlayStopButton(
                    enabled = true,
                    modifier = Modifier.size(
                        48.dp
                    ),
                    selected = episode.isPlaying,
                    size = CardSpacing,
                    playAction = { episode.playAction() },
                    stopAction = { episode.stopAction() }
                )
            }
        }
    }
}

/**
 * Shows an on-air card inside RayoTheme with a sample now-playing track; the trailing empty lambda
 * is the card click handler.
 */
@Composable
fun PreviewForYouEpisodeCardOnAir() {
    RayoTheme {
        ForYouEpisodeCard(PlayableEpisode.OnAirEpisode(1, null, null, "Sam & Robin", "01:00 - 10:00", null, false, false, "station", {}, {}, 1, NowPlayingTrack(null, "Song", "Artist"))) {}
    }
}

/**
 * Shows an on-demand card whose schedule text ends with a divider, because the card appends the
 * duration directly after it.
 */
@Composable
fun PreviewForYouEpisodeCardOnDemand() {
    RayoTheme {
        ForYouEpisodeCard(PlayableEpisode.OnDemandEpisode(0, null, null, "The biggest hits", "Released on 12th May 2024  |  ", null, false, true, "listenagain", {}, {}, 3600L, 600L, "Pop", null, null)) {}
    }
}

/**
 * Passed as the size argument of PlayStopButton, smaller than the 48-unit box the button is laid
 * out in.
 */
val CardSpacing: Dp = 26.dp
