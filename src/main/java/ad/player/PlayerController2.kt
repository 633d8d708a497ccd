/*
 * Wraps either an AdPlayer or a MediaPlayerState and passes player events on to registered
 * listeners. With a MediaPlayerState, the init block starts a coroutine that collects
 * playerEvents. Each collected event updates a playing flag and lastState, then goes to every
 * PlayerListenerAdapter in proxyListeners. Listeners are matched by their outEventListener and
 * held in a copy-on-write list, so adding or removing one during forwarding does not break the
 * loop. release cancels the collecting job.
 */
package ad.player

import ad.playback2.AdError
import ad.playback2.AdEvent2
import ad.playback2.PlayerError
import android.view.Surface
import app.player2.PlayerListenerAdapter
import com.obleno.common.AdPlayer.Status
import com.obleno.common.Utils
import com.obleno.common.macro.PlayerCapabilities
import com.obleno.common.macro.PlayerState
import com.obleno.common.video.AdVideoState
import com.obleno.core.a.d_2
import com.google.android.gms.common.util.VisibleForTesting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import media.AdPlayer
import media.MediaPlayerState
import media.PlayerEvent
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class PlayerController2(
    adPlayer: AdPlayer?,
    mediaPlayerState: MediaPlayerState?,
    coroutineDispatcher: CoroutineDispatcher
) {
    /**
     * The default dispatcher is Dispatchers.Main.immediate, and it falls back to Dispatchers.Main
     * when reading the immediate variant throws.
     */
    constructor(
        mediaPlayerState: MediaPlayerState,
        coroutineDispatcher: CoroutineDispatcher = try {
            Dispatchers.Main.immediate
        } catch (e: Exception) {
            Dispatchers.Main
        }
    ) : this(null, mediaPlayerState, coroutineDispatcher)

    /**
     * With this constructor mediaPlayerState is null, so init launches no collector, job stays
     * null and no events are forwarded.
     */
    constructor(
        adPlayer: AdPlayer,
        coroutineDispatcher: CoroutineDispatcher = try {
            Dispatchers.Main.immediate
        } catch (e: Exception) {
            Dispatchers.Main
        }
    ) : this(adPlayer, null, coroutineDispatcher)

    internal val adPlayer: AdPlayer? = adPlayer
    internal val mediaPlayerState: MediaPlayerState? = mediaPlayerState

    /**
     * Being copy-on-write, forEach in processPlayerEvents walks a snapshot, so concurrent add or
     * remove calls cannot throw ConcurrentModificationException.
     */
    @VisibleForTesting
    internal val proxyListeners = CopyOnWriteArrayList<PlayerListenerAdapter>()
    /**
     * Set to true by Playing or Resumed and to false by Paused; every other event leaves it as it
     * was.
     */
    private val playingFlag = AtomicBoolean(false)

    /**
     * Random for each instance and handed to every adapter created in addListener.
     */
    val instanceId: String = UUID.randomUUID().toString()

    @VisibleForTesting
    internal var job: Job? = null

    /**
     * Null until the first event is collected; getErrorEventType reads it.
     */
    @VisibleForTesting
    internal var lastState: PlayerEvent? = null


    /**
     * The coroutine runs in a new scope with no parent, so only release stops the collection.
     */
    init {
        if (mediaPlayerState != null) {
            job = CoroutineScope(coroutineDispatcher).launch {
                mediaPlayerState.playerEvents.collect { processPlayerEvents(it) }
            }
        }
    }

    // Tracks whether playback is running, then forwards the event to every proxy listener
    private fun processPlayerEvents(event: PlayerEvent) {
        // Example: Playing followed by any event other than Paused leaves isPlaying true.
        if (event is PlayerEvent.Playing || event is PlayerEvent.Resumed) {
            playingFlag.set(true)
        } else if (event is PlayerEvent.Paused) {
            playingFlag.set(false)
        }
        // Stored before forwarding, so a listener that calls getErrorEventType during the callback
        // sees this event.
        lastState = event
        proxyListeners.forEach {
            it.processPlayerEvents(event)
        }
    }

    /**
     * A listener already wrapped is ignored, even when a different forUrl is given, so its first
     * url list stays in force.
     */
    fun addListener(listener: PlayerListener, forUrl: List<String> = emptyList()) {

        if (proxyListeners.find { it.outEventListener == listener } != null) return

        proxyListeners.add(
            PlayerListenerAdapter(
                listener,
                d_2.AD_PLAYER,
                forUrl,
                instanceId
            )
        )
    }

    /**
     * Only the collector stops; listeners stay registered and isPlaying keeps its last value.
     */
    fun release() {
        job?.cancel()
    }

    fun play() {
    }

    fun pause() {
    }

    fun reset() {
    }

    fun load(url: String) {
    }

    fun enqueue(url: String, index: Int) {
    }

    fun seekTo(timeInSecond: Double) {
    }

    val isBufferingWhilePaused: Boolean = false

    val currentPlayHeadWithDurationCap: Double = 0.0

    val volume: Float = 0.0f

    val currentTime: Double = 0.0

    val duration: Double = 0.0

    /**
     * Reflects only events collected from mediaPlayerState, so it stays false for an instance
     * built from an AdPlayer.
     */
    val isPlaying: Boolean
        get() {
            return playingFlag.get()
        }

    val enqueueEnabledHint: Boolean = true

    val cacheAssetsHint: Boolean = false

    fun clearVideoSurface(surface: Surface) {
    }

    val playerCapabilities: List<PlayerCapabilities>?
        get() {
            return null
        }

    val playerState: List<PlayerState>?
        get() {
            return null
        }

    /**
     * Example: package "com.example.app" with version "1.2" gives "mediaPlayerStatePlayer/1.2
     * com.example.app/1.2"; with no context both parts become "unknown".
     */
    val clientUA: String
        get() {
            val packageName =
                AppContextHolder.context?.packageName ?: "unknown"
            val packageVersion = AppContextHolder.context?.let {
                Utils.getPackageVersionName(it)
            } ?: "unknown"
            val sdkName = "mediaPlayerStatePlayer"
            return "$sdkName/$packageVersion $packageName/$packageVersion"
        }

    fun dequeue(index: Int) {
    }

    fun seekToTrackEnd() {

    }

    /**
     * Matches with the same equality as addListener and removes only the first match; an
     * unregistered listener changes nothing.
     */
    fun removeListener(listener: PlayerListener) {

        var listenerIndex = -1

        for (i in 0 until proxyListeners.size) {
            if (proxyListeners[i].outEventListener == listener) {
                listenerIndex = i
                break
            }
        }

        if (listenerIndex != -1) {
            val adapter = proxyListeners.removeAt(listenerIndex)

        }
    }

    fun setVideoState(videoState: AdVideoState?) {
    }

    fun setVideoSurface(surface: Surface) {
    }

    /**
     * When the last collected event is PlayerEvent.Error the result is PlayerError; when the last
     * branch is reached with any other event, or none yet, it is AdError.
     */
    fun getErrorEventType(): AdEvent2 {
        return if (com.obleno.common.AdPlayer.Status.FAILED == null) {
            PlayerError
        } else if (lastState is PlayerEvent.Error) {
            PlayerError
        } else {
            AdError
        }

    }
}
