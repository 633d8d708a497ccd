package com.cyrolio.design.component

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.cyrolio.design.util.UiState
import app.ui.foryou.EpisodeItem

/**
 * Builds the page content for a horizontal pager. An index past the end of items gives null from
 * getOrNull, so it falls through to the placeholder card, just like any state that is not Data.
 */
internal fun HorizontalPagerContent(
    items: List<UiState<EpisodeItem.PlayableEpisode>>,
    enabled: Boolean,
    onItemClick: (id: Any?) -> Unit,
    onItemAction: (id: Any?, button: Any) -> Unit,
): @Composable PagerScope.(index: Int) -> Unit = { index ->
    when (val uiState = items.getOrNull(index)) {
        is UiState.Data -> when (val item = uiState.value) {
            is EpisodeItem.PlayableEpisode.SubscriptionEpisode -> {
                // A null progress is treated as position 0. Long-press passes the item together
                // with its playing flag, and Data cards are never marked free.
                ContinueListeningCard(
                    title = item.episodeTitle,
                    imageUrl = item.image,
                    iconUrl = item.stationIcon,
                    internalTimeLeft = item.timeLeft,
                    isFree = false,
                    isPlaying = item.playing,
                    isPremium = item.premium,
                    totalDurationInSeconds = item.duration,
                    episodePositionInSeconds = item.progress?.toLong() ?: 0L,
                    onTogglePlay = { item.onTogglePlay() },
                    onToggleLibrary = { item.onToggleLibrary() },
                    onClick = { onItemClick(item) },
                    onLongClick = { onItemAction(item, item.playing) },
                    enabled = enabled,
                )
            }

            is EpisodeItem.PlayableEpisode.PodcastEpisode -> {
                ContinueListeningCard(
                    title = item.episodeTitle,
                    imageUrl = item.image,
                    iconUrl = item.stationIcon,
                    internalTimeLeft = item.timeLeft,
                    isFree = false,
                    isPlaying = item.playing,
                    isPremium = item.premium,
                    totalDurationInSeconds = item.duration,
                    episodePositionInSeconds = item.progress?.toLong() ?: 0L,
                    onTogglePlay = { item.onTogglePlay() },
                    onToggleLibrary = { item.onToggleLibrary() },
                    onClick = { onItemClick(item) },
                    onLongClick = { onItemAction(item, item.playing) },
                    enabled = enabled,
                )
            }

            else -> Unit
        }

        // No data yet: show a placeholder card
        else -> ContinueListeningCard(
            title = null,
            imageUrl = null,
            iconUrl = null,
            internalTimeLeft = null,
            isFree = true,
            isPlaying = false,
            isPremium = false,
            totalDurationInSeconds = 0L,
            episodePositionInSeconds = 0L,
            onTogglePlay = {},
            onToggleLibrary = {},
            onClick = {},
            onLongClick = {},
        )
    }
}
