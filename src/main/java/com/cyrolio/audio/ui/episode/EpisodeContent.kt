/*
 * Lays out the episode detail screen as one vertically scrolling column, driven entirely by the
 * caller's flags and callbacks. The top block shows the header and schedule info, followed by
 * either a play button or an expired-episode callout. The lower block shows the description, an
 * optional track list and a button that opens the show's episode page. Loading flags swap real
 * content for placeholders, and the episode's runtime type (on-air, on-demand or absent) picks the
 * play mode and some spacing. Both the description and the see-more button navigate through the
 * single openDeepLineEpisode callback.
 */
package com.cyrolio.audio.ui.episode

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.CalloutCard
import com.cyrolio.design.component.LoadingItem
import com.cyrolio.design.component.OutlinedButton
import com.cyrolio.design.component.SecondaryGradient
import com.cyrolio.design.component.TrackList
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.episode.PlayState
import com.cyrolio.design.util.getDataOrNull

import app.episode.Episode
import app.episode.EpisodeDescription
import app.episode.EpisodeHeader
import app.episode.EpisodePlayButton
import app.episode.EpisodeScheduleInfo
import app.episode.OnAirEpisode
import app.episode.OnDemandEpisode
import app.episode.QueryScope
import app.resource.StringIds
import app.theme.AppTheme
import adaptive.orWideScreen

@Composable
fun EpisodeContent(
    state: ScrollState,
    isLoading: Boolean,
    horizontalPadding: Dp,
    episode: Episode?,
    isScheduled: Boolean,
    placeholderColour: Color,
    onPlayClick: () -> Unit,
    onExpiredAction: () -> Unit,
    playingState: MutableState<Boolean>,
    isDescriptionExpanded: Boolean,
    openDeepLineEpisode: (String?) -> Unit,
    isDescriptionLoading: Boolean,
    onSeeMoreClick: () -> Unit,
    showTracks: Boolean,
    isTrackListExpanded: Boolean,
    loadingColour: Color,
    isMobile: Boolean,
    topPadding: Dp,
) {
    // The mini player's inset is read from the composition local of the hosting screen and applied
    // as padding to the scrolling Box below.
    val miniPlayer = LocalMiniPlayerPadding.current

    // Padding comes after verticalScroll, so the mini-player inset sits inside the scrolled
    // content and moves with it, letting the last items scroll clear of the player.
    Box(
        modifier = Modifier
            .background(AppTheme.colors.neutral0to1000)
            .fillMaxSize()
            .verticalScroll(state)
            .padding(miniPlayer)
    ) {
        // The gradient is the Box's first child, so it is drawn behind the column; it is left out
        // while loading.
        if (!isLoading) {
            SecondaryGradient()
        }

        Column {
            // The top gap is the caller's topPadding plus the theme's spacing8, so the caller only
            // passes the extra offset above the header.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding)
                    .padding(top = topPadding + AppTheme.spacing.spacing8),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val spacing24 = AppTheme.spacing.spacing24

                EpisodeHeader(
                    modifier = Modifier.fillMaxWidth(),
                    showOnAir = isLoading,
                    episode = episode
                )
                Spacer(modifier = Modifier.height(spacing24))
                EpisodeScheduleInfo(episode, isScheduled, placeholderColour)
                Spacer(modifier = Modifier.height(spacing24))
                // When playingState.value is true the play controls are shown; when false they are
                // replaced by the expired callout, whose action button calls onExpiredAction.
                if (playingState.value) {
                    // The play mode follows the episode type: on-demand gets PLAY_PAUSE and on-air
                    // gets PLAY_STOP; with no episode, state is null and isPlaying is false.
                    EpisodePlayButton(
                        isLoading = isLoading,
                        isPlaying = episode?.isPlaying == true,
                        state = when (episode) {
                            is OnDemandEpisode -> PlayState.PLAY_PAUSE
                            is OnAirEpisode -> PlayState.PLAY_STOP
                            null -> null
                        },
                        onPlayButtonClick = onPlayClick,
                    )
                } else {
                    CalloutCard(
                        title = stringResource(StringIds.live_episode_expired_callout_title),
                        info = stringResource(StringIds.live_episode_expired_callout_body),
                        actionButtonText = stringResource(StringIds.live_episode_expired_callout_action),
                        actionButtonOnClick = onExpiredAction
                    )
                }
            }

            val spacing40 = AppTheme.spacing.spacing40

            Spacer(modifier = Modifier.height(spacing40))

            // Unlike the top column this one has no centre alignment, so the description, tracks
            // and button are start-aligned within the horizontal padding.
            Column(
                modifier = Modifier.padding(horizontal = horizontalPadding)
            ) {

                // The description receives the same openDeepLineEpisode callback as the see-more
                // button, passed as navigateToShowPage.
                EpisodeDescription(
                    episode = episode,
                    isDescriptionExpanded = isDescriptionExpanded,
                    isLoading = isLoading,
                    navigateToShowPage = openDeepLineEpisode,
                    isDescriptionLoading = isDescriptionLoading,
                    toggleDescriptionExpanded = onSeeMoreClick
                )

                // The track list is skipped when its loaded data is an empty list.
                when {
                    // Traced cases: with showTracks true and non-null tracks, a three-item list
                    // makes takeIf return null, so the list is shown. An empty list makes takeIf
                    // return the list, so the list is skipped. Data that is null or not a List
                    // also yields null, so the list is shown. If showTracks is false or tracks is
                    // null, nothing is drawn.
                    showTracks && ((episode?.tracks?.getDataOrNull() as? List<*>)?.takeIf { it.isEmpty() } == null && episode?.tracks != null) -> {
                        Spacer(modifier = Modifier.height(spacing40))

                        RayoText(
                            text = stringResource(StringIds.tracklist),
                            color = AppTheme.colors.neutral1000to0,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            textStyle = AppTheme.typography.primary.titleStyle
                        )

                        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing24))
                        TrackList(
                            tracksData = episode.tracks,
                            modifier = Modifier.fillMaxWidth(),
                            areTracksExpanded = isTrackListExpanded,
                        )
                    }
                }

                // On-air episodes get spacing32 before the button area; on-demand and missing
                // episodes get spacing40.
                Spacer(
                    modifier = Modifier.height(
                        when (episode) {
                            is OnAirEpisode -> AppTheme.spacing.spacing32
                            is OnDemandEpisode -> spacing40
                            null -> spacing40
                        }
                    )
                )

                // While loading, a 48.dp placeholder in the placeholder and loading colours takes
                // the place of the see-more button.
                if (isLoading) {
                    LoadingItem(
                        color = placeholderColour,
                        backgroundColor = loadingColour,
                        height = 48.dp,
                        shape = AppTheme.shapes.loadingShape
                    )
                } else {
                    // A missing episode counts as show id 0, so the button appears only for a
                    // positive show id.
                    val showId = episode?.showId ?: 0
                    if (showId > 0) {
                        OutlinedButton(
                            modifier = Modifier
                                .testTag("see_more_episodes_button")
                                .fillMaxWidth(),
                            text = stringResource(StringIds.see_more_episodes),
                            onClick = {
                                if (episode != null) {
                                    // The URL is built by QueryScope.Show from the episode's show
                                    // id and sent through the same navigation callback the
                                    // description uses.
                                    openDeepLineEpisode(QueryScope.Show(episode.showId).url)
                                }
                            },
                        )
                    }
                }

                // The bottom gap uses spacing40, with 48.dp on mobile or 100.dp otherwise passed
                // to orWideScreen as the alternative value.
                Spacer(
                    modifier = Modifier.height(
                        spacing40.orWideScreen(
                            if (isMobile) 48.dp else 100.dp
                        )
                    )
                )
            }

        }
    }
}
