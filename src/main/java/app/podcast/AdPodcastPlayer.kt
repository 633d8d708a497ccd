/*
 * Wraps a PlayerController to play podcast URIs and coordinates ad breaks through an optional
 * PodcastAdManager. Playback, ad and play-head events are forwarded to registered
 * PlaybackListeners. update() reads the player position in seconds, lets the ad manager adjust the
 * break, then notifies listeners through the main-thread helper. While isPlayingExtendedAd is set,
 * pause and resume leave the player alone; skipAd and a failing playMediaFile clear it. After
 * cleanup() detaches the state listener, the play-head callback and both managers, calls to add or
 * remove download listeners do nothing.
 */
package app.podcast

import ad.player.AppContextHolder
import ad.player.PlayerController
import adplayer.AdPlayer
import android.net.Uri
import android.os.Handler
import android.util.Patterns
import app.ads.PlayerUtils
import app.player.loader.InternalAdPlayerLoader
import app.podcast.download.DownloadManager
import app.podcast.download.PodcastAdManager
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import model.Ad
import podcast.playback.PlayHeadRunnable
import podcast.playback.PodcastPlaybackListener

class AdPodcastPlayer constructor(val settings: AdPodcastManagerSettings?) {
    /**
     * addListener keeps this list free of duplicates. The public listeners view returns this same
     * list, not a copy.
     */
    private val listenerList: ArrayList<PlaybackListener> = arrayListOf()

    val listeners: List<PlaybackListener>
        get() = listenerList

    /**
     * When this is null, ad start and end events are not forwarded, and calls on the ad manager
     * are skipped.
     */
    internal var adBreakManager: PodcastAdManager? = null

    internal var adDownloadManager: DownloadManager? = null

    /**
     * Both handler and player must be assigned before any play, stop, seek or monitoring call;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var handler: Handler
    lateinit var player: PlayerController
        private set

    var automaticallySecureConnectionForAdURL: Boolean = false
        private set
    private var playerListener: PlaybackStateListener? = null
    private var playHeadMonitor: PlayHeadRunnable? = null

    var latestUri: Uri? = null
    internal val extendedPlayer: AdPlayer? = null
    private var adBreakState: PodcastPlaybackListener? = null
    internal var isPlayingExtendedAd: Boolean = false

    // Restarts the play head monitor so that only one pending callback exists.
    private fun startMonitoringPlayHead() {
        this.playHeadMonitor?.let { this.handler.removeCallbacks(it) }
        // run() is called directly, so the first tick happens synchronously on the caller's
        // thread.
        this.playHeadMonitor?.run()
    }

    private fun stopMonitoringPlayHead() {
        this.playHeadMonitor?.let { this.handler.removeCallbacks(it) }
    }

    fun addDownloadListener(listener: DownloadListener) {
        val dlm = adDownloadManager
        if (dlm != null) {
            // Without a download manager the listener is dropped silently. addIfAbsent keeps
            // duplicates out.
            dlm.listenerList.addIfAbsent(listener)
        }
    }

    fun addListener(listener: PlaybackListener) {
        if (!listenerList.contains(listener)) {
            listenerList.add(listener)
        }
    }

    fun cleanup() {
        playerListener?.let { this.player.removeListener(it) }
        this.playerListener = null
        adBreakState = null

        this.playHeadMonitor?.let { this.handler.removeCallbacks(it) }
        this.playHeadMonitor = null

        adBreakManager?.cleanup()
        adBreakManager = null

        // Clears the download listeners before dropping the manager, so a manager still referenced
        // elsewhere stops notifying them.
        adDownloadManager?.listenerList?.clear()
        adDownloadManager = null
    }

    fun internalPlay(uri: Uri, ignoreLocalResource: Boolean) {
        try {
            // load and prepare get the same string form of the URI. start runs only after
            // listeners are told onLocalContentPlayStarted, unless ignoreLocalResource is true.
            this.player.load(uri.toString())
            this.player.prepare(uri.toString())

            if (!ignoreLocalResource) {
                listenerList.forEach {
                    it.onLocalContentPlayStarted()
                }
            }

            this.player.start()
            // latestUri changes only after start succeeds. Any exception leaves it as it was and
            // is logged instead.
            this.latestUri = uri
        } catch (e: Exception) {
            // An exception with no message is logged as "unknown".
            logPlayError(e.message ?: "unknown")
        }
    }

    internal fun logPlayError(error: String) {
        val eventLevel = AnalyticsCollector.Level.ERROR
        val props = mutableMapOf<String, String>()
        // The event carries the playback error code and the message cut to 200 characters. Nothing
        // is sent when no analytics manager is registered.
        props["error"] = SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString()
        props["errorMessage"] = error.take(200)
        val analyticsEvent = AnalyticsEvent("ad-podcast-manager-play-error", "ADREN", eventLevel, props)
        AppContextHolder.analyticsManager?.log(analyticsEvent)
    }

    internal fun onAdBreakEnded() {
        if (adBreakManager != null) {

            listenerList.forEach {
                it.onAdEnded()
            }
        }
    }

    internal fun onAdBreakStarted() {
        if (adBreakManager != null) {

            listenerList.forEach {
                it.onAdStarted()
            }
        }
    }

    fun onEndPlayback() = Unit

    fun onRadMetadata(podcastUri: String, json: String) {

    }

    fun pause() {
        if (!isPlayingExtendedAd) {
            player.pause()
        }
    }

    /**
     * Plays the given podcast URI; local resources are skipped.
     */
    fun play(uri: Uri) {
        if (Utils.isLocalResource(uri)) {
            return
        }

        internalPlay(uri, false)
    }

    internal fun playMediaFile(ad: Ad): Boolean {
        // Returns false without touching playback when the ad has no media URL.
        val url = ad.getMediaUrlString() ?: return false

        return try {
            if (Patterns.WEB_URL.matcher(url).matches() || url.startsWith("rawresource://")) {
                // The flag is set before stopping the player, so pause and resume stay blocked
                // during the hand-off to the ad manager.
                isPlayingExtendedAd = true

                player.stop()

                adBreakManager?.apply {
                    insertExtendedAd(ad, true)
                }

                return true
            }

            return false
        } catch (e: Exception) {
            // On any exception the flag is cleared, so pause and resume act on the player again.
            isPlayingExtendedAd = false
            false
        }
    }

    fun removeDownloadListener(listener: DownloadListener) {
        adDownloadManager?.listenerList?.remove(listener)
    }

    fun removeListener(listener: PlaybackListener) {
        listenerList.remove(listener)
    }

    fun resume() {
        if (!isPlayingExtendedAd) {
            player.start()
        }
    }

    fun seekTo(seconds: Double) {
        // The fraction is dropped before scaling, so 12.9 seconds seeks to 12000 ms.
        player.seekTo(seconds.toInt() * 1_000)
    }

    fun skipAd() {
        adBreakManager?.apply {
            skipAd()
        }

        // Only an extended ad stops the content player here; a regular ad break is left to the ad
        // manager.
        if (isPlayingExtendedAd) {
            isPlayingExtendedAd = false

            player.stop()
        }
    }

    fun stop() {
        // Unlike cleanup, this keeps the monitor, the managers and the listeners.
        this.playHeadMonitor?.let { this.handler.removeCallbacks(it) }

        adBreakManager?.endCurrentAd()

        player.stop()
    }

    internal fun update() {
        // Converts the player position from milliseconds to seconds, so 90500 becomes 90.5, the
        // value the ad manager and listeners receive.
        val playheadTime = player.getCurrentPosition().toDouble() / 1_000.0

        adBreakManager?.updateAdBreakIfNeeded(playheadTime)

        // The ad manager update runs on the calling thread, but listener callbacks go through
        // PlayerUtils.runIfOnMainThread.
        PlayerUtils.runIfOnMainThread {
            listenerList.forEach {
                it.onPlayHeadChanged(playheadTime)
            }
        }
    }

    init {
        // Requests the internal ad player with asset caching, enqueueing and the timeout turned
        // off. Audio focus management comes from settings and defaults to false when settings is
        // null.
        InternalAdPlayerLoader.tryToGetInternalAdPlayerInstance(
            cacheAssetsHint = false,
            enqueueEnabledHint = false,
            timeoutInterval = null,
            automaticallyManageAudioFocus = settings?.automaticallyManageAudioFocus ?: false
        )
        throw NullPointerException()
    }
}
