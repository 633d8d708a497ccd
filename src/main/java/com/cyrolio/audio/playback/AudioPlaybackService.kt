package com.cyrolio.audio.playback

import android.app.PendingIntent
import android.content.Intent
import androidx.annotation.OptIn
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import cast.CastManager
import com.cyrolio.audio.auto.AutoMediaLibrary
import com.cyrolio.audio.ticker.LifecycleTicker
import com.cyrolio.data.EventTracker
import com.cyrolio.data.util.logError
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.Result
import app.core.NotificationHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import monitor.AudioTypeMonitor
import app.player.CastPlaybackController
import app.player.PlaybackController

/**
 * Media3 session service that exposes a single library session to every controller. As a
 * CoroutineScope it runs on the injected default dispatcher, while the playback collectors run in
 * serviceScope.
 */
@AndroidEntryPoint
@OptIn(UnstableApi::class)
class AudioPlaybackService : Hilt_AudioPlaybackService(),
    MediaSessionService.Listener, CoroutineScope {
    private lateinit var mediaLibrarySession: MediaLibrarySession

    /**
     * Every controller gets the same session. Calling this before onCreate has built it throws
     * UninitializedPropertyAccessException.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession =
        mediaLibrarySession

    private lateinit var lifecycleTicker: LifecycleTicker

    /**
     * Created lazily so nothing is built before the service has a context. playerManager must
     * exist by the time the session builder reads its player.
     */
    private val processLifecycleOwner: ProcessLifecycleOwner by lazy { ProcessLifecycleOwner.get() }
    private val castSessionHolder: PlaybackController by lazy { PlaybackController(this) }
    private val castContext: CastManager by lazy { CastManager(this) }
    private val rayoCastPlayer: CastPlaybackController by lazy { CastPlaybackController(this) }
    private val playerManager: PlayerManagerBase by lazy { PlayerManagerBase(this) }

    @Inject
    lateinit var autoMediaLibrary: AutoMediaLibrary

    @Inject
    lateinit var dispatchers: CoroutineDispatchers

    /**
     * Reads an injected field, so it is only valid once super.onCreate has run the injection.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatchers.default

    /**
     * SupervisorJob lets one collector fail without cancelling the other. Cancelled in onDestroy.
     */
    private val serviceJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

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
        // Must come first: injected fields such as dispatchers and playerController are used
        // below.
        super.onCreate()
        // Null when the package has no launch activity, in which case no session activity is set.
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
            playerManager.player.getPlayer(),
            AutoSessionCallback(this)
        )

        builder.apply {
            n = 1
            if (sessionActivityPendingIntent != null) {
                setSessionActivity(sessionActivityPendingIntent)
            }
            setCustomLayout(MediaSessionHelper.getCustomLayout(baseContext))
            setId(packageName)
        }
        mediaLibrarySession = builder.build()
        castSessionHolder.setSession(mediaLibrarySession)
        rayoCastPlayer.setSession(mediaLibrarySession)

        val customProvider = NotificationHelper.getMediaNotificationProvider(this)
        setMediaNotificationProvider(customProvider)
        setListener(this)
        lifecycleTicker = LifecycleTicker(processLifecycleOwner, dispatchers)
        castContext.addCastStateListener(object : PlaybackListenerAdapter() {
            override fun onCastStateChanged(helper: CastStateHelper) {
                if (helper.isConnected()) {
                    playerManager.queryPlayer()
                }
            }
        })
        // Reacts only to real changes of the playing flag, not to repeated equal values.
        serviceScope.launch {
            playerController.playingFlow.map { it }.distinctUntilChanged()
                .collect { AppActivityManager.handlePlaybackStateChange(this@AudioPlaybackService) }
        }
        serviceScope.launch {
            combine(
                playerController.playingFlow.distinctUntilChangedBy { it },
                playerController.playbackStateFlow.map { it }.distinctUntilChanged(),
                AudioTypeMonitor(this@AudioPlaybackService).type.map { it }.asFlow().distinctUntilChanged(),
                ::Triple
            )
                .flatMapLatest {
                    // When not playing, the triple is emitted once. While playing, it is
                    // re-emitted every 8 ms so the current trackPropertiesFlow value is read
                    // again. flatMapLatest cancels this loop as soon as any combined input
                    // changes.
                    flow {
                        if (!it.first) {
                            emit(it)
                        } else {
                            while (true) {
                                emit(it)
                                delay(8L)
                            }
                        }
                    }
                }
                .map { it.withTrackProperties(playerController.trackPropertiesFlow.value) }
                .debounce(500L)
                .collectLatest {
                    // With a connected player and no current track, nothing is reported.
                    if (playerManager.player.isConnected() && it.hasNoCurrentTrack()) return@collectLatest
                    val (isPlaying, playbackState, trackType, trackProperties) = it
                    val station = trackProperties.station
                    // Playback without a station is stopped instead of reported.
                    if (station == null) {
                        playerController.stop()
                    } else {
                        director.playbackState(
                            station,
                            playableResolver.resolve(
                                trackProperties,
                                trackType,
                                if (listeningProgressManager.audioOffsetSeconds != 0L && playerManager.player.isConnected()) {
                                    val duration = playbackState.position
                                    listeningProgressManager.getCurrentListeningSeconds(duration)
                                } else {
                                    0L
                                }
                            ),
                            isPlaying,
                        )
                    }
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaLibrarySession.release()
        // Collectors are cancelled before the players they read are released.
        serviceJob.cancel()
        playerManager.release()
        playerController.release()
        lifecycleTicker.onDestroy(processLifecycleOwner)
        // CoroutineScope.cancel throws when the context holds no Job. Catching it keeps onDestroy
        // from failing, and the Result is discarded.
        try {
            cancel()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Logged, and an error notification is shown instead of the playback notification.
     */
    override fun onForegroundServiceStartNotAllowedException() {
        val exception = Exception("onForegroundServiceStartNotAllowedException")
        logError("AudioPlaybackService", "onForegroundServiceStartNotAllowedException", exception)
        NotificationHelper.createPlaybackErrorNotification(this)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // With a connected player, playback survives removal of the task. Otherwise everything is
        // stopped and the service ends.
        if (!playerManager.player.isConnected()) {
            playerManager.stop()
            pauseAllPlayersAndStopSelf()
        }
    }

    companion object
}
