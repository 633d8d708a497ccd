/*
 * Drives audio playback through a Media3 MediaBrowser and republishes what it does as flows: the
 * current playable, the playback state, progress in seconds, loading and error. requestPlayback
 * hands the browser a bare MediaItem whose id is "section/index" and whose extras carry the
 * serialized component name. prepareMediaItemForPlayback turns that index, type and section into a
 * playable with a decorated URL and a start position in milliseconds. setMediaBrowser must run
 * before any control call has an effect. Each play, pause and seek call first records the
 * triggering component with the event tracker.
 */
package com.cyrolio.audio.playback

import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaBrowser
import com.cyrolio.audio.auto.SectionId
import com.cyrolio.audio.playback.sleeptimer.SleepTimer
import com.cyrolio.data.Decorator
import com.cyrolio.data.EventTracker
import com.cyrolio.data.JsonConfig
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.NetworkStatusProvider
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.SignedOut
import com.cyrolio.domain.TrackedComponentName
import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.serialization.encodeToString

class PlayerController(
    private val decorator: Decorator,
    internal val director: EventTracker,
    internal val listeningProgressManager: ListeningProgressManager,
    private val sleepTimer: SleepTimer,
    private val networkChecker: NetworkStatusProvider,
    private val playableResolver: PlayableResolver,
    private val dispatchers: CoroutineDispatchers
) {

    /**
     * Null until setMediaBrowser is called, so each ?. call on it below is silently skipped before
     * then.
     */
    internal var mediaBrowser: MediaBrowser? = null

    internal val currentPlayingState = MutableStateFlow<Playable?>(null)

    val currentPlaying: Playable?
        get() = currentPlayingState.value

    /**
     * -1 means no progress is known yet; progressFlow drops negative values, so -1 is never
     * emitted downstream.
     */
    internal val progressState = MutableStateFlow(-1L)

    val currentProgress: Long
        get() = progressState.value

    internal val playbackStateHolder = MutableStateFlow(PlaybackState.NONE)

    val currentState: PlaybackState
        get() = playbackStateHolder.value

    internal val errorState = MutableStateFlow<RayoError.PlaybackError?>(null)

    /**
     * filterNotNull means clearing the playable emits nothing here, while currentPlaying reads
     * null.
     */
    val playingFlow: Flow<Playable> = currentPlayingState.filterNotNull()
    val playbackStateFlow: Flow<PlaybackState> = playbackStateHolder.asStateFlow()
    internal val loadingState = MutableStateFlow(false)
    val loadingFlow: Flow<Boolean> = loadingState.asStateFlow()
    val errorFlow: Flow<RayoError.PlaybackError?> = errorState.asStateFlow()
    val progressFlow: Flow<Long> = progressState.filter { it >= 0 }

    /**
     * combine emits only after each of the three flows has emitted once, so nothing arrives until
     * there is a playable and a progress of at least 0; after that, a change in any one of them
     * re-emits.
     */
    val playbackInfoFlow: Flow<PlaybackInfo> = combine(
        playingFlow, playbackStateFlow, progressFlow, ::PlaybackInfo
    )

    init {
        // Runs on construction, so the progress manager and the sleep timer's fade-out listener
        // are bound to this controller before any browser exists.
        listeningProgressManager.startObserving(this)
        sleepTimer.setFadeOutListener(PlaybackListenerAdapter(this))
    }

    /**
     * Only attached to a browser by setMediaBrowser and detached by release.
     */
    private val playerListener = PlayerListener(this)

    /**
     * Switches to the main dispatcher before touching the browser.
     */
    suspend fun clear() = withContext(dispatchers.main) {
        currentPlayingState.value = null
        mediaBrowser?.clearMediaItems()
        mediaBrowser?.stop()
        director.setLastInteractedComponent(SignedOut)
    }

    fun setMediaBrowser(mediaBrowser: MediaBrowser) {
        this.mediaBrowser = mediaBrowser
        mediaBrowser.addListener(playerListener)
    }

    fun release() {
        mediaBrowser?.removeListener(playerListener)
        mediaBrowser?.release()
    }

    fun onNewRequestInitiated(
        index: Int, componentName: TrackedComponentName
    ) {
        // Within this class only reportError sets loading back to false.
        loadingState.value = true

        director.onNewSessionRequested(index, componentName)
    }

    /**
     * Prepares the MediaItem for playback of the requested item.
     */
    suspend fun prepareMediaItemForPlayback(
        index: Int,
        type: RayoMediaType,
        id: SectionId?,
        isAuto: Boolean
    ): PreparedMediaItem? {

        // With no connection, it waits one second, then clears the error to null, stops loading
        // and returns null without resolving anything.
        if (!networkChecker.hasConnection) {
            delay(1000)
            reportError(null)
            return null
        }

        // 1. Resolve the core playback entity
        val playable =
            playableResolver.resolvePlayable(index, type, id) ?: run {
                // A playable that cannot be resolved is reported as a timeout.
                reportError(RayoError.PlaybackError("Time out"))
                return null
            }

        // Saves the progress of the outgoing item before the new position is read.
        listeningProgressManager.onNewPlayableRequested()

        // 2. Determine the current position of the playable
        val position = getCurrentPosition(playable)

        // 3. Perform tracking/analytics
        director.onPlaybackRequested(playable, position)

        // The premium flag alone picks the decoration; a null URL is decorated as an empty string.
        val decorated = if (!playable.isPremium) {
            decorator.decorateUrl(playable.url.orEmpty())
        } else {
            decorator.decoratePremiumUrl(playable.url.orEmpty())
        }

        // On-demand items and podcast episodes resume from stored progress, and both values are
        // null when nothing is stored. Other playables get progress 0 and their own duration.
        val (progress, duration) =
            if (playable is Playable.OnDemand || playable is Playable.PodcastEpisode) {
                val p =
                    listeningProgressManager.storage.getListeningProgress(playable.id)
                p?.progress to p?.duration
            } else {
                0L to playable.duration
            }

        // 5. Convert to Android MediaItem and calculate start position
        val mediaItem = playable
            .copy(hlsUrl = decorated)
            .toMediaItem(isAuto)


        // Stored progress 120 of duration 3600 gives a start of 120000 ms. Progress 3600 of 3600,
        // or no stored entry, gives null, so the browser starts from its default position.
        val startPosition = if (progress == null || progress == duration) {
            null
        } else {
            progress * 1000
        }
        // Re-arms the sleep timer if it had already run out.
        sleepTimer.resetTimerIfFinished()
        return PreparedMediaItem(mediaItem, startPosition)
    }

    fun updateMetaData(mediaMetadata: MediaMetadata) {
        playerListener.onMediaMetadataChanged(mediaMetadata)
    }

    enum class PlaybackState {
        NONE, PLAYING, PAUSED, BUFFERING, ERROR, ENDED;

        /**
         * Used by togglePlayback to choose between pausing and playing.
         */
        val isPlayingOrBuffering: Boolean
            get() = this == PLAYING || this == BUFFERING
    }

    fun requestPlayback(
        index: Int,
        componentName: TrackedComponentName,
        rayoMediaType: RayoMediaType,
        id: SectionId? = null
    ) {
        // The browser moves to the new item at once (its position too), so the progress of the
        // current one is saved first.
        listeningProgressManager.onNewPlayableRequested()

        val params = JsonConfig.json.encodeToString(componentName)
        val bundle = bundleOf(TRACKED_COMPONENT_NAME to params)
        // A section named N and index 3 give "N/3". A null section gives "null/3", because
        // joinToString prints null as text.
        val mediaId = listOf(id?.name, index).joinToString("/")
        val setExtras =
            MediaMetadata.Builder().setMediaType(rayoMediaType.toMediaType())
                .setExtras(
                    bundle
                ).build()

        val setMediaId = MediaItem.Builder().setMediaId(mediaId).setMediaMetadata(setExtras).build()

        mediaBrowser?.setMediaItem(setMediaId)
        mediaBrowser?.prepare()
        mediaBrowser?.play()
    }

    /**
     * Copies a non-null error into a new PlaybackError with the same message; null clears the
     * error.
     */
    private fun reportError(e: RayoError.PlaybackError?) {
        errorState.value = e?.let { RayoError.PlaybackError(it.message) }
        loadingState.value = false
    }

    internal fun getCurrentPosition(playable: Playable): Long {
        // Stations take their position from metadata progress; other playables take it from the
        // browser. Both fall back to 0 when no value is available.
        return if (playable is Playable.Station) {
            playable.metadata?.progress()?.toLong() ?: 0L
        } else {
            mediaBrowser?.contentPositionInSeconds
                ?: 0L
        }
    }

    companion object {
        const val TRACKED_COMPONENT_NAME = "TRACKED_COMPONENT_NAME"
    }

    data class PlaybackInfo(
        val playable: Playable,
        val state: PlaybackState,
        val progress: Long,
    )

// --- Playback Requests ---

    fun play(componentName: TrackedComponentName) {
        director.setLastInteractedComponent(componentName)

        /**
         * A station does not resume where it was paused; it restarts at the browser's default
         * position.
         */
        if (currentPlaying is Playable.Station) {
            mediaBrowser?.seekToDefaultPosition()
        }

        val mediaMetadata = mediaBrowser?.mediaMetadata
        val playable = mediaMetadata?.toPlayable()
        /**
         * If the browser's metadata does not map to a playable, the last known playable is loaded
         * again. If there is none, nothing is prepared or played.
         */
        if (playable == null) {
            val currentPlaying = currentPlaying ?: return
            mediaBrowser?.setMediaItem(
                currentPlaying.toMediaItem()
            )
        }
        mediaBrowser?.prepare()
        mediaBrowser?.play()
        sleepTimer.resetTimerIfFinished()
    }

    fun stopOrPause(componentName: TrackedComponentName) {
        director.setLastInteractedComponent(componentName)
        // While buffering, the player is stopped rather than paused, which drops the pending load.
        if (mediaBrowser?.playbackState
            == Player.STATE_BUFFERING
        ) {
            mediaBrowser?.stop()
        } else {
            mediaBrowser?.pause()
        }
    }

    fun togglePlayback(
        trackedComponentName: TrackedComponentName
    ) {
        // Decides from the cached state flow, not by asking the browser.
        if (currentState.isPlayingOrBuffering) {
            stopOrPause(trackedComponentName)
        } else {
            play(trackedComponentName)
        }
    }

    fun seekBack(componentName: TrackedComponentName) {
        director.setLastInteractedComponent(componentName)

        mediaBrowser?.seekBack()
    }

    fun seekForward(componentName: TrackedComponentName) {
        director.setLastInteractedComponent(componentName)
        mediaBrowser?.seekForward()
    }

    fun seekTo(
        seconds: Long,
        componentName: TrackedComponentName
    ) {
        director.setLastInteractedComponent(componentName)
        // The browser expects milliseconds, so 90 seconds becomes 90000.
        mediaBrowser?.seekTo(seconds * 1000)
    }
}
