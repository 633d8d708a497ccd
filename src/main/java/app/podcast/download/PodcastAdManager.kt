/*
 * Tracks ad breaks placed on a podcast timeline and drives each break's playback lifecycle as the
 * playback position moves. setup builds the break list sorted by start position and fills parallel
 * per-slot lists (slots, states, started flags, firing flags, durations) that must stay
 * index-aligned; insertExtendedAd and removeExtendedAd change all of them at the same index.
 * updateAdBreakIfNeeded maps a position to the break whose window contains it, ending the old
 * break and starting the new one through playAdBreak. Most player callbacks are handled on the
 * main thread only once activate has set the manager active. Events go to the single
 * adBaseManagerListener and then to every registered module listener.
 */
package app.podcast.download

import com.ad.core.adFetcher.model.Ad
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.macro.MacroContext
import com.ad.core.macro.ServerSide
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.VASTErrorCode
import app.ads.PlayerUtils
import app.config.ConfigProvider
import app.podcast.AdPodcastPlayer
import adbase.module.ModuleEventImpl
import ad.model.Ad2
import ad.model.AdModuleListener
import ad.model.ModuleEvent
import ad.nonce.PalNonceHandler
import ad.player.AdSdk
import ad.player.PlayerController2
import ad.player.api.AdPlayer
import ad.player.api.PlayerListener
import ad.playback2.AdAdapter
import ad.playback2.AdAdded
import ad.playback2.AdError
import ad.playback2.AdEvent
import ad.playback2.AdEventType
import ad.playback2.AdPlayerListener
import ad.playback2.AdUpdated
import ad.playback2.Completed
import ad.playback2.DidFinishPlaying
import ad.playback2.DidSkip
import ad.playback2.DidStartPlaying
import ad.playback2.FirstAdWillInitialize
import ad.playback2.Initialized
import ad.playback2.Loaded
import ad.playback2.NotUsed
import ad.playback2.PreparingForPlay
import ad.playback2.ReadyForPlay
import ad.selection.SelectedAd
import analytics.model.AnalyticsContainer
import analytics.model.AnalyticsData
import java.lang.ref.WeakReference
import playback.progress.AdBreakSlots
import playback.progress.BufferingController
import playback.progress.PeriodicCheckTask
import playback.progress.PlaybackEvent

/**
 * adPodcastManager is told when a break starts or ends and whether an extended ad is playing;
 * cleanup sets it to null, after which those calls do nothing.
 */
class PodcastAdManager(private var adPodcastManager: AdPodcastPlayer?): AdBreakSlots(ArrayList()),
    PlayerListener {
    /**
     * Only one such listener is held at a time; setListener replaces it and
     * removeAdBaseManagerListener clears it.
     */
    internal var adBaseManagerListener: AdPlayerListener? = null
    private var player: PlayerController2? = null
    /**
     * Gates the player callbacks and is read on every call by the BufferingController lambda built
     * in playAdBreak.
     */
    private var active = false
    /**
     * Number of slots, reported in the macro context; it goes up by one when an extended ad is
     * inserted and down by one when it is removed.
     */
    private var adCount = 0
    /**
     * The break now playing; updateAdBreakIfNeeded compares it with the break found for a position
     * to detect a change.
     */
    private var currentAdBreak: ConfigProvider? = null
    private var continuousPlay: BufferingController? = null
    private var analyticsLifecycle: AnalyticsContainer? = null
    private var macroContext: MacroContext? = null
    private var videoViewId: Int? = null
    /**
     * Index at which the extended ad was inserted, or -1 when there is none.
     */
    private var extendedAdIndex = -1

    val adBreaks = ArrayList<ConfigProvider>()
    /**
     * Keyed by ad id, with a missing id stored as "" and a missing start as -1.0; breaks sharing
     * an id keep only the last start time.
     */
    private val adBreakStartTimes = LinkedHashMap<String, Double>()
    private val firingEnabled = ArrayList<Boolean>()
    internal var adManagerModuleListeners = HashSet<AdModuleListener>()
    /**
     * The task gets this manager through a WeakReference, so that reference alone does not keep
     * the manager reachable.
     */
    private val verificationRunnable = PeriodicCheckTask(WeakReference(this))

    /**
     * Rebuilds all per-slot state from scratch, so a second call drops any extended ad;
     * enableAdFiring applies to every break.
     */
    internal fun setup(ads: List<Ad>, enableAdFiring: Boolean = true) {
        this.adBreaks.clear()

        ads.forEach { ad ->
            this.adBreaks.add(ConfigProvider(SelectedAd(ad.a, ad, listOf(), true)))
        }

        // Order the ad breaks by their start position
        if (adBreaks.size > 1) { adBreaks.sortWith(compareBy { it.durationState.value }) }

        // Filled only after sorting so slot i belongs to adBreaks[i]; compareBy places breaks with
        // a null start before the others.
        adSlots.clear()
        adBreaks.forEach { adSlots.add(it.adData) }
        adBreakStartTimes.clear()
        adBreaks.associateTo(adBreakStartTimes) { (it.adData.id ?: "") to (it.durationState.value ?: -1.0) }
        // Each parallel list gets one entry per break: Initialized, not started, the shared firing
        // flag and the ad's duration.
        states.clear()
        started.clear()
        firingEnabled.clear()
        durations.clear()
        adBreaks.forEach {
            states.add(Initialized)
            started.add(false)
            firingEnabled.add(enableAdFiring)
            durations.add(it.adData.duration)
        }

        lastMasterVolume = getMasterVolume()
        // With a player attached the manager starts muted; otherwise it is muted only when the
        // master volume is 0.
        if (player != null) { muted = true }
        else { muted = lastMasterVolume == 0 }

        adTrackingReporter.cleanup()
        progressTracker.cleanup()

        adCount = adSlots.size
        // -1 means no break is playing; every index-based method checks for it.
        adBreakIndex = -1
    }

    /**
     * FirstAdWillInitialize is sent before active becomes true and before the extended player is
     * started.
     */
    internal fun activate(player: PlayerController2, extendedPlayer: AdPlayer) {
        if (active) { active = false }

        this.player = player
        notifyEvent(PlaybackEvent(FirstAdWillInitialize, null))
        active = true
        extendedPlayer.start()
    }

    internal fun adUpdated(podcastAdData: ConfigProvider) {
        notifyEvent(PlaybackEvent(AdUpdated, podcastAdData.adData))
    }

    override fun addAd(adData: Ad2) {
        notifyModuleEvent(ModuleEventImpl(AdAdded, this, adData))
    }

    fun addModuleListener(listener: AdModuleListener) {
        adManagerModuleListeners.add(listener)
    }

    internal fun cleanup() {
        this.player = null
        this.adPodcastManager = null
    }

    /**
     * Does nothing when no break is playing. DidFinishPlaying is sent only if the break had
     * started, Completed always, so a break that never started reports Completed alone.
     */
    internal fun endCurrentAd() {
        if (adBreakIndex != -1) {
            checkNow()
            continuousPlay?.stopRecordingContinuousPlay()
            checkNow()
            stopMonitoring()
            this.continuousPlay = null
            if (started[adBreakIndex] == true) {
                updateAdState(DidFinishPlaying)
            }
            updateAdState(Completed)
            adPodcastManager?.onAdBreakEnded()
            adBreakIndex = -1
        }
    }

    override fun getAdBaseManagerAdapter(): AdAdapter? {
        return null
    }

    fun setAdBaseManagerAdapter(adBaseManagerAdapter: AdAdapter?) {
    }

    override fun getAnalyticsCustomData(): AnalyticsData? {
        return analyticsLifecycle?.data
    }

    override fun getAnalyticsLifecycle(): AnalyticsContainer? {
        return analyticsLifecycle
    }

    fun setAnalyticsLifecycle(analyticsLifecycle: AnalyticsContainer?) {
        this.analyticsLifecycle = analyticsLifecycle
    }

    override fun getContinuousPlay(): BufferingController? {
        return continuousPlay
    }

    /**
     * While a break is playing and not Completed, the player time goes into adTime and mediaTime
     * is null; otherwise adTime is null. Because getCurrentTime returns 0.0, the times are 0.0
     * when a player is set and null when it is not.
     */
    internal fun getCurrentMacroContext(): MacroContext {
        val mediaTimeOffset = if (this.player != null) this.getCurrentTime() else null
        var mediaTime = if (this.player != null) this.getCurrentTime() else null
        val adTime: Double?
        if (this.adBreakIndex != -1 && this.states[this.adBreakIndex] != Completed) {
            adTime = if (this.player != null) this.getCurrentTime() else null
            mediaTime = null
        } else {
            adTime = null
        }
        val adAssetUri = if (this.adBreakIndex != -1) { this.adSlots[this.adBreakIndex].mediaUrlString } else null
        val adTitle = if (this.adBreakIndex != -1) { this.adSlots[this.adBreakIndex].inlineAd?.e?.o } else null
        val adType = if (this.adBreakIndex != -1) { this.adSlots[this.adBreakIndex].apparentAdType() } else null
        val userAgent = this.player?.getClientUA()

        val dynamicMacroContext = MacroContext(
            null,
            null,
            mediaTimeOffset,
            mediaTime,
            null,
            null,
            this.adCount,
            null,
            adType,
            null,
            null,
            userAgent,
            null,
            ServerSide.SERVER_ON_BEHALF_OF_A_CLIENT,
            null,
            null,
            null,
            null,
            null,
            adTime,
            adAssetUri,
            adTitle,
        )

        // The result of Utils.deepCopy on the stored context, or a new MacroContext when that is
        // null, is the object updateContext changes and the one returned.
        val mergedMacroContext = Utils.deepCopy(this.macroContext) ?: MacroContext()

        mergedMacroContext.updateContext(dynamicMacroContext)

        return mergedMacroContext
    }

    /**
     * Returns a constant, so the macro times and the BufferingController clock built in
     * playAdBreak always read 0.0.
     */
    override fun getCurrentTime(): Double {
        return 0.0
    }

    override fun getMacroContext(): MacroContext? {
        return macroContext
    }

    fun setMacroContext(macroContext: MacroContext?) {
        this.macroContext = macroContext
    }

    override fun getPalNonceHandler(): PalNonceHandler? {
        return null
    }

    override fun getPlayer(): PlayerController2? {
        return player
    }

    fun setPlayer(player: PlayerController2?) {
        this.player = player
    }

    override fun getVerificationRunnable(): PeriodicCheckTask {
        return verificationRunnable
    }

    override fun getVideoViewId(): Int? {
        return videoViewId
    }

    fun setVideoViewId(videoViewId: Int?) {
        this.videoViewId = videoViewId
    }

    /**
     * The insert index is taken before endCurrentAd resets adBreakIndex: with break 2 playing the
     * ad goes in at 3, and with none playing it goes in at 0. update() is called only when the
     * current break has both a start and a duration.
     */
    internal fun insertExtendedAd(ad: Ad2, playProgressTracking: Boolean) {
        extendedAdIndex = adBreakIndex + 1
        if (adBreakIndex != -1 && states[adBreakIndex] != Completed) {
            when {
                currentAdBreak?.durationState?.value == null -> { }
                currentAdBreak?.adData?.duration == null -> { }
                else -> adPodcastManager?.update()
            }
            endCurrentAd()
        }

        val extendedAdBreak = ConfigProvider(ad)
        adSlots.add(extendedAdIndex, ad)
        adBreaks.add(extendedAdIndex, ConfigProvider(ad))

        lastMasterVolume = getMasterVolume()
        if (player != null) { muted = true }
        else { muted = lastMasterVolume == 0 }

        // Every parallel list gets an entry at the same index so the lists stay aligned; the
        // duration is not known yet and is stored as null.
        states.add(extendedAdIndex, Initialized)
        started.add(extendedAdIndex, false)
        durations.add(extendedAdIndex, null)
        firingEnabled.add(extendedAdIndex, playProgressTracking)

        adCount += 1

        playAdBreak(extendedAdBreak)
    }

    /**
     * Indexes outside the list count as firing disabled.
     */
    override fun isAdFiringEnabled(index: Int): Boolean {
        return firingEnabled.getOrNull(index) ?: false
    }

    /**
     * The base listener is notified before the module listeners.
     */
    override fun notifyEvent(event: AdEvent) {
        adBaseManagerListener?.onEventReceived(this, event)
        adManagerModuleListeners.forEach { it.onEventReceived(this, event) }
    }

    override fun notifyModuleEvent(moduleEvent: ModuleEvent) {
        adManagerModuleListeners.forEach { it.onModuleEventReceived(this, moduleEvent) }
    }

    /**
     * Like the other playback callbacks, this runs through runIfOnMainThread and is ignored until
     * activate has run.
     */
    override fun onBuffering() {
        PlayerUtils.runIfOnMainThread {
            if (active) { sendEventsForCurrentAdState() }
        }
    }

    override fun onBufferingFinished() {
        PlayerUtils.runIfOnMainThread {
            if (active) { sendEventsForCurrentAdState() }
        }
    }

    override fun onEnded() {
        PlayerUtils.runIfOnMainThread {
            if (active) { endCurrentAd() }
        }
    }

    override fun onError(error: String) {
        PlayerUtils.runIfOnMainThread {
            if (active) { notifyError(error, null) }
        }
    }

    override fun onLoading(deeplink: Int?) {
        PlayerUtils.runIfOnMainThread {
            if (active) { sendEventsForCurrentAdState() }
        }
    }

    override fun onLoadingFinished(deeplink: Int?) {
        PlayerUtils.runIfOnMainThread {
            if (active) { sendEventsForCurrentAdState() }
        }
    }

    override fun onPause() {
        PlayerUtils.runIfOnMainThread {
            if (active) { sendEventsForCurrentAdState() }
        }
    }

    override fun onPlay() {
        this.onResume()
    }

    override fun onResume() {
        PlayerUtils.runIfOnMainThread {
            if (active) { sendEventsForCurrentAdState() }
        }
    }

    override fun onSeekToTrackEnd(deeplink: Int) {

    }

    override fun onTrackChanged(deeplink: Int) {

    }

    /**
     * Unlike the other callbacks, volume changes are forwarded whether or not the manager is
     * active.
     */
    override fun onVolumeChanged(volume: Float) {
        PlayerUtils.runIfOnMainThread {
            super.onVolumeChanged(volume)
            sendEventsForCurrentVolume(volume)
        }
    }

    override fun removeAdBaseManagerAdapter() {
    }

    override fun removeAdBaseManagerListener() {
        this.adBaseManagerListener = null
    }

    /**
     * Ends the current break first, then removes the same index from every parallel list so they
     * stay aligned.
     */
    internal fun removeExtendedAd() {
        if (extendedAdIndex != -1) {
            endCurrentAd()

            adSlots.removeAt(extendedAdIndex)
            adBreaks.removeAt(extendedAdIndex)
            states.removeAt(extendedAdIndex)
            started.removeAt(extendedAdIndex)
            durations.removeAt(extendedAdIndex)
            firingEnabled.removeAt(extendedAdIndex)

            adCount -= 1
            extendedAdIndex = -1
        }
    }

    /**
     * Reports impressions and trackings for every break at each default position with firing
     * forced on, whatever the per-slot flags say; a missing duration counts as 0.0.
     */
    internal fun sendEventsForAllAds() {
        val positions = AdEventType.Position.defaultPositions()
        for (podcastAdData in this.adBreaks) {
            this.adTrackingReporter.reportImpressions(this, podcastAdData.adData, true)

            for (offset in positions) {
                val adDuration = podcastAdData.adData.duration ?: 0.0
                this.adTrackingReporter.reportTrackings(this, podcastAdData.adData, adDuration, offset, true)
            }
        }
    }

    override fun setAdapter(adapter: AdAdapter) {
    }

    /**
     * Keeps the other fields of an existing container and only replaces its data; with no
     * container a new one is created.
     */
    override fun setAnalyticsCustomData(analyticsCustomData: AnalyticsData?) {
        analyticsLifecycle?.let {
            this.analyticsLifecycle = it.copy(data = analyticsCustomData)
        } ?: run {
            this.analyticsLifecycle = AnalyticsContainer(analyticsCustomData)
        }
    }

    override fun setContinuousPlay(continuousPlay: BufferingController?) {
        this.continuousPlay = continuousPlay
    }

    override fun setListener(listener: AdPlayerListener) {
        this.adBaseManagerListener = listener
    }

    fun setPalNonceHandler(palNonceHandler: PalNonceHandler?) {
    }

    /**
     * A break that had started is marked DidSkip and one that never started NotUsed. adBreakIndex
     * is left as it is, and the extended ad is removed only while adPodcastManager reports one
     * playing.
     */
    override fun skipAd() {
        if (adBreakIndex == -1) { return }
        if (started[adBreakIndex] == true) {
            states[adBreakIndex] = DidSkip
        } else { states[adBreakIndex] = NotUsed }
        checkNow()
        continuousPlay?.stopRecordingContinuousPlay()
        checkNow()
        stopMonitoring()
        continuousPlay = null

        sendEventsForCurrentAdState()

        val isExtendedPlayer = adPodcastManager?.playingExtendedAd ?: false
        if (isExtendedPlayer) { removeExtendedAd() }
    }

    /**
     * Example: a break starting at 30.0 with duration 15.0 matches for 30.0 <= position < 45.0; at
     * 45.0 nothing matches, so the break ends and currentAdBreak becomes null. A break with no
     * start never matches, and one with no duration has end = start - 1 and never matches either.
     * When windows overlap, the earliest break in sorted order wins.
     */
    internal fun updateAdBreakIfNeeded(position: Double) {
        if (adBreaks.isEmpty()) {return}

        val newAdBreaks = adBreaks.filter {
            val start = it.durationState.value ?: -1.0
            val end = start + (it.adData.duration ?: -1.0)
            start != -1.0 && position >= start && position < end
        }

        val newAdBreak = newAdBreaks.firstOrNull()

        if (newAdBreak != currentAdBreak) {
            if (active) { endCurrentAd() }
            playAdBreak(newAdBreak)
        }

        // The volume is reported only when it differs from the last value seen.
        val masterVolume = getMasterVolume()
        if (masterVolume != this.lastMasterVolume) {
            this.lastMasterVolume = masterVolume
            PlayerUtils.runIfOnMainThread { sendEventsForCurrentVolume(lastMasterVolume.toFloat()) }
        }
    }

    /**
     * If a break was already current, skipAd runs first; after endCurrentAd has reset adBreakIndex
     * it returns at once. A null argument leaves no break playing.
     */
    private fun playAdBreak(adData: ConfigProvider?) {
        if (currentAdBreak != null) { skipAd() }
        currentAdBreak = adData

        if (adData == null) {
            adBreakIndex = -1
            return
        }

        adBreakIndex = adBreaks.indexOf(adData)

        currentAdBreak?.let { config ->
            progressTracker.cleanup()

            // Time and the active flag are passed as lambdas, so the controller reads their values
            // on each call.
            continuousPlay = BufferingController({ getCurrentTime() }, { active })
            continuousPlay?.startRecordingContinuousPlay()

            startMonitoring()

            // The states below are set and announced one after another in a single call, so
            // listeners see the full sequence before the impression is reported.
            val adBreak = adSlots[adBreakIndex]

            // Initialized
            states[adBreakIndex] = Initialized
            notifyEvent(PlaybackEvent(Initialized, adBreak))

            // PreparingForPlay
            states[adBreakIndex] = PreparingForPlay
            notifyEvent(PlaybackEvent(PreparingForPlay, adBreak))

            // ReadyForPlay
            states[adBreakIndex] = ReadyForPlay
            notifyEvent(PlaybackEvent(ReadyForPlay, adBreak))

            // Loaded
            progressTracker.newPositionReached(Loaded)?.let { updateAdProgress(it) }

            // DidStartPlaying
            states[adBreakIndex] = DidStartPlaying
            started[adBreakIndex] = true
            progressTracker.addProgressPositions(adSlots[adBreakIndex], currentPosition())
            notifyEvent(PlaybackEvent(DidStartPlaying, adBreak))

            checkNow()

            adTrackingReporter.cleanup()
            // Impressions follow this slot's firing flag, unlike sendEventsForAllAds.
            adTrackingReporter.reportImpressions(this, adBreak, firingEnabled[adBreakIndex])
            adPodcastManager?.onAdBreakStarted()
        }
    }

    /**
     * An out-of-range index is ignored, which covers -1 when no break is playing.
     */
    private fun updateAdState(state: AdEventType.State) {
        if (adBreakIndex < 0 || adBreakIndex > adSlots.size - 1) { return }

        states[adBreakIndex] = state
        if (state == DidStartPlaying) { started[adBreakIndex] = true }
        notifyEvent(PlaybackEvent(state, adSlots[adBreakIndex]))
    }

    /**
     * The message falls back to the VAST description and then to "Unknown error". The error is
     * always logged, with the message cut to 200 characters and GENERAL_LINEAR_ERROR when no code
     * is given; listeners hear of it only while a break is playing.
     */
    private fun notifyError(message: String?, vastError: VASTErrorCode?) {
        val message = message ?: vastError?.errorDescription() ?: "Unknown error"

        // Log Error
        val selectedAd = adSlots.getOrNull(adBreakIndex)
        AdSdk.analytics?.log(
            AnalyticsEvent(
                "ad-podcast-manager-error",
                "ADREN",
                AnalyticsCollector.Level.ERROR,
                defaultAnalyticsParams(this, selectedAd, null) + mapOf(
                    "error" to SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString(),
                    "errorMessage" to message.take(200),
                    "vastError" to (vastError ?: VASTErrorCode.GENERAL_LINEAR_ERROR).toInt().toString(),
                ),
                analyticsLifecycle?.data?.params?.toMap()
            )
        )

        if (adBreakIndex != -1) {
            val adBreak = adSlots[adBreakIndex]
            adTrackingReporter.reportErrors(this, adBreak, vastError, firingEnabled[adBreakIndex])

            // Report error
            val error = Error(message)
            // The player's error event type is used when a player exists; otherwise AdError.
            val errorEvent = PlaybackEvent(player?.getErrorEventType() ?: AdError, adBreak)
            adBaseManagerListener?.onEventErrorReceived(this, errorEvent, error)
            adManagerModuleListeners.forEach { it.onEventErrorReceived(this, errorEvent, error) }
        }
    }
}
