/*
 * Draws a scrolling show screen as a callable object. The constructor captures the scroll state,
 * the header and episode UiStates, sizes and callbacks, and invoke(btm) renders them. The header
 * state drives the artwork with its station logo, the title and the description. Each of these
 * shows shimmer placeholders while loading and real content once data arrives. The episode state
 * drives a pause/resume/latest button for one chosen episode and the full episode list, with ten
 * placeholder rows while loading and a centred message when the list is empty. Clicks are only
 * forwarded through onPlayPause, onDescriptionToggle and onEpisodeClick, and because every field
 * is a private val, new state only appears when a new instance is built.
 */
package com.cyrolio.audio.ui.show

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.BottomCenter
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.Top
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import adaptive.lineHeightToDp
import adaptive.orTabletHorizontalSpacing
import adaptive.orWideScreen
import app.resource.StringIds
import app.theme.AppTheme
import app.theme.smallShadow

import com.cyrolio.audio.R
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.ExpandableDescription
import com.cyrolio.design.component.LoadingCircle
import com.cyrolio.design.component.LoadingItem
import com.cyrolio.design.component.PlaybackProgress
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoImage
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.SecondaryGradient
import com.cyrolio.design.component.ShowEpisodeListItem
import com.cyrolio.design.component.ShowItemData
import com.cyrolio.design.modifier.loadingShimmer
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull

/**
 * Every input is a read-only constructor property, so the instance is a snapshot of one state. The
 * caller changes state by reacting to the callbacks and passing fresh values into a new instance.
 */
class NowPlayingState(
    private val scrollState: ScrollState,
    private val episodes: UiState<List<UiState<ShowItemData>>>,
    private val isTablet: Boolean,
    private val onPlayPause: () -> Unit,
    private val shimmerColor: Color,
    private val shimmerHighlight: Color,
    private val headerState: UiState<ShowViewData>,
    private val artworkSize: Dp,
    private val isDescriptionExpanded: Boolean,
    private val onDescriptionToggle: () -> Unit,
    private val onEpisodeClick: (item: UiState<ShowItemData>) -> Unit,
) {
    /**
     * The operator lets a caller invoke an instance directly like a composable. btm becomes the
     * header column's top padding minus 1.dp, so btm = 56.dp yields 55.dp of top padding.
     */
    @Composable
    operator fun invoke(btm: Dp) {
        // The whole screen, episode list included, sits in one verticalScroll container, so every
        // episode row is composed at once rather than lazily. The mini-player padding comes after
        // the scroll in the chain, so it is part of the scrolled content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.neutral0to1000)
                .verticalScroll(scrollState)
                .padding(LocalMiniPlayerPadding.current),
        ) {
            // The gradient is the Box's first child, so the Column declared after it is drawn on
            // top of it.
            SecondaryGradient()
            Column(
                modifier = Modifier
                    .padding(top = AppTheme.spacing.spacing24),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Clipping here keeps the station logo inside this box's bounds, since the logo is
                // pushed down past the artwork's bottom edge.
                Box(
                    modifier = Modifier
                        .clipToBounds()
                        .fillMaxWidth(),
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.spacing.spacing24.orTabletHorizontalSpacing())
                            .padding(
                                top = btm - 1.dp,
                                bottom = AppTheme.spacing.spacing24
                            )
                    ) {
                        // 48.dp is the diameter of the round station logo. Half of it (24.dp) is
                        // used as a downward offset, so the logo's centre lands on the artwork's
                        // bottom edge, in both the loading and data branches.
                        val albumSize = 48.dp
                        // Station Logo
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = AppTheme.spacing.spacing16),
                            contentAlignment = Alignment.Center
                        ) {
                            // The artwork is square at the caller-supplied artworkSize, and the
                            // loading shimmer uses the same size so the layout does not jump when
                            // data arrives.
                            val size = artworkSize
                            when (headerState) {
                                is LoadingState -> {
                                    // The placeholder mirrors the loaded layout: a square shimmer
                                    // for the artwork plus a shimmer circle at bottom centre for
                                    // the logo.
                                    Box(
                                        modifier = Modifier
                                            .size(size)
                                            .loadingShimmer(
                                                enabled = true,
                                            ),
                                    ) {
                                        LoadingItem(
                                            color = shimmerColor,
                                            shape = AppTheme.shapes.small,
                                        )
                                        LoadingCircle(
                                            modifier = Modifier
                                                .offset(y = albumSize / 2)
                                                .align(BottomCenter)
                                                .smallShadow(AppTheme.spacing.spacing24),
                                            color = shimmerColor,
                                            size = albumSize
                                        )
                                    }
                                }
                                is UiState.Data<ShowViewData> -> {
                                    Box(modifier = Modifier.size(size)) {
                                        // The main artwork takes the full square and is clipped to
                                        // the small theme shape.
                                        RayoImage(
                                            url = headerState.getDataOrNull()?.imageUrl,
                                            modifier = Modifier
                                                .size(size)
                                                .clip(AppTheme.shapes.small),
                                        )
                                        // The logo overlays the artwork at bottom centre and is
                                        // clipped to a circle. Passing placeholder = null means no
                                        // fallback graphic is drawn for the logo.
                                        RayoImage(
                                            url = headerState.getDataOrNull()?.stationLogoImageUrl,
                                            modifier = Modifier
                                                .size(albumSize)
                                                .align(BottomCenter)
                                                .offset(y = albumSize / 2)
                                                .smallShadow(AppTheme.spacing.spacing24)
                                                .clip(CircleShape),
                                            placeholder = null,
                                        )
                                    }
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing24))
                        Row(
                            modifier = Modifier
                                .padding(horizontal = AppTheme.spacing.spacing24.orTabletHorizontalSpacing())
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The title row switches on the same headerState as the artwork, so
                            // the artwork and title always show the same phase.
                            when (headerState) {
                                is LoadingState -> {
                                    // The typography is read once so both placeholder bars share
                                    // the paragraph line height, converted to dp, which makes each
                                    // bar as tall as one line of text.
                                    val typography = AppTheme.typography
                                    Column(
                                        horizontalAlignment = CenterHorizontally
                                    ) {
                                        // Title
                                        LoadingItem(
                                            color = shimmerColor,
                                            highlightColor = shimmerHighlight,
                                            width = 326.dp.orWideScreen(364.dp),
                                            height = typography.body.paragraph.lineHeightToDp()
                                        )
                                        // The gap between the bars is spacing8, with spacing12
                                        // supplied to orWideScreen as the alternative.
                                        Spacer(
                                            modifier = Modifier.height(
                                                AppTheme.spacing.spacing8.orWideScreen(
                                                    AppTheme.spacing.spacing12
                                                )
                                            )
                                        )
                                        LoadingItem(
                                            color = shimmerColor,
                                            highlightColor = shimmerHighlight,
                                            width = 219.dp.orWideScreen(264.dp),
                                            height = typography.body.paragraph.lineHeightToDp()
                                        )
                                    }
                                }

                                is UiState.Data<ShowViewData> -> {
                                    // The title is limited to three lines and falls back to an
                                    // empty string. isPremium falls back to false when no data can
                                    // be read.
                                    RayoText(
                                        text = headerState.getDataOrNull()?.title ?: "",
                                        textStyle = AppTheme.typography.header.large,
                                        color = AppTheme.colors.neutral1000to0,
                                        textAlign = TextAlign.Center,
                                        maxLines = 3,
                                        isPremium = headerState.getDataOrNull()?.isPremium ?: false
                                    )
                                }
                            }
                        }

                        // Latest Episode
                        when (episodes) {
                            is UiState.Data<List<UiState<ShowItemData>>> -> {
                                // This spacer exists only in the data branch, so a loading list
                                // gets just the placeholder's own bottom padding before the next
                                // spacer.
                                Spacer(modifier = Modifier.height(AppTheme.spacing.spacing24))
                                // Prefer the current episode, otherwise the first one
                                val latestEpisode = episodes.value.firstOrNull { episodeItem ->
                                    episodeItem.getDataOrNull()?.isCurrentEpisode == true
                                } ?: episodes.value.firstOrNull()

                                // Each branch of this when matches one kind of item the list can
                                // hold, plus null when the list is empty.
                                when (latestEpisode) {
                                    is UiState.Data<ShowItemData> -> {
                                        // The label is picked in priority order. isPlaying wins
                                        // first, giving "pause" even for an episode with partial
                                        // progress. Otherwise, InProgress progress gives "resume",
                                        // and anything else gives the latest-episode text.
                                        val text = when {
                                            latestEpisode.value.isPlaying -> stringResource(StringIds.pause)
                                            latestEpisode.value.progress is PlaybackProgress.InProgress -> stringResource(StringIds.resume)
                                            else -> stringResource(R.string.latest_episode)
                                        }
                                        // Only two icons exist. A paused in-progress episode
                                        // labelled "resume" still shows the play icon.
                                        val icon = if (latestEpisode.value.isPlaying) {
                                            AppTheme.icons.pause
                                        } else {
                                            AppTheme.icons.play
                                        }
                                        // The click does not pass the chosen episode; onPlayPause
                                        // takes no arguments, so the caller must resolve which
                                        // episode to act on. The test tag gives UI tests a fixed
                                        // handle on this button.
                                        PrimaryButton(
                                            text = text,
                                            onClick = { onPlayPause() },
                                            modifier = Modifier
                                                .testTag("episode_pause_resume_button")
                                                .align(CenterHorizontally),
                                            iconRes = icon,
                                        )
                                    }

                                    is LoadingState -> LoadingItem(
                                        color = shimmerColor,
                                        highlightColor = shimmerHighlight,
                                        modifier = Modifier.align(CenterHorizontally),
                                        height = 48.dp,
                                        width = 138.dp,
                                        shape = AppTheme.shapes.large
                                    )

                                    // With an empty episode list there is no button. The
                                    // empty-list message further down covers this case.
                                    null -> Unit
                                }
                            }

                            is LoadingState -> LoadingItem(
                                modifier = Modifier
                                    .align(CenterHorizontally)
                                    .padding(bottom = AppTheme.spacing.spacing16),
                                color = shimmerColor,
                                highlightColor = shimmerHighlight,
                                height = 35.dp,
                                width = 138.dp,
                                shape = AppTheme.shapes.large
                            )
                        }

                        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing24))

                        // Description
                        Row(
                            modifier = Modifier.padding(bottom = AppTheme.spacing.spacing16),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Top
                        ) {
                            // Unlike the artwork and title, this when uses else. Any non-loading
                            // state renders the description, which falls back to an empty string
                            // when no data can be read.
                            when (headerState) {
                                is LoadingState -> Column {
                                    // The two shimmer lines imitate description text: a full-width
                                    // line and a line at 60% of the width, each 18.dp tall.
                                    LoadingItem(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(18.dp),
                                        color = shimmerColor,
                                        highlightColor = shimmerHighlight,
                                    )
                                    Spacer(
                                        modifier = Modifier.height(
                                            AppTheme.spacing.spacing4,
                                        )
                                    )
                                    LoadingItem(
                                        modifier = Modifier
                                            .fillMaxWidth(0.6f)
                                            .height(18.dp),
                                        color = shimmerColor,
                                        highlightColor = shimmerHighlight,
                                    )
                                }

                                else -> ExpandableDescription(
                                    description = headerState.getDataOrNull()?.description ?: "",
                                    maxLines = 3,
                                    expanded = isDescriptionExpanded,
                                    toggleDescriptionExpanded = onDescriptionToggle,
                                )
                            }

                            // Inside a Row this spacer has zero width and only a height, so it
                            // keeps the description row at least 32.dp tall.
                            Spacer(modifier = Modifier.height(AppTheme.spacing.spacing32))
                        }
                    }
                }

                // The episode list sits outside the clipped header box and has its own
                // tablet-aware horizontal padding. It spaces rows 24.dp apart.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = AppTheme.spacing.spacing24.orTabletHorizontalSpacing()),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing24),
                    horizontalAlignment = Alignment.Start
                ) {
                    // A fixed count of ten placeholder rows stands in for the list while the whole
                    // episode state is loading, whatever the final list length turns out to be.
                    if (episodes is LoadingState) {
                        repeat(10) {
                            ShowEpisodeListItem(episode = LoadingState)
                        }
                    } else if (episodes is UiState.Data) {
                        // Loaded items become clickable rows that hand the exact item back through
                        // onEpisodeClick. Items still loading render as placeholders with no click
                        // handler.
                        episodes.value.forEach { episodeItem ->
                            when (episodeItem) {
                                is UiState.Data<ShowItemData> -> {
                                    ShowEpisodeListItem(
                                        episode = episodeItem,
                                        onClick = { onEpisodeClick(episodeItem) }
                                    )
                                }

                                is LoadingState -> ShowEpisodeListItem(episode = LoadingState)
                            }
                        }
                    }
                }

                // The message appears only when the episodes resolve to data that is an empty
                // list. A loading state gives no data, so the check is not true and no message
                // shows.
                if (episodes.getDataOrNull()?.isEmpty() == true) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(
                                fraction = 0.75f.orWideScreen(if (isTablet) 0.7f else 0.6f)
                            ),
                        contentAlignment = BottomCenter,
                    ) {
                        RayoText(
                            stringResource(R.string.no_episodes_available),
                            textAlign = TextAlign.Center,
                            textStyle = AppTheme.typography.header.h4,
                        )
                    }
                }

                // The trailing space is spacing40 by default. orWideScreen is given spacing40 for
                // tablets and 64.dp otherwise, leaving room below the last item.
                Spacer(
                    Modifier.height(
                        AppTheme.spacing.spacing40.orWideScreen(
                            if (isTablet) AppTheme.spacing.spacing40 else 64.dp
                        )
                    )
                )
            }
        }
    }
}
