/*
 * Turns library repository data and player state into flows for the library screen. A loading flag
 * starts true and is cleared once the init block's fetch of all subscriptions returns. Recently
 * updated shows become carousel items that carry their time since update. Soon-expiring episodes
 * are combined with the player's playback info, so the item loaded in the player can show live
 * progress while every other item shows its stored listening progress. Each episode item carries
 * play and stop lambdas that call back into the same player controller.
 */
package com.cyrolio.audio.ui.mylibrary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.data.repository.MyLibraryRepo
import com.cyrolio.design.component.ShowCarouselViewData
import com.cyrolio.design.util.wrapInUiState
import com.cyrolio.domain.EpisodeListItem
import app.util2.DateFormatter
import app.ui.foryou.EpisodeItem
import app.podcast2.FeatureFlagRepository
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MyLibraryViewModel(
    playerController: PlayerController,
    featureFlagRepo: FeatureFlagRepository,
    private val myLibraryRepo: MyLibraryRepo,
) : ViewModel() {

    val isPodcastEnabled = featureFlagRepo.isPodcastEnabled()
    val totalSubscriptionCount = myLibraryRepo.subscriptionCount
    private val _isLoading = MutableStateFlow(true)

    /**
     * Known subscriptions hide the loading state: while loading with a count of 3 the result is
     * false, so the screen reads as loading only while no subscriptions are counted yet.
     */
    val isLoading = _isLoading.combine(totalSubscriptionCount) { isLoading, count ->
        isLoading && count == 0
    }

    /**
     * A null list from the repository becomes an empty carousel rather than being skipped.
     */
    val recentlyUpdatedShows = myLibraryRepo.recentlyUpdatedShows.map {
        it.orEmpty().map {
            ShowCarouselViewData(
                entityId = it.entityId,
                title = it.title,
                image = it.image,
                stationImage = it.stationImage,
                timeSinceUpdate = it.updatedAt?.let { updatedAt ->
                    with(DateFormatter) { Instant.now().minus(updatedAt) }.toDuration(DurationUnit.SECONDS)
                },
                isPremium = it.isPremium,
                showType = it.entityType,
            )
        }
    }

    /**
     * combine waits for both flows, so onStart emits null first and items can appear before the
     * player has emitted any playback info.
     */
    val soonExpiringEpisodes = myLibraryRepo.soonExpiringEpisodes.combine(
        playerController.playbackInfoFlow
            .onStart<PlayerController.PlaybackInfo?> { emit(null) }
    ) { subscriptionsWithProgress, playbackInfo ->
        subscriptionsWithProgress.orEmpty().map { subWithProgress ->
            val subscription = subWithProgress
            val id = subscription.entityId
            val isPlayingThisItem = playbackInfo?.playable?.id == id

            // Unlike the item's isPlaying field below, this needs PLAYING exactly, so a buffering
            // item falls back to stored progress.
            val isPlaying = playbackInfo != null && playbackInfo.playable.id == id &&
                playbackInfo.state == PlayerController.PlaybackState.PLAYING

            // Live playback values only apply to the item that is currently loaded in the player
            val currentDuration = playbackInfo?.playable?.takeIf { isPlayingThisItem }?.duration
                ?: subscription.duration ?: 0L
            // This is read from the player whichever item is loaded, but it is used only in the
            // branch where this item is the one playing.
            val currentProgress = playbackInfo?.progress ?: 0L

            // Live values win only when this item is playing with a positive duration, for example
            // progress 30000 of 600000; otherwise stored progress is used, with 0 when none is
            // stored and currentDuration when the stored duration is missing.
            val (progress, duration) = if (isPlayingThisItem && isPlaying && currentDuration > 0) {
                currentProgress to currentDuration
            } else {
                val prog = playerController.listeningProgressManager.storage.getListeningProgress(id)
                (prog?.progress ?: 0L) to (prog?.duration ?: currentDuration)
            }

            EpisodeItem.PlayableEpisode.OnDemandEpisode(
                playableId = id,
                episodeImage = subscription.image,
                stationIcon = subscription.stationImage,
                episodeTitle = subscription.title,
                episodeScheduleInfo = "",
                episodeDescription = null,
                isPlaying = playbackInfo?.state?.isPlayingOrBuffering == true && isPlayingThisItem,
                isPremium = subscription.isPremium,
                entityType = subscription.entityType,
                playAction = { playerController.requestPlayback(id, EpisodeListItem, RayoMediaType.ON_DEMAND) },
                stopAction = {
                    viewModelScope.launch {
                        // Launching in viewModelScope lets the stop lambda return at once and ties
                        // the call to the ViewModel's lifetime.
                        playerController.stopOrPause(EpisodeListItem)
                    }
                },
                duration = duration,
                progress = progress,
                tagName = null,
                tagImage = null,
                timeLeft = subscription.expiresAt?.let {
                    with(DateFormatter) { it.minus(Instant.now()) }.toDuration(DurationUnit.SECONDS)
                },
            ).wrapInUiState()
        }
    }

    /**
     * The fetch runs once per ViewModel instance, and the loading flag is cleared only after it
     * returns.
     */
    init {
        viewModelScope.launch {
            myLibraryRepo.fetchAllSubscriptions()
            _isLoading.value = false
        }
    }
}
