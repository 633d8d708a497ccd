/*
 * Drives a stream player and the ad breaks found in the stream. The init block takes a player from
 * the loader and sets up a main-looper Handler and a runnable that ends the break. adBreakDetected
 * creates an AdBreakManager if none exists, logs the start, activates the manager on the player,
 * schedules the end after the remaining duration, and then hands a placeholder ad to an
 * AdRequestStarter or inserts it directly. adBreakFinished cancels that timer, deactivates the
 * manager and drops it. playMediaFile switches the player to an extended ad and cancels the timer;
 * adBreakManager, isPlayingExtendedAd and listenerList are the state these paths share.
 */
package ad.stream

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Patterns
import app.player.loader.InternalAdPlayerLoader
import ad.adbreak.AdBreakManager
import ad.analytics.AnalyticsContainer
import ad.base.Ad2
import ad.base.AdManagerRegistry
import ad.listener.StreamPlayerListener
import ad.media.AdMetadata
import ad.playback2.AdBaseManager
import ad.player.AppContextHolder
import ad.player.PlayerController2
import ad.player.PlayerListener
import ad.selection.SelectedAd
import com.ad.core.AdvertisementSettings
import com.ad.core.adFetcher.model.Ad
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.utils.common.extension.toMillisecondsTimestamp
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import xmlstring.AdCreative
import xmlstring.AdCreativeList
import xmlstring.AdTracking
import xmlstring.AdVast

abstract class AdStreamController(
    val settings: AdManagerStreamingSettings?
) {
    /**
     * Subclasses handle a batch of metadata entries and the timestamp given with it.
     */
    abstract fun onMetadataFromPlayer(metadata: List<AdMetadata>, timestamp: Long)

    /**
     * Both flags are set once in init, defaulting to true and false when settings is null.
     */
    val automaticallySecureConnectionForAdURL: Boolean
    val automaticallyManageAudioFocus: Boolean


    /**
     * Assigned in init, so it is set once construction finishes.
     */
    lateinit var player: PlayerController2
    /**
     * Created in init; cleanup removes it from the player and clears it.
     */
    var playerListener: PlayerListener?

    internal var adBreakManager: AdBreakManager? = null
    /**
     * playMediaFile does not change this, so it keeps the last stream URI.
     */
    var latestUri: Uri? = null
    var listenerList: MutableList<AdStreamListener>

    /**
     * Duplicates are ignored, so each listener is notified once per event.
     */
    fun addListener(listener: AdStreamListener) {
        if (!listenerList.contains(listener)) {
            listenerList.add(listener)
        }
    }

    fun removeListener(listener: AdStreamListener) {
        listenerList.remove(listener)
    }

    /**
     * A string that fails the web URL pattern is dropped without logging. Parse errors are logged
     * as play errors, and false means listeners get onStartPlay.
     */
    open fun play(url: String) {
        try {
            if (!Patterns.WEB_URL.matcher(url).matches()) return
            val uri = Uri.parse(url)
            playUri(uri, false)
        } catch (exception: Exception) {
            val message = exception.message ?: "unknown"
            logPlayError(message)
        }
    }

    fun pause() {
        player.pause()
    }

    fun resume() {
        player.play()
    }

    /**
     * The break is ended before the player stops, unless an extended ad is playing; in that case
     * the manager stays.
     */
    fun stop() {
        isFirstChunk = true
        if (!isPlayingExtendedAd) {
            adBreakFinished()
        }
        player.stop()
    }

    /**
     * With the runnable nulled, a later adBreakDetected no longer schedules an automatic end.
     */
    open fun cleanup() {
        playerListener?.let { player.removeListener(it) }
        playerListener = null

        adBreakEndRunnable?.let { adEndHandler.removeCallbacks(it) }
        adBreakEndRunnable = null
    }

    /**
     * Empty default for subclasses to override.
     */
    open fun onFirstChunkPlay() {}

    // Ad playback stuff

    private lateinit var adEndHandler: Handler

    /**
     * Uptime when the end timer was last scheduled; playMediaFile sets it back to 0.
     */
    private var handlerStartTime: Long = 0L
    /**
     * Milliseconds until the break should end; playMediaFile sets it to -1.
     */
    private var remainingAdDuration: Long = 0L
    private var adBreakEndRunnable: Runnable? = null
    /**
     * True while media from playMediaFile plays; playUri and a failed switch clear it.
     */
    var isPlayingExtendedAd: Boolean = false

    fun adBreakDetected(
        adVerificationString: String?,
        adServerAdId: String?,
        duration: Double,
        offset: Long
    ) {
        // Time elapsed since offset, an uptime timestamp. If duration converts to 30000 and offset
        // was 5000 ms ago, the remaining time is 25000. A negative result makes the postDelayed
        // below run as soon as possible.
        val offsetToDurationBased = SystemClock.uptimeMillis() - offset

        remainingAdDuration = duration.toMillisecondsTimestamp() - offsetToDurationBased

        // Only the first detection of a break creates a manager. Later detections reuse it,
        // restart the timer and add ads.
        if (adBreakManager == null) {
            val manager = AdBreakManager()
            adBreakManager = manager
            manager.videoViewId = settings?.videoViewId
            listenerList.forEach { listener ->
                manager.cylaLixConfiguration?.let { listener.updateCYLALIXConfiguration(it) }
            }

            // Null when currentAdIndex is outside the suggested ads.
            val ad = adBreakManager?.let { it.mediaTailorSuggestedAds.getOrNull(it.currentAdIndex) }
            val parameters = mutableMapOf<String, Any>()
            parameters.putAll(defaultAnalyticsParams(adBreakManager, ad, null))

            val adEvent = AnalyticsEvent(
                name = "ad-stream-manager-ad-break-started",
                tag = "ADREN",
                level = AnalyticsCollector.Level.INFO,
                userInfo = parameters,
                previousParameters = adBreakManager?.analyticsContainer?.data?.params?.toMap()
            )
            AppContextHolder.logger?.log(adEvent)
            // The manager is registered before it is activated on the player.
            AdManagerRegistry.adBaseManagerCreatedWith(manager)

            adBreakManager?.activate(player)
        }
        // Any pending end is cancelled first, so the break ends remainingAdDuration after the
        // latest detection.
        if (adBreakManager != null) {
            handlerStartTime = SystemClock.uptimeMillis()
            adBreakEndRunnable?.let {
                adEndHandler.removeCallbacks(it)
                adEndHandler.postDelayed(it, remainingAdDuration)
            }
        }


        // Runs on every detection, whether or not a manager already existed.
        getAdFromUrl(
            adVerificationString = adVerificationString,
            adServerAdId = adServerAdId,
            duration = duration,
            offset = offset
        )
    }

    /**
     * Does nothing when there is no manager. The manager is nulled only after the end event, so
     * the event can still read its analytics data.
     */
    fun adBreakFinished() {
        adBreakManager?.let {
            adBreakEndRunnable?.let { adEndHandler.removeCallbacks(it) }

            it.deactivate()

            listenerList.forEach { listener -> listener.updateCYLALIXConfiguration(null) }

            val ad = it.mediaTailorSuggestedAds.getOrNull(it.currentAdIndex)
            val parameters = mutableMapOf<String, Any>()
            parameters.putAll(defaultAnalyticsParams(it, ad, null))
            val adEvent = AnalyticsEvent(
                name = "ad-stream-manager-ad-break-ended",
                tag = "ADREN",
                level = AnalyticsCollector.Level.INFO,
                userInfo = parameters,
                previousParameters = it.analyticsContainer?.data?.params
                    ?.toMap()
            )
            AppContextHolder.logger?.log(adEvent)
            adBreakManager = null
        }
    }

    /**
     * Ignored between breaks, when no manager exists.
     */
    fun companionDetected(adId: String, htmlData: String) {
        adBreakManager?.addCompanion(adId, htmlData)
    }

    fun markCompanionOnAd(adId: String) {
        adBreakManager?.markCompanionOnAd(adId)
    }


    /**
     * stop resets this to true.
     */
    private var isFirstChunk = true
    private val partialMetadataContent = StringBuilder()
    private var metadataTimestamp : Long? = null
    private val interactivityString = "adwData="

    // Metadata is complete when its value, without trailing quotes, ends with a comma
    private fun isMetadataComplete(metadata: AdMetadata?): Boolean {
        // A null metadata counts as complete. A value that is empty, or only quotes, makes last()
        // throw NoSuchElementException. For example, "a=1,''" trims to "a=1," and is complete,
        // while "a=1" is not.
        if (metadata != null && metadata.value.trimEnd('\'').last() != ',') return false
        return true
    }


    /**
     * The end runnable is created last, once the handler it posts to exists.
     */
    init {
        automaticallySecureConnectionForAdURL = settings?.automaticallySecureConnectionForAdURL ?: true
        automaticallyManageAudioFocus = settings?.automaticallyManageAudioFocus ?: false

        playerListener = StreamPlayerListener(this)
        listenerList = mutableListOf()
        player = InternalAdPlayerLoader.tryToGetInternalAdPlayerInstance(
            false,
            false,
            null,
            settings?.automaticallyManageAudioFocus ?: false
        )
        adEndHandler = Handler(Looper.getMainLooper())
        adBreakEndRunnable = Runnable { adBreakFinished() }
    }
    /**
     * The flag is cleared whatever the argument. playingExtendedAd only stops listeners from
     * getting onStartPlay.
     */
    fun playUri(uri: Uri, playingExtendedAd: Boolean) {
        try {
            isPlayingExtendedAd = false
            player.load(uri.toString())
            player.start(uri.toString())
            if (!playingExtendedAd) {
                listenerList.forEach { it.onStartPlay() }
            }
            // Only reached when load and start succeed; failures are logged and leave latestUri
            // unchanged.
            latestUri = uri
            player.play()
        } catch (e: Exception) {
            logPlayError(e.message ?: "unknown")
        }
    }


    /**
     * The placeholder ad has one creative with empty tracking and an empty creative list, and no
     * breaks.
     */
    internal fun getAdFromUrl(
        adVerificationString: String?,
        adServerAdId: String?,
        duration: Double,
        offset: Long
    ) {
        val ad = SelectedAd(
            ad = Ad(
                inLine = AdVast(
                    creatives = mutableListOf(
                        AdCreative(
                            tracking = AdTracking(),
                            creativeList = AdCreativeList(items = ArrayList())
                        )
                    )
                )
            ),
            breaks = emptyList()
        )

        if (adVerificationString != null) {
            try {
                // The request runs inside the settings callback. Only an exception thrown while
                // setting it up reaches the catch, and then the ad is inserted directly.
                AdvertisementSettings.getAdvertisingSettings {
                    AdRequestStarter(
                        adStreamController = this@AdStreamController,
                        adTagUrlString = adVerificationString,
                        ad = ad,
                        adServerAdId = adServerAdId,
                        duration = duration,
                        offset = offset
                    ).start()
                }

                return
            } catch (e: Exception) {
                val message = e.message ?: "unknown"
                // Messages are cut to 200 characters.
                val parameters = mapOf(
                    "error" to SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString(),
                    "errorMessage" to message.take(200)
                )

                val event = AnalyticsEvent(
                    name = "ad-stream-manager-load-ad-error",
                    tag = "ADREN",
                    level = AnalyticsCollector.Level.ERROR,
                    userInfo = parameters
                )

                AppContextHolder.logger?.log(event)
            }
        }

        // No request was started, so the ad is inserted directly
        ad.id = adServerAdId
        // An analytics container is created from the manager's custom data only when none exists.
        // Every call here goes through adBreakManager?, so nothing is inserted between breaks.
        if (adBreakManager?.analyticsContainer == null) {
            val customData = adBreakManager?.analyticsCustomData
            adBreakManager?.analyticsContainer = AnalyticsContainer(
                    data = customData
            )
        }
        adBreakManager?.insertAd(ad, duration, offset, false)
    }

    /**
     * A 250-character message is logged as its first 200 characters.
     */
    internal fun logPlayError(error: String) {
        val parameters = mapOf(
            "error" to SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString(),
            "errorMessage" to error.take(200) // 200 char limit
        )

        val event = AnalyticsEvent(
            name = "ad-stream-manager-play-error",
            tag = "ADREN",
            level = AnalyticsCollector.Level.ERROR,
            userInfo = parameters
        )

        AppContextHolder.logger?.log(event)
    }

    internal fun playMediaFile(ad: Ad2): Boolean {
        // The end timer is cancelled before any check and is not rescheduled here, even when false
        // is returned.
        adBreakEndRunnable?.let { adEndHandler.removeCallbacks(it) }
        handlerStartTime = 0
        remainingAdDuration = -1

        val player = player
        // Without a media URL the method returns false and the player is left as it was.
        val currentMedia = ad.getMediaUrlString() ?: return false
        try {
            if (!Patterns.WEB_URL.matcher(currentMedia).matches() && !currentMedia.startsWith("rawresource://"))
                return false
            isPlayingExtendedAd = true
            player.pause()
            player.start(currentMedia)
            player.play()

            // The ad is inserted with no duration or offset, and the last argument marks it true.
            adBreakManager?.insertAd(ad,null,null, true)
            return true
        } catch (e: Exception) {
            // The timer stays cancelled after a failure.
            isPlayingExtendedAd = false
            return false
        }
    }

    /**
     * The current break's manager, or null between breaks.
     */
    internal val currentAdBaseManager: AdBaseManager?
        get() = adBreakManager
}
