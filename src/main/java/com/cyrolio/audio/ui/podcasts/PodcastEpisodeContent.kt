/*
 * Renders the podcast episode detail screen as one scrolling column: header, metadata, play
 * button, description, disclaimer, report section and a see-more control, with an optional
 * feedback snackbar laid over it. All data and callbacks are captured at construction, and invoke
 * takes only the top padding, so the caller builds an instance and then invokes it inside
 * composition. A null episode or podcast falls back to empty strings, zero, false or NotPlayed, so
 * the loading skeleton can draw before data arrives. isLoading hides the gradient and swaps the
 * see-more button for a shimmer placeholder.
 */
package com.cyrolio.audio.ui.podcasts

import adaptive.orWideScreen
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.cyrolio.audio.R
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.FeedbackSnackbar
import com.cyrolio.design.component.LoadingItem
import com.cyrolio.design.component.PlaybackProgress.NotPlayed
import com.cyrolio.design.component.OutlinedButton
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.ReportPodcastSection
import com.cyrolio.design.component.SecondaryGradient
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.component.episode.PlayState
import app.episode.EpisodePlayButton
import app.episode.PodcastEpisodeDescription
import app.episode.PodcastEpisodeHeader
import app.resource.StringIds
import app.theme.AppTheme

/**
 * boxScope must be the scope of the Box that encloses this content, because invoke is not a
 * BoxScope extension and the snackbar borrows that scope for its bottom alignment.
 */
class PodcastEpisodeContent(
    private val scrollState: ScrollState,
    private val snackbar: Snackbar?,
    private val isLoading: Boolean,
    private val horizontalPadding: Dp,
    private val episode: PodcastEpisodeViewData?,
    private val onPlayClick: () -> Unit,
    private val podcast: PodcastShowViewData?,
    private val onDescriptionClick: (PodcastShowViewData?) -> Unit,
    private val isDescriptionVisible: Boolean,
    private val onDescriptionMore: () -> Unit,
    private val onReportClick: () -> Unit,
    private val headerColor: Color,
    private val accentColor: Color,
    private val onSeeMoreClick: (PodcastShowViewData?) -> Unit,
    private val isTablet: Boolean,
    private val boxScope: BoxScope,
    private val isFeedbackEnabled: Boolean,
    private val onFeedbackDismiss: () -> Unit,
) {
    @Suppress("LongMethod")
    @Composable
    operator fun invoke(topPadding: Dp) {
        // Modifier order matters: the background is drawn before scrolling, so it fills the
        // viewport, while the LocalMiniPlayerPadding padding comes after verticalScroll, so it
        // sits inside the scrolled content and adds scroll room instead of shrinking the viewport.
        Box(
            modifier = Modifier
                .background(AppTheme.colors.neutral0to1000)
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(LocalMiniPlayerPadding.current),
        ) {
            // Emitted before the Column, so the gradient lies underneath the rest of the Box's
            // children.
            if (!isLoading) {
                SecondaryGradient()
            }

            Column {
                // The caller's topPadding is increased by spacing8 here; a topPadding of 56.dp
                // becomes 56.dp plus spacing8.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = horizontalPadding)
                        .padding(top = topPadding + AppTheme.dimens.spacing8),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Each fallback lets the header draw with a null episode, for example an empty
                    // title and a 0L progress.
                    PodcastEpisodeHeader(
                        modifier = Modifier.fillMaxWidth(),
                        isLoading = isLoading,
                        title = episode?.title ?: "",
                        progress = episode?.duration ?: 0L,
                        imageUrl = episode?.imageUrl ?: "",
                        isPremium = episode?.isPremium ?: false,
                        episodePlayedStatus = episode?.playedStatus ?: NotPlayed,
                    )

                    Spacer(modifier = Modifier.height(height = AppTheme.dimens.spacing24))

                    PodcastEpisodeMetaData(
                        duration = episode?.duration ?: 0L,
                        releaseDate = episode?.formattedPublishedDate,
                        isLoading = isLoading,
                    )

                    Spacer(modifier = Modifier.height(height = AppTheme.dimens.spacing24))

                    EpisodePlayButton(
                        isLoading = isLoading,
                        isPlaying = episode?.isPlaying ?: false,
                        state = PlayState.PLAY_PAUSE,
                        onPlayButtonClick = onPlayClick,
                    )
                }

                Spacer(modifier = Modifier.height(height = AppTheme.dimens.spacing40))

                Column(modifier = Modifier.padding(horizontal = horizontalPadding)) {
                    // The image click hands podcast to the callback as it is, so
                    // onDescriptionClick must handle null while the show has not loaded.
                    PodcastEpisodeDescription(
                        title = podcast?.title,
                        description = episode?.description ?: "",
                        imageUrl = episode?.imageUrl ?: "",
                        isLoading = isLoading,
                        onPodastImageClick = { onDescriptionClick(podcast) },
                        isDescriptionExpanded = isDescriptionVisible,
                        toggleDescriptionExpanded = onDescriptionMore,
                    )

                    // The disclaimer needs the show title, so it and its spacing appear only when
                    // podcast is known; the string is formatted with that title and the app name.
                    if (podcast != null) {
                        Spacer(modifier = Modifier.height(AppTheme.dimens.spacing8))
                        RayoText(
                            text = stringResource(
                                R.string.podcast_disclaimer_text,
                                podcast.title,
                                stringResource(R.string.app_name),
                            ),
                            color = AppTheme.colors.neutral650to350,
                            style = AppTheme.typography.caption.small,
                        )

                        Spacer(modifier = Modifier.height(height = AppTheme.dimens.spacing24))
                    }

                    ReportPodcastSection(
                        onReportPodcastClick = onReportClick,
                    )

                    Spacer(modifier = Modifier.height(height = AppTheme.dimens.spacing32))

                    // While loading, a shimmer block spacing48 tall, tinted with headerColor and
                    // accentColor, takes the button's place.
                    if (isLoading) {
                        LoadingItem(
                            backgroundColor = headerColor,
                            shimmerColor = accentColor,
                            height = AppTheme.dimens.spacing48,
                            shape = AppTheme.shapes.item,
                        )
                    } else {
                        // The test tag lets UI tests find this button; onSeeMoreClick may receive
                        // a null podcast.
                        OutlinedButton(
                            text = stringResource(StringIds.see_more_episodes),
                            onClick = { onSeeMoreClick(podcast) },
                            modifier = Modifier.testTag("see_more_episodes_button").fillMaxWidth(),
                        )
                    }

                    // The bottom gap passes spacing48 on tablets and spacing100 otherwise to
                    // orWideScreen, applied to spacing40.
                    Spacer(
                        modifier = Modifier.height(
                            height = AppTheme.dimens.spacing40.orWideScreen(
                                when (isTablet) {
                                    true -> AppTheme.dimens.spacing48
                                    else -> AppTheme.dimens.spacing100
                                },
                            ),
                        ),
                    )
                }
            }
        }

        // Placed in the enclosing box, outside the scrolling content
        snackbar?.also {
            // with(boxScope) gives access to align, pinning the snackbar to the bottom centre of
            // the caller's Box so it does not scroll. It is emitted only for a non-null snackbar,
            // and isFeedbackEnabled controls whether it is visible.
            FeedbackSnackbar(
                modifier = with(boxScope) { Modifier.align(Alignment.BottomCenter) },
                snackbar = it,
                visible = isFeedbackEnabled,
                onDismiss = onFeedbackDismiss,
            )
        }
    }
}
