/*
 * Builds the content lambda for a horizontal pager, turning each page index into a
 * continue-listening card. A loaded on-demand or podcast episode becomes an active card wired to
 * its own play and stop actions and to the caller's click and action callbacks. Any other loaded
 * item type renders nothing. An index whose state is not Data, including an index past the end of
 * the list (getOrNull gives null), gets an inert placeholder with showProgress on and every
 * callback empty.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.cyrolio.design.util.UiState
import app.ui.foryou.EpisodeItem

/**
 * Both episode branches pass identical fields. A null progress becomes 0L. onHideClicked sends the
 * item together with its isPlaying value at the moment of the click, and onClick sends only the
 * item. Enabled is forwarded to real cards, but placeholders are always disabled.
 */
internal fun HorizontalPagerContent(
    items: List<UiState<EpisodeItem.PlayableEpisode>>,
    enabled: Boolean,
    onItemClick: (id: Any?) -> Unit,
    onItemAction: (id: Any?, button: Any) -> Unit,
): @Composable PagerScope.(index: Int) -> Unit = { index ->
    when (val uiState = items.getOrNull(index)) {
        is UiState.Data -> when (val item = uiState.value) {
            is EpisodeItem.PlayableEpisode.OnDemandEpisode -> ContinueListeningCard(
                title = item.episodeTitle,
                subtitle = item.episodeImage,
                imageUrl = item.stationIcon,
                progress = item.timeLeft,
                showProgress = false,
                showBadge = item.isPlaying,
                enabled = enabled,
                // The track row shows the position (episodeId) against the length (color).
                color = item.duration,
                episodeId = item.progress ?: 0L,
                onPlayClicked = item.playAction,
                onPauseClicked = item.stopAction,
                onHideClicked = { onItemAction(item, item.isPlaying) },
                onClick = { onItemClick(item) },
            )

            is EpisodeItem.PlayableEpisode.PodcastEpisode -> ContinueListeningCard(
                title = item.episodeTitle,
                subtitle = item.episodeImage,
                imageUrl = item.stationIcon,
                progress = item.timeLeft,
                showProgress = false,
                showBadge = item.isPlaying,
                enabled = enabled,
                color = item.duration,
                episodeId = item.progress ?: 0L,
                onPlayClicked = item.playAction,
                onPauseClicked = item.stopAction,
                onHideClicked = { onItemAction(item, item.isPlaying) },
                onClick = { onItemClick(item) },
            )

            else -> Unit
        }

        // No data yet: show a placeholder card
        else -> ContinueListeningCard(
            title = null,
            subtitle = null,
            imageUrl = null,
            progress = null,
            showProgress = true,
            showBadge = false,
            enabled = false,
            color = 0L,
            episodeId = 0L,
            onPlayClicked = {},
            onPauseClicked = {},
            onHideClicked = {},
            onClick = {},
        )
    }
}
