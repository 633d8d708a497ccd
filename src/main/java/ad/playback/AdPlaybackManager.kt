/*
 * Tracks the state of each ad in a queue and turns player callbacks into ad events, impression and
 * error reports, and analytics logs, without starting or stopping media itself. The inherited ads,
 * adStates, adStarted and adDurations lists are kept index-aligned, and currentIndex selects the
 * current ad, with -1 meaning none. Player callbacks run through PlayerUtils.runIfOnMainThread and
 * lead to endCurrentAd, playCurrentAd or the skip paths; advanceToNextAd then closes the current
 * ad and moves on, or ends the break with AllAdsCompleted. The app calls prepare to rebuild the
 * queue from initialAds, and play to set playHasBeenCalled, which onTrackChanged and the
 * post-onEnded path need before they start an ad. Events go first to the single
 * adBaseManagerListener and then to every module listener.
 */
package ad.playback

import ad.playback2.AdAdapter
import ad.playback2.AdAdded
import adbase.AdEventType
import adbase.AdManagerEvent
import ad.playback2.AdPlayerListener
import ad.playback2.AllAdsCompleted
import ad.playback2.Completed
import ad.playback2.DidFinishPlaying
import ad.playback2.DidPausePlaying
import ad.playback2.DidResumePlaying
import ad.playback2.DidSkip
import ad.playback2.DidStartPlaying
import ad.playback2.Initialized
import ad.playback2.Loaded
import ad.playback2.NoAd
import ad.playback2.NotUsed
import adbase.PlaybackEnded
import adbase.PlaybackError
import ad.playback2.PlayerError
import ad.playback2.PreparingForPlay
import ad.playback2.ReadyForPlay
import adbase.RemovedAd
import ad.playback2.Unknown
import ad.playback2.WillStartBuffering
import ads.manager.AdManager
import admanager.AdManagerListener
import ads.manager.AdManagerSettings
import ads.AdData
import ads.AdModuleListener
import ads.ModuleEvent
import analytics.AnalyticsContainer
import analytics.AnalyticsData
import com.ad.core.adBaseManager.AdEvent.ExtraAdDataKeys
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.cache.AssetQuality
import com.ad.core.cache.CachePolicy
import com.ad.core.macro.MacroContext
import com.ad.core.utils.common.extension.toMillisecondsTimestamp
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector.Level
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.VASTErrorCode
import errors.AdErrorInfo
import extensions.safeSetValue
import app.player.loader.InternalAdPlayerLoader
import adbase.module.ModuleEventImpl
import pal.PalNonceHandler
import playback.progress.AdBreakSlots
import playback.progress.BufferingController
import playback.progress.PeriodicCheckTask
import playback.PlaybackEvent
import ad.player.AppContextHolder
import player.PlayerController
import ad.player.PlayerListener
import app.ads.PlayerUtils
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * Ad manager that does not drive any playback itself and only tracks the ad states and sends events to its listeners.
 */
class AdPlaybackManager(
    private val initialAds: List<AdData>,
    val noAdsErrorMap: Map<Int, List<String>>?,
    val maxAds: Int,
    val enableExpectedAdsReporting: Boolean
) : AdBreakSlots(initialAds.toMutableList()), AdManager, PlayerListener {

    /**
     * Resolves which ad failed, always logs an "ad-manager-error" analytics event, and then, for a
     * resolved ad, marks it PlayerError and reports the VAST error once. Listeners hear about the
     * error only when the failing ad is the current one.
     */
    private fun notifyErrorInternal(adData: AdData?, error: String, vastErrorCode: VASTErrorCode?) {
        val localAds = ads
        var adIndex = currentIndex
        var localAdData = adData

        // With no ad given, the current ad is blamed. Otherwise the given ad is looked up, so an
        // error for a queued ad updates that ad's own slot. With a null ad and currentIndex -1,
        // indexOf(null) yields -1 and localAdData stays null, so only the analytics event is
        // logged.
        if (localAdData == null && adIndex != -1) {
            localAdData = localAds[adIndex]
        } else {
            adIndex = localAds.indexOf(element = localAdData)
        }

        val params = mutableMapOf<String, Any>()
        params.putAll(
            defaultAnalyticsParams(
                managerController = this@AdPlaybackManager,
                ad = localAdData,
                params = null,
            )
        )
        params["error"] = SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString()
        // The message is cut to its first 200 characters for analytics.
        params["errorMessage"] = error.take(200)
        // Only the analytics field falls back to GENERAL_LINEAR_ERROR. adReporter below still
        // receives the original, possibly null, code.
        params["vastError"] = (vastErrorCode ?: VASTErrorCode.GENERAL_LINEAR_ERROR).toInt().toString()
        val event = AnalyticsEvent(
            eventName = "ad-manager-error",
            category = "ADREN",
            level = Level.ERROR,
            parameters = params,
            customParameters = analyticsLifecycle?.customData?.params?.toMap()
        )
        AppContextHolder.analyticsManager?.log(event)

        if (localAdData != null) {
            // A second error for the same ad returns here, so reporter and listeners see each
            // failing ad at most once. The analytics event above is still logged every time.
            if (adStates[adIndex] == PlayerError) {
                return
            }
            adStates[adIndex] = PlayerError
            adReporter.reportErrors(
                adBaseManager = this@AdPlaybackManager,
                ad = localAdData,
                vastErrorCode = vastErrorCode,
                autoreleaseUrls = true
            )
            val adBaseError = Error(error)
            val playbackEvent = PlaybackEvent(
                type = player?.errorEventType ?: PlaybackError,
                ad = localAdData
            )
            // Errors for non-current ads stay silent here. advanceToNextAd later passes over those
            // ads because their state is PlayerError.
            if (adIndex == currentIndex) {
                adBaseManagerListener?.onEventErrorReceived(
                    adBaseManager = this@AdPlaybackManager,
                    playbackEvent = playbackEvent,
                    adBaseError = adBaseError
                )

                adManagerModuleListeners.forEach {
                    it.onEventErrorReceived(
                        adBaseManager = this@AdPlaybackManager,
                        playbackEvent = playbackEvent,
                        adBaseError = adBaseError
                    )
                }
            }
        }
    }

    private var adapter: AdAdapter? = null
    override var player: PlayerController? = null
    /**
     * Gates endCurrentAd and playCurrentAd. It is cleared when the queue finishes in
     * advanceToNextAd and at the start of prepare.
     */
    internal var isListeningToAdPlayer: Boolean = false
    /**
     * Incremented each time advanceToNextAd lands on an ad that is not NotUsed or PlayerError,
     * including ads later found to have no media file. The count is exposed through
     * currentMacroContext.
     */
    private var adsPlayedCount: Int = 0
    /**
     * Set once advanceToNextAd runs past the last ad. While it is set, the empty-queue branches in
     * skipAd(error), markAdSkipped and checkIfAdCanBePlayed no longer advance.
     */
    private var queueFinished: Boolean = false
    /**
     * Set by onEnded so the next advanceToNextAd knows to call play() again for the following ad.
     */
    private var onEndedCalled: Boolean = false
    override var continuousPlay: BufferingController? = null
    /**
     * Set by play and cleared by reset. It must be true for onTrackChanged to start an ad and for
     * auto-play after onEnded.
     */
    private var playHasBeenCalled: Boolean = false
    override var analyticsLifecycle: AnalyticsContainer? = null
    override var macroContext: MacroContext? = null
    override var videoViewId: Int? = null
    override var adManagerSettings: AdManagerSettings? = null
    var cachePolicy: Set<CachePolicy> = setOf()
    var assetQuality: AssetQuality = AssetQuality.HIGH
    /**
     * Filled from AdManagerSettings.maxBitRate in prepare.
     */
    private var bufferSize: Int = 0
    var enqueueEnabled: Boolean = true
    internal var adBaseManagerListener: AdPlayerListener? = null
    /**
     * A HashSet, so adding the same listener twice keeps one entry, and the notification order is
     * not defined.
     */
    internal var adManagerModuleListeners: HashSet<AdModuleListener> = hashSetOf()
    /**
     * The check task holds this manager only through a WeakReference.
     */
    override val verificationRunnable: PeriodicCheckTask = PeriodicCheckTask(WeakReference(this))

    override fun setListener(listener: AdManagerListener) {
    }

    override fun skipAd() {
        // Passing true means markAdSkipped records the skip but does not end the ad through
        // onSeekToTrackEnd.
        skipAdInternal(true)
    }

    override fun skipAd(error: Error) {
        // Needs an attached player. For a valid current ad, the error is reported against it and
        // the ad is ended via onSeekToTrackEnd.
        player ?: return
        if (currentIndex != -1 && currentIndex < ads.size) {
            notifyError(error.message, VASTErrorCode.GENERAL_LINEAR_ERROR)
            onSeekToTrackEnd(currentIndex)
        } else if (ads.isEmpty() && !queueFinished) {
            advanceToNextAd()
        }
    }

    override fun setListener(listener: AdPlayerListener) {
        adBaseManagerListener = listener
    }

    /**
     * Logs an integration event when skip arrives with no current ad, then always logs
     * "ad-manager-skip" with the current ad. getOrNull(-1) gives null there. The skip itself is
     * then recorded by markAdSkipped.
     */
    private fun skipAdInternal(stopMonitoringAd: Boolean) {
        if (currentIndex == -1) {
            val noPrepareParams = defaultAnalyticsParams(
                managerController = this@AdPlaybackManager,
                ad = null,
                params = null,
            )
            val noPrepareEvent = AnalyticsEvent(
                eventName = "ad-manager-skip-no-prepare",
                category = "INTEGRATION",
                level = Level.INFO,
                parameters = noPrepareParams,
                customParameters = analyticsLifecycle?.customData?.params?.toMap()
            )
            AppContextHolder.analyticsManager?.log(noPrepareEvent)
        }
        val params = defaultAnalyticsParams(
            managerController = this@AdPlaybackManager,
            ad = ads.getOrNull(index = currentIndex),
            params = null,
        )
        val event = AnalyticsEvent(
            eventName = "ad-manager-skip",
            category = "ADREN",
            level = Level.INFO,
            parameters = params,
            customParameters = analyticsLifecycle?.customData?.params?.toMap()
        )
        AppContextHolder.analyticsManager?.log(event)
        markAdSkipped(stopMonitoringAd = stopMonitoringAd, sendEvents = true)
    }

    /**
     * No-op when there is no current ad. Otherwise it writes the state into the current slot,
     * marks the ad started on DidStartPlaying, and emits a PlaybackEvent for the current ad.
     */
    private fun updateAdState(event: AdEventType.State) {
        val index = currentIndex

        if (index != -1) {
            adStates.safeSetValue(index, event)

            if (event == DidStartPlaying) {
                adStarted.safeSetValue(index, true)
            }

            ads.getOrNull(index)?.let { notifyEvent(PlaybackEvent(event, it)) }
        }
    }

    /**
     * Needs a player. An ad that had started becomes DidSkip; one that never started becomes
     * NotUsed.
     */
    private fun markAdSkipped(stopMonitoringAd: Boolean, sendEvents: Boolean) {
        player ?: return
        if (currentIndex != -1) {
            if (adStarted[currentIndex]) {
                adStates[currentIndex] = DidSkip
            } else {
                adStates[currentIndex] = NotUsed
            }

            if (sendEvents) {
                // State events for the new state go out before the skip analytics event.
                sendEventsForCurrentAdState()
                val ad = ads.getOrNull(index = currentIndex)
                val params = mutableMapOf<String, Any>()
                params.putAll(
                    defaultAnalyticsParams(
                        managerController = this@AdPlaybackManager,
                        ad = ad,
                        params = null
                    )
                )
                if (player != null) {
                    params["playhead"] = 0.0.toMillisecondsTimestamp()
                }
                // An ad counts as skippable exactly when it has a skipOffset.
                params["skippable"] = (ad?.skipOffset != null)
                val event = AnalyticsEvent(
                    eventName = "ad-manager-skip-ad",
                    category = "ADREN",
                    level = Level.INFO,
                    parameters = params,
                    customParameters = analyticsLifecycle?.customData?.params?.toMap()
                )
                AppContextHolder.analyticsManager?.log(event)
            }

            // With stopMonitoringAd false and the queue still running, the ad is ended through
            // onSeekToTrackEnd, which runs endCurrentAd(false) and then advanceToNextAd.
            if (!queueFinished && !stopMonitoringAd) {
                onSeekToTrackEnd(currentIndex)
            }
        } else if (ads.isEmpty() && !queueFinished) {
            advanceToNextAd()
        }

    }

    // PlayerListener
    override fun onError(error: String?, playerError: AdErrorInfo) {
        // The error text falls back to playerError's string form, and no VAST code is passed.
        PlayerUtils.runIfOnMainThread {
            notifyError(error ?: playerError.toString(), null)
        }
    }

    private fun notifyError(error: String?, vastErrorCode: VASTErrorCode?) {
        // The message falls back to the VAST code's description, then to "Unknown error".
        val message = error ?: vastErrorCode?.errorDescription() ?: "Unknown error"
        // Looks for the ad whose media URL appears in the error message
        val adData = error?.let {
            val urlRegex = Regex("((?:(?:https?|ftp|file)://|www\\.|ftp\\.)(?:\\([-A-Z0-9+&@#/%=~_|\$?!:,.]*\\)|[-A-Z0-9+&@#/%=~_|\$?!:,.])*(?:\\([-A-Z0-9+&@#/%=~_|\$?!:,.]*\\)|[A-Z0-9+&@#/%=~_|\$]))", setOf(RegexOption.MULTILINE, RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
            urlRegex.find(it)?.groupValues?.first()
        }?.let { rawUrl ->
            ads.find { it.mediaUrlString == rawUrl }
        }
        // With no URL in the message, or no ad whose mediaUrlString equals it exactly, adData is
        // null, so notifyErrorInternal blames the current ad.
        notifyErrorInternal(adData, message, vastErrorCode)
    }

    /*
     * Sends a NO_AD_URL event and reports each URL configured for the given ad count.
     */
    private fun sendNoAdUrlEvents(adCount: Int) {
        // adCount is the lookup key; with no entry for it, nothing is sent. The empty-ad analytics
        // event is logged once per call, while each URL gets its own NoAd event, carrying the URL,
        // and its own report.
        noAdsErrorMap?.get(adCount)?.let { urls ->
            logEmptyAd(ad = ads.getOrNull(index = currentIndex))
            urls.forEach { url ->
                notifyEvent(PlaybackEvent(NoAd, null, mapOf(ExtraAdDataKeys.EVENT_NO_AD_URL_KEY.rawValue to url)))
                adReporter.reportNoAdUrls(adBaseManager = this, url = url, autoreleaseURLs = true)
            }
        }
    }

    private fun logEmptyAd(ad: AdData?) {
        val emptyAdParams = defaultAnalyticsParams(
            managerController = this@AdPlaybackManager,
            ad = ad,
            params = null
        )
        val emptyAdEvent = AnalyticsEvent(
            eventName = "ad-manager-empty-ad",
            category = "ADREN",
            level = Level.INFO,
            parameters = emptyAdParams,
            customParameters = analyticsLifecycle?.customData?.params?.toMap()
        )
        AppContextHolder.analyticsManager?.log(emptyAdEvent)
    }

    /**
     * Runs only while isListeningToAdPlayer is set. It then advances even when there is no current
     * ad.
     */
    private fun endCurrentAd(checkQuartiles: Boolean?) {
        val shouldCheckQuartiles = checkQuartiles ?: false
        if (isListeningToAdPlayer) {
            if (currentIndex != -1) {
                if (shouldCheckQuartiles) {
                    if (currentIndex != -1) {
                        val playhead = currentPlayhead()
                        // Quartiles are only checked when the playhead is close to the last recorded one
                        if (!(abs(playhead - (continuousPlay?.lastPlayhead ?: 0.0)) > 0.5)) {
                            checkCurrentAdQuartiles(playhead)
                        }
                    }
                } else {
                    checkNow()
                }
                // Continuous-play recording stops and positions are checked once more before the
                // end state is emitted.
                continuousPlay?.stopRecordingContinuousPlay()
                checkNow()
                // PlaybackEnded is emitted only for an ad that actually started. A
                // skipped-before-start ad goes straight to advancing.
                if (adStarted[currentIndex]) {
                    updateAdState(PlaybackEnded)
                }
            }
            advanceToNextAd()
        }
    }

    private fun logPause(ad: AdData?) {
        val params = defaultAnalyticsParams(
            managerController = this@AdPlaybackManager,
            ad = ad,
            params = null
        )
        val event = AnalyticsEvent(
            eventName = "ad-manager-pause",
            category = "ADREN",
            level = Level.INFO,
            parameters = params,
            customParameters = analyticsLifecycle?.customData?.params?.toMap()
        )
        AppContextHolder.analyticsManager?.log(event)
    }

    private fun logPlay(ad: AdData?) {
        val params = defaultAnalyticsParams(
            managerController = this@AdPlaybackManager,
            ad = ad,
            params = null
        )
        val event = AnalyticsEvent(
            eventName = "ad-manager-play",
            category = "ADREN",
            level = Level.INFO,
            parameters = params,
            customParameters = analyticsLifecycle?.customData?.params?.toMap()
        )
        AppContextHolder.analyticsManager?.log(event)
    }

    private fun logResume(ad: AdData?) {
        val params = defaultAnalyticsParams(
            managerController = this@AdPlaybackManager,
            ad = ad,
            params = null
        )
        val event = AnalyticsEvent(
            eventName = "ad-manager-resume",
            category = "ADREN",
            level = Level.INFO,
            parameters = params,
            customParameters = analyticsLifecycle?.customData?.params?.toMap()
        )
        AppContextHolder.analyticsManager?.log(event)
    }

    /**
     * Starts an ad at most once: the adStarted guard keeps repeated onPlay calls, such as after a
     * pause, from sending impressions again.
     */
    private fun playCurrentAd() {
        if (isListeningToAdPlayer) {
            val index = currentIndex
            if (index != -1 && adStarted.getOrNull(index) != true) {
                val ad = ads.getOrNull(index)
                // The zero-based index is the noAdsErrorMap key here. For example, entry 2 fires
                // when the third ad starts.
                sendNoAdUrlEvents(index)
                adStates.safeSetValue(index, DidStartPlaying)
                adStarted.safeSetValue(index, true)
                // A duration that is already known is kept. Otherwise it becomes 0.0 with a
                // player, or null without one.
                if (adDurations.getOrNull(index) == null) {
                    adDurations.safeSetValue(index, if (player != null) 0.0 else null)
                }
                if (ad != null) {
                    // Progress positions are registered from the current playhead before recording
                    // starts and checkNow evaluates them.
                    trackingPositionsOrder.addProgressPositions(ad, currentPlayhead())
                }
                continuousPlay?.startRecordingContinuousPlay()
                checkNow()
                if (ad != null) {
                    adReporter.reportImpressions(this, ad, true)
                }
                // The state was already set above, so the start event is sent directly instead of
                // through updateAdState.
                notifyEvent(PlaybackEvent(DidStartPlaying, ad))
            }
        }
    }

    /**
     * Inserts the ad directly after the current one, so it plays next; with currentIndex -1 it
     * goes to index 0. All four parallel lists get an entry at the same index so they stay
     * aligned.
     */
    override fun addAd(adData: AdData) {
        val params = defaultAnalyticsParams(
            managerController = this@AdPlaybackManager,
            ad = adData,
            params = null
        )
        val event = AnalyticsEvent(
            eventName = "ad-manager-add-ad",
            category = "ADREN",
            level = Level.INFO,
            parameters = params,
            customParameters = analyticsLifecycle?.customData?.params?.toMap()
        )
        AppContextHolder.analyticsManager?.log(event)
        ads.add(index = currentIndex + 1, element = adData)
        adStates.add(currentIndex + 1, Initialized)
        adStarted.add(currentIndex + 1, false)
        adDurations.add(currentIndex + 1, null)
        notifyModuleEvent(ModuleEventImpl(AdAdded, this, adData))
        notifyEvent(PlaybackEvent(Initialized, adData))
    }

    fun addModuleListener(listener: AdModuleListener) {
        adManagerModuleListeners.add(listener)
    }

    /**
     * Returns false only after finishing an empty, unfinished queue. A current ad in PlayerError
     * is moved past first. Any other case returns true, even when no ad is current, after logging
     * "ad-manager-play-no-prepare".
     */
    private fun checkIfAdCanBePlayed(): Boolean {
        if (currentIndex == -1 && ads.isEmpty() && !queueFinished) {
            advanceToNextAd()
            return false
        }

        if (currentIndex != -1 && adStates[currentIndex] == PlayerError) {
            advanceToNextAd()
        }

        if (currentIndex == -1) {
            val noPrepareParams = defaultAnalyticsParams(
                managerController = this@AdPlaybackManager,
                ad = null,
                params = null
            )
            val noPrepareEvent = AnalyticsEvent(
                eventName = "ad-manager-play-no-prepare",
                category = "INTEGRATION",
                level = Level.INFO,
                parameters = noPrepareParams,
                customParameters = analyticsLifecycle?.customData?.params?.toMap()
            )
            AppContextHolder.analyticsManager?.log(noPrepareEvent)
        }

        return true
    }

    /**
     * Acts only when masterVolume differs from the last seen value. It stores the new value first
     * so the same volume is not reported twice, and passes 0f to the volume events.
     */
    override fun checkVolume() {
        val mVolume = masterVolume

        if ((lastVolume == mVolume).not()) {
            lastVolume = mVolume
            PlayerUtils.runIfOnMainThread {
                sendEventsForCurrentVolume(0f)
            }
        }
    }

    /**
     * Closes the current ad as Completed, or re-emits PlayerError for a failed one, then either
     * moves to the next slot or ends the break.
     */
    private fun advanceToNextAd() {
        if (currentIndex >= 0 && currentIndex <= ads.size - 1) {
            if (adStates[currentIndex] == PlayerError) {
                updateAdState(PlayerError)
            } else {
                updateAdState(Completed)
            }
        }
        // Also true for an empty queue with currentIndex -1, since ads.size - 1 is -1.
        if (currentIndex == ads.size - 1) {
            // Expected-ads reporting applies when fewer slots than maxAds were reached. For
            // example, maxAds 4 with 2 ads and currentIndex 1 gives 1 < 3, so the URLs keyed by 2
            // are reported and two NoAd events go out (i = 2 and 3).
            if (enableExpectedAdsReporting && maxAds > 0 && currentIndex < maxAds - 1) {
                noAdsErrorMap?.get(ads.size)?.let { urls ->
                    logEmptyAd(ad = ads.getOrNull(index = currentIndex))
                    urls.forEach { url ->
                        adReporter.reportNoAdUrl(this, url)
                    }
                }
                for (i in ads.size until maxAds) {
                    notifyEvent(PlaybackEvent(NoAd, null))
                }
            } else {
                sendNoAdUrlEvents(ads.size)
            }
            // Ending the break clears the index, emits AllAdsCompleted, stops monitoring, drops
            // the buffering controller, marks the queue finished and detaches from the player, so
            // later callbacks no longer reach endCurrentAd or playCurrentAd.
            currentIndex = -1
            notifyEvent(PlaybackEvent(AllAdsCompleted, null))
            stopMonitoring()
            continuousPlay = null
            queueFinished = true
            player?.removeListener(this)
            isListeningToAdPlayer = false
        } else {
            // Each new ad takes a fresh volume baseline. It counts as muted when the player volume
            // or the master volume is 0.
            currentIndex++
            lastVolume = masterVolume
            isMuted = player?.volume == 0f || lastVolume == 0

            // NotUsed ads still send their state events and are passed over. PlayerError ads are
            // passed over silently. Each pass recurses once, so a run of such ads is skipped
            // within a single call.
            if (adStates[currentIndex] == NotUsed) {
                sendEventsForCurrentAdState()
                advanceToNextAd()
                return
            }

            if (adStates[currentIndex] == PlayerError) {
                advanceToNextAd()
                return
            }

            // Each ad gets its own BufferingController, whose progress start and stop both trigger
            // checkNow.
            continuousPlay = BufferingController(
                onProgressStart = { checkNow() },
                onProgressStop = { checkNow() }
            )

            // AD REPORTER Cleanup()
            adReporter.cleanup()

            // TRACKING POSITIONS Cleanup()
            trackingPositionsOrder.cleanup()

            adsPlayedCount++

            if (ads[currentIndex].hasFoundMediaFile) {
                when (adStates[currentIndex]) {
                    Initialized -> if (player != null) {
                        ads[currentIndex].apply {
                        }
                    }

                    // An ad already ReadyForPlay starts buffering right away.
                    ReadyForPlay -> {
                        continuousPlay?.startBuffering()
                    }

                    // An ad already PreparingForPlay immediately fires the events for the Loaded
                    // position.
                    PreparingForPlay -> {
                        trackingPositionsOrder.newPositionReached(Loaded)?.let { events ->
                            sendEventsForPositions(events)
                        }
                    }

                    else -> {
                    }
                }

                // After onEnded, play() is called again for the new ad only if the app has called
                // play(). The flag is cleared first so this happens once per onEnded.
                if (onEndedCalled) {
                    onEndedCalled = false
                    if (playHasBeenCalled) {
                        play()
                    }
                }
            } else {
                // An ad without a media file is reported as FILE_NOT_FOUND against the current ad,
                // left in state Unknown, and passed over.
                notifyError(error = null, vastErrorCode = VASTErrorCode.FILE_NOT_FOUND)
                updateAdState(Unknown)
                advanceToNextAd()
            }
        }
    }

    override var adBaseManagerAdapter: AdAdapter?
        get() = null
        set(value) {}

    internal var adManagerListener: AdManagerListener?
        get() = null
        set(value) {}

    override var analyticsCustomData: AnalyticsData?
        get() = analyticsLifecycle?.customData
        set(value) {
            analyticsLifecycle =
                analyticsLifecycle?.let { AnalyticsContainer(value, it.lifecycle) } ?: AnalyticsContainer(value)
        }

    internal val currentMacroContext: MacroContext
        get() {
            // Playhead and duration are 0.0 only when an ad is current and a player is attached,
            // and null otherwise. The ad fields are null when no ad is current.
            val player = player

            val assetDuration = if (currentIndex != -1 && player != null) 0.0 else null
            val currentPlayhead = if (currentIndex != -1 && player != null) 0.0 else null
            val assetUri = if (currentIndex != -1) ads[currentIndex].mediaUrlString else null
            val tagUri = if (currentIndex != -1) ads[currentIndex].inlineAd?.e?.tagUrl else null
            val mediaType = if (currentIndex != -1) ads[currentIndex].apparentAdType() else null

            val currentContext = MacroContext(
                mediaPlayhead = currentPlayhead,
                assetDuration = assetDuration,
                adsPlayedCount = adsPlayedCount,
                mediaType = mediaType,
                userAgent = player?.clientUA,
                assetUri = assetUri,
                tagUri = tagUri
            )

            // updateContext is applied to the result of Utils.deepCopy rather than to macroContext
            // itself. With no macroContext, a fresh MacroContext is used.
            val context = Utils.deepCopy(macroContext) ?: MacroContext()
            context.updateContext(currentContext)

            return context
        }

    override val currentTime: Double
        get() = 0.0

    override var palNonceHandler: PalNonceHandler?
        get() = null
        set(value) {}

    override fun isAdFiringEnabled(timeOffset: Int): Boolean = true

    override fun notifyEvent(event: AdManagerEvent) {
        // The primary listener is notified before the module listeners.
        adBaseManagerListener?.onEventReceived(adBaseManager = this@AdPlaybackManager, playbackEvent = event)
        adManagerModuleListeners.forEach {
            it.onEventReceived(this@AdPlaybackManager, event)
        }
    }

    override fun notifyModuleEvent(moduleEvent: ModuleEvent) {
        adManagerModuleListeners.forEach {
            it.onModuleEventReceived(adBaseManager = this@AdPlaybackManager, moduleEvent = moduleEvent)
        }
    }

    override fun onBuffering() {
        PlayerUtils.runIfOnMainThread {
            continuousPlay?.startBuffering()
        }
    }

    override fun onBufferingFinished() {
        PlayerUtils.runIfOnMainThread {
            sendEventsForCurrentAdState()
        }
    }

    override fun onEnded() {
        PlayerUtils.runIfOnMainThread {
            // The flag must be set before endCurrentAd, because the advanceToNextAd it triggers
            // reads it to decide whether to call play() again.
            onEndedCalled = true
            endCurrentAd(true)
        }
    }

    override fun onLoading(break_: Int?) {
        PlayerUtils.runIfOnMainThread {
            // A null break_ applies to the current ad. Other values must equal currentIndex.
            if (break_ == null || break_ == currentIndex) {
                sendEventsForCurrentAdState()
            }
        }
    }

    override fun onLoadingFinished(break_: Int?) {
        PlayerUtils.runIfOnMainThread {
            if (break_ == null || break_ == currentIndex) {
                trackingPositionsOrder.newPositionReached(Loaded)?.let { events ->
                    sendEventsForPositions(events)
                }
            }
        }
    }

    override fun onPause() {
        PlayerUtils.runIfOnMainThread {
            logPause(ads.getOrNull(currentIndex))
        }
    }

    override fun onPlay() {
        // The play is logged before playCurrentAd, whose adStarted guard makes repeat calls for
        // the same ad do nothing.
        PlayerUtils.runIfOnMainThread {
            logPlay(ads.getOrNull(currentIndex))
            playCurrentAd()
        }
    }

    override fun onResume() {
        PlayerUtils.runIfOnMainThread {
            logResume(ads.getOrNull(currentIndex))
        }
    }

    override fun onSeekToTrackEnd(index: Int) {
        PlayerUtils.runIfOnMainThread {
            // The index argument is not used; the current ad is always the one ended.
            endCurrentAd(false)
        }
    }

    override fun onSkipAd(error: Error) {
        PlayerUtils.runIfOnMainThread {
            skipAd(error)
        }
    }

    override fun onSkipFromPlayer(error: Error?) {
        PlayerUtils.runIfOnMainThread {
            // An error is reported before the skip. stopMonitoringAd false then makes
            // markAdSkipped end the ad and advance.
            if (error != null) {
                notifyError(error.message, null)
            }
            skipAdInternal(false)
        }
    }

    override fun onTrackChanged(index: Int) {
        PlayerUtils.runIfOnMainThread {
            // Only starts an ad after the app has called play() and the checks in
            // checkIfAdCanBePlayed pass.
            if (playHasBeenCalled && checkIfAdCanBePlayed()) {
                playCurrentAd()
            }
        }
    }

    override fun onVolumeChanged(newVolume: Float) {
        PlayerUtils.runIfOnMainThread {
            sendEventsForCurrentVolume(newVolume)
        }
    }

    override fun pause() {
        // Pausing with no current ad is logged as an integration event.
        if (currentIndex == -1) {
            val pauseNoPrepareParams = defaultAnalyticsParams(
                managerController = this@AdPlaybackManager,
                ad = null,
                params = null
            )
            val pauseNoPrepareEvent = AnalyticsEvent(
                eventName = "ad-manager-pause-no-prepare",
                category = "INTEGRATION",
                level = Level.INFO,
                parameters = pauseNoPrepareParams,
                customParameters = analyticsLifecycle?.customData?.params?.toMap()
            )
            AppContextHolder.analyticsManager?.log(pauseNoPrepareEvent)
        }

        player?.let {
            when (if (currentIndex == -1) Unknown else adStates[currentIndex]) {
                DidStartPlaying, DidPausePlaying, ReadyForPlay, PreparingForPlay, WillStartBuffering, DidFinishPlaying -> {
                }

                else -> {
                }
            }
        }
    }

    override fun play() {
        // The flag is set before the check, so a later onTrackChanged or onEnded can still start
        // ads when nothing is current yet.
        playHasBeenCalled = true

        val canBePlayed = checkIfAdCanBePlayed()

        if (!canBePlayed) {
            return
        }

        player?.let {
            when (if (currentIndex == -1) Unknown else adStates[currentIndex]) {
                Initialized, ReadyForPlay, PreparingForPlay -> {
                }

                else -> {
                }
            }
        }
    }

    override fun prepare() {
        val params = defaultAnalyticsParams(
            managerController = this@AdPlaybackManager,
            ad = null,
            params = null
        )
        val event = AnalyticsEvent(
            eventName = "ad-manager-prepare",
            category = "ADREN",
            level = Level.INFO,
            parameters = params,
            customParameters = analyticsLifecycle?.customData?.params?.toMap()
        )
        AppContextHolder.analyticsManager?.log(event)

        // Only the ads list is rebuilt from initialAds here.
        ads.clear()
        ads.addAll(initialAds)

        // Detaches from the player if listening, so callbacks stop until listening resumes.
        if (isListeningToAdPlayer) {
            player?.removeListener(this)
            isListeningToAdPlayer = false
        }

        // Settings values that are null keep the current field value. enqueueEnabled is taken
        // unconditionally whenever settings exist.
        adManagerSettings?.let {
            cachePolicy = it.cachePolicy ?: cachePolicy
        }

        adManagerSettings?.let {
            assetQuality = it.assetQuality ?: assetQuality
        }

        adManagerSettings?.let {
            enqueueEnabled = it.enqueueEnabled
        }

        adManagerSettings?.let {
            videoViewId = it.videoViewId?.toInt() ?: videoViewId
        }

        adManagerSettings?.let {
            bufferSize = it.maxBitRate?.toInt() ?: bufferSize
        }

        // A timeout is passed only when it is positive. For example, 0.0 or a missing value gives
        // null, while 5.0 stays 5.0.
        val durationTime = (adManagerSettings?.timeoutIntervalForResources ?: 0.0).takeIf { it > 0.0 }
            ?.let { adManagerSettings?.timeoutIntervalForResources }

        val cacheAssets = cachePolicy.contains(CachePolicy.ASSETS)
        // also returns the non-null settings, so the fallback call after ?: runs only when there
        // are no settings and thus no audio-focus value.
        adManagerSettings?.also {
            InternalAdPlayerLoader.tryToGetInternalAdPlayerInstance(
                areMediaAssetsCacheable = cacheAssets,
                enqueueEnabled = enqueueEnabled,
                timeoutIntervalForResources = durationTime,
                automaticallyManageAudioFocus = it.automaticallyManageAudioFocus
            )
        } ?: InternalAdPlayerLoader.tryToGetInternalAdPlayerInstance(
            areMediaAssetsCacheable = cacheAssets,
            enqueueEnabled = enqueueEnabled,
            timeoutIntervalForResources = durationTime
        )
    }

    /**
     * A current ad is skipped before removal, and the ad is removed from all four lists at the
     * same index.
     */
    internal fun removeAd(adData: AdData) {
        val params = defaultAnalyticsParams(
            managerController = this@AdPlaybackManager,
            ad = adData,
            params = null
        )
        val event = AnalyticsEvent(
            eventName = "ad-manager-remove-ad",
            category = "ADREN",
            level = Level.INFO,
            parameters = params,
            customParameters = analyticsLifecycle?.customData?.params?.toMap()
        )
        AppContextHolder.analyticsManager?.log(event)

        val adIndex = ads.indexOf(element = adData)

        if (adIndex != -1) {
            if (currentIndex == adIndex) {
                skipAdInternal(true)
            }

            ads.removeAt(adIndex)
            adStates.removeAt(adIndex)
            adStarted.removeAt(adIndex)
            adDurations.removeAt(adIndex)

            // Keeps the index pointing at the same position in the queue. For example, with
            // currentIndex 2, removing index 1 gives 1; removing index 2 itself also gives 1, so
            // the next advance lands on the former index 3.
            if (currentIndex >= adIndex) {
                currentIndex--
            }
            notifyModuleEvent(ModuleEventImpl(RemovedAd, this, adData))
        }
    }

    override fun removeAdBaseManagerAdapter() {}

    override fun removeAdBaseManagerListener() {
        adBaseManagerListener = null
    }

    override fun removeAdManagerListener() {}

    /**
     * Clears playHasBeenCalled. With a player attached, it marks every ad after the current one
     * NotUsed, so advancing passes over them. It then records the current ad as skipped without
     * events or ending it, and drops the player.
     */
    override fun reset() {
        val ad = ads.getOrNull(index = currentIndex)
        val params = defaultAnalyticsParams(
            managerController = this@AdPlaybackManager,
            ad = ad,
            params = null
        )
        val event = AnalyticsEvent(
            eventName = "ad-manager-reset",
            category = "ADREN",
            level = Level.INFO,
            parameters = params,
            customParameters = analyticsLifecycle?.customData?.params?.toMap()
        )
        AppContextHolder.analyticsManager?.log(event)

        playHasBeenCalled = false

        if (player != null) {
            if (currentIndex != -1) {
                for (i in currentIndex + 1 until ads.size) {
                    adStates[i] = NotUsed
                }
            }

            // Must run before player is cleared, because markAdSkipped returns early without a
            // player.
            markAdSkipped(stopMonitoringAd = false, sendEvents = false)
            player = null
        }
    }

    override fun resume() {
        player?.let {
            when (if (currentIndex == -1) Unknown else adStates[currentIndex]) {
                DidResumePlaying, ReadyForPlay, PreparingForPlay, WillStartBuffering, DidFinishPlaying -> {
                }

                else -> {
                }
            }
        }
    }

    override fun setAdapter(adapter: AdAdapter) {
    }

    companion object;
}
