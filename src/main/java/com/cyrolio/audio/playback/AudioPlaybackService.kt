/*
 * Runs a media library session whose player can switch between a local controller and a cast
 * controller, and keeps the session's media metadata fed with live station data. onCreate builds
 * the session around the switchable player and hands it to both controllers. It then registers the
 * cast state listener and starts one coroutine that turns the current playable, the audio type and
 * the now-playing state into metadata updates. restoreCastSession moves playback to the cast
 * player, and onDestroy tears down the listener, session, coroutines, players and ticker.
 */
package com.cyrolio.audio.playback

import android.app.PendingIntent
import android.content.Intent
import androidx.annotation.OptIn
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.asFlow
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSessionService
import app.model.Station
import com.google.android.gms.cast.framework.CastContext
import com.cyrolio.audio.auto.AutoMediaLibrary
import com.cyrolio.audio.ticker.InfiniteTicker
import com.cyrolio.audio.ticker.LifecycleTicker
import com.cyrolio.data.EventTracker
import com.cyrolio.data.util.logError
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.Result
import com.cyrolio.domain.player.Playable
import app.core.NotificationHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import monitor.AudioTypeMonitor
import app.player.CastPlaybackController
import app.player.PlaybackController

/**
 * The class serves as its own session listener and CoroutineScope. Its coroutineContext reads the
 * injected dispatchers, so that scope only works once Hilt has injected fields in super.onCreate.
 */
@AndroidEntryPoint
@OptIn(UnstableApi::class)
class AudioPlaybackService : Hilt_AudioPlaybackService(),
    MediaSessionService.Listener, CoroutineScope {
    /**
     * Assigned in onCreate. onGetSession and restoreCastSession read it, so calling them before
     * onCreate throws UninitializedPropertyAccessException.
     */
    internal lateinit var mediaLibrarySession: MediaLibrarySession

    /**
     * Every controller gets the same session; controllerInfo is ignored.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession =
        mediaLibrarySession

    private lateinit var lifecycleTicker: LifecycleTicker

    private val processLifecycleOwner: LifecycleOwner by lazy { ProcessLifecycleOwner.get() }
    /**
     * The lazy controllers use the injected metadataManager and director, so they must not be
     * touched before injection. Their first access is playerManager.player in onCreate, after
     * super.onCreate.
     */
    internal val castSessionHolder: PlaybackController by lazy { PlaybackController(this, metadataManager, director) }
    /**
     * Reading castContext creates rayoCastPlayer if it does not exist yet.
     */
    private val castContext: CastContext by lazy { rayoCastPlayer.castContext }
    private val castStateListener = PlaybackListenerAdapter(this)
    internal val rayoCastPlayer: CastPlaybackController by lazy { CastPlaybackController(this, metadataManager, director) }
    /**
     * The switchable player starts on castSessionHolder; restoreCastSession later moves it to
     * rayoCastPlayer.
     */
    internal val playerManager: SwitchablePlayer by lazy { SwitchablePlayer(castSessionHolder) }

    @Inject
    lateinit var autoMediaLibrary: AutoMediaLibrary

    @Inject
    lateinit var dispatchers: CoroutineDispatchers

    override val coroutineContext: CoroutineContext
        get() = dispatchers.default

    /**
     * Because of the SupervisorJob, one failing child does not cancel its siblings. onDestroy
     * cancels serviceJob, which stops the metadata collector started in onCreate.
     */
    private val serviceJob = SupervisorJob()
    internal val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    @Inject
    lateinit var director: EventTracker
    @Inject
    lateinit var playerController: PlayerController
    @Inject
    lateinit var nowPlayingManager: NowPlayingManager
    @Inject
    lateinit var listeningProgressManager: ListeningProgressManager
    @Inject
    lateinit var metadataManager: InbandMetadataManager
    @Inject
    lateinit var playableResolver: PlayableResolver

    // True for Android Automotive and Android Auto controllers
    internal fun MediaSession.isAutoController(controller: MediaSession.ControllerInfo): Boolean =
        isAutomotiveController(controller) || isAutoCompanionController(controller)

    override fun onCreate() {
        super.onCreate()
        // This is null when the package has no launch intent, and then no session activity is set.
        val sessionActivityPendingIntent =
            packageManager?.getLaunchIntentForPackage(packageName)?.let { sessionIntent ->
                PendingIntent.getActivity(
                    this,
                    0,
                    sessionIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }

        val builder = MediaLibrarySession.Builder(
            this,
            playerManager.player,
            AutoSessionCallback(this)
        )

        builder.apply {
            if (sessionActivityPendingIntent != null) {
                setSessionActivity(sessionActivityPendingIntent)
            }
            setCustomLayout(MediaSessionHelper.getCustomLayout(baseContext))
            setId(packageName)
        }
        // Both controllers receive the session after build(), so neither can see it before it
        // exists.
        mediaLibrarySession = builder.build()
        castSessionHolder.setSession(mediaLibrarySession)
        rayoCastPlayer.setSession(mediaLibrarySession)

        val customProvider = NotificationHelper.getMediaNotificationProvider(this)
        setMediaNotificationProvider(customProvider)
        setListener(this)
        // Tied to the process lifecycle; onDestroy hands the same owner back to
        // lifecycleTicker.onDestroy.
        lifecycleTicker = LifecycleTicker(processLifecycleOwner, dispatchers)
        // Removed again at the start of onDestroy.
        castContext.addCastStateListener(castStateListener)
        listeningProgressManager.startObserving(playerController)
        serviceScope.launch {
            // combine emits only after all three flows have emitted once, then again on each
            // change. distinctUntilChangedBy { it } behaves like distinctUntilChanged.
            combine(
                playerController.playingFlow.distinctUntilChangedBy { it },
                AudioTypeMonitor(this@AudioPlaybackService).type.asFlow().distinctUntilChanged(),
                NowPlayingStateFlow(playerController.playbackStateFlow).distinctUntilChanged(),
                ::Triple
            )
                .flatMapLatest { (playable, eventsInForeground, nowPlaying) ->
                    // Only stations have live now-playing data. While the audio goes to an
                    // outside device the updates keep coming; otherwise they follow the process
                    // lifecycle.
                    if (playable !is Playable.Station) return@flatMapLatest emptyFlow()
                    val ticker = if (eventsInForeground) InfiniteTicker() else lifecycleTicker
                    // Null stations are dropped. When nowPlaying is false, the metadata becomes
                    // null, so the item keeps the playable's base data without show or track
                    // details.
                    nowPlayingManager.subscribe(ticker, playable.id)
                        .filterNotNull()
                        .map { station ->
                            playable.copy(metadata = station.toLiveMetadata().takeIf { nowPlaying })
                                .toMediaMetadata(playerManager.duration)
                        }
                }
                .collect { MediaItemMetadataUpdater(this@AudioPlaybackService)(it) }
        }
    }

    /**
     * Fields become null when onAir or nowPlaying is null. Empty track title, artist or image
     * strings also become null, and showEpisodeId is always null.
     */
    private fun Station.toLiveMetadata() = Playable.Station.Metadata(
        showId = onAir?.showId,
        showTitle = onAir?.episodeTitle,
        showSubtitle = onAir?.episodeDescription,
        trackId = nowPlaying?.nowPlayingTrackId,
        trackTitle = nowPlaying?.nowPlayingTrack?.ifEmpty { null },
        trackSubtitle = nowPlaying?.nowPlayingArtist?.ifEmpty { null },
        showImage = onAir?.episodeImageUrlOrNull,
        trackImage = nowPlaying?.nowPlayingImage?.ifEmpty { null },
        showEpisodeId = null,
        start = onAir?.episodeStart,
        end = onAir?.episodeEnd,
    )

    /**
     * Called when a cast session is connected: after a second, playback moves to the cast player
     * with the item that was playing, and the session points at it.
     */
    internal suspend fun restoreCastSession(mediaItem: MediaItem?) {
        delay(1000)
        // The cast player takes the passed item and its own current item. The session is then
        // repointed, because otherwise it would keep driving the previous player.
        playerManager.switchPlayer(rayoCastPlayer, mediaItem, rayoCastPlayer.currentMediaItem)
        mediaLibrarySession.player = playerManager.player
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed and the session released before the players. Cancelling
        // serviceJob first stops the collector from pushing metadata into released players.
        castContext.removeCastStateListener(castStateListener)
        mediaLibrarySession.release()
        serviceJob.cancel()
        playerManager.release()
        playerController.release()
        lifecycleTicker.onDestroy(processLifecycleOwner)
        // cancel() on this scope only works if its context holds a Job. Anything it throws is
        // caught here, so onDestroy still returns normally.
        try {
            cancel()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Instead of running in the foreground, it logs the failure and shows a playback error
     * notification.
     */
    override fun onForegroundServiceStartNotAllowedException() {
        val exception = Exception("onForegroundServiceStartNotAllowedException")
        logError("AudioPlaybackService", "onForegroundServiceStartNotAllowedException", exception)
        NotificationHelper.createPlaybackErrorNotification(this)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // The player is stopped and the service ends only when playerManager is not connected.
        // Otherwise removing the task changes nothing.
        if (!playerManager.isConnected()) {
            playerManager.stop()
            pauseAllPlayersAndStopSelf()
        }
    }

    companion object
}
