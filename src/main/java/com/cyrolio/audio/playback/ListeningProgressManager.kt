package com.cyrolio.audio.playback

import com.cyrolio.data.repository.ListeningProgressStorage
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.model.ListeningProgressType
import com.cyrolio.domain.player.Playable
import java.time.Instant
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

/**
 * Responsible for saving the current listening progress (onDemand or podcast episodes),
 * throughout the whole application. And for clearing out this local progress storage whenever needed.
 *
 * @property storage public interface for persistence access to saved listening progress entities.
 */
class ListeningProgressManager(
    val storage: ListeningProgressStorage,
    dispatchers: CoroutineDispatchers,
) {
    /**
     * Set in onNewPlayableRequested and cleared in onPlayableChanged; shared across threads, hence
     * atomic.
     */
    private val hasPendingRequest = AtomicBoolean(false)
    /**
     * SupervisorJob keeps one failed save from cancelling the other launched saves.
     */
    private val scope = CoroutineScope(dispatchers.default + SupervisorJob())
    /**
     * Must be set by startObserving before onNewPlayableRequested runs, or that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playerController: PlayerController

    /**
     * Starts observing the given player controller, saving the playback progress on each tick
     * of [saveProgressTicker].
     *
     * @param playerController the player controller
     * @param saveProgressTicker Time based ticker for progress persistence.
     */
    fun startObserving(
        playerController: PlayerController,
        saveProgressTicker: Flow<Long> = playerController.progressFlow.sample(10_000L),
    ) {
        // The controller is stored before observing starts.
        this@ListeningProgressManager.playerController = playerController

        // observe the ticker and persist progress
        scope.launch {
            // With the default ticker, sample(10_000L) emits at most once per 10 s window, so
            // progress is written about every 10 s, not on every progress update.
            observeAndSavePlaybackProgress(saveProgressTicker)
        }
    }

    /**
     * Persists the playback progress of on-demand and podcast episodes; other playables are ignored.
     */
    fun savePlaybackProgress(playable: Playable, progress: Long) {
        // Only on-demand and podcast episodes have a progress type. Any other playable returns
        // here without saving.
        val progressType = when (playable) {
            is Playable.OnDemand -> ListeningProgressType.ONDEMAND_EPISODE
            is Playable.PodcastEpisode -> ListeningProgressType.PODCAST_EPISODE
            else -> return
        }

        // The save runs asynchronously, so this function returns before the progress is persisted.
        scope.launch {
            savePlaybackProgressTask(playable, progress, progressType)
        }
    }

    /**
     * Sets the new pending playback request and saves the progress of the currently playing item,
     * if it has any progress and a duration.
     */
    fun onNewPlayableRequested() {
        // The flag is set before the null check, so it is set even when nothing is playing.
        hasPendingRequest.set(true)

        val playable = playerController.currentPlaying ?: return
        val progress = playerController.currentProgress
        when {
            // Zero progress or a duration of 0 skips the save. An item that has not started, or
            // has no known length, is not recorded.
            progress > 0L && playable.duration > 0L -> savePlaybackProgress(
                playable,
                progress,
            )
        }
    }

    /**
     * Resets the pending playback request.
     */
    fun onPlayableChanged() {
        hasPendingRequest.set(false)
    }

    /**
     * Returns a flow of the visible persisted listening progress.
     */
    fun getVisibleListeningProgressFlow() = storage.getVisibleListeningProgressFlow()

    /**
     * Returns the most recently listened persisted listening progress.
     */
    suspend fun getLatestListened() = storage.getLatestListened()

    /**
     * Returns the persisted listening progress of the given entity.
     */
    suspend fun getListeningProgress(entityId: Int) = storage.getListeningProgress(entityId)

    /**
     * Delete expired entries from storage.
     */
    suspend fun deleteExpiredProgress() {
        storage.deleteExpiredProgress()
    }

    /**
     * Hides the listening progress of the given entity.
     */
    suspend fun hideProgress(entityId: Int) {
        storage.setProgressVisibility(entityId, true)
    }

    /**
     * Sets the expiry date of an entity, specifying when it should no longer be considered in the listening progress.
     */
    suspend fun setProgressExpiry(entityId: Int, expiryDate: Instant) {
        storage.setProgressExpiry(entityId, expiryDate)
    }

    /**
     * Saves the current playable's progress on each tick, except while a new playable is being
     * requested (the current item is then about to change).
     */
    private suspend fun observeAndSavePlaybackProgress(saveProgressTicker: Flow<Long>) {
        saveProgressTicker.collect { progress ->
            val playable = playerController.currentPlaying ?: return@collect
            if (!hasPendingRequest.get()) savePlaybackProgress(playable, progress)
        }
    }

    private suspend fun savePlaybackProgressTask(playable: Playable, progress: Long, type: ListeningProgressType) {
        storage.saveProgress(playable.id, playable.duration, progress, type)
    }

    companion object
}
