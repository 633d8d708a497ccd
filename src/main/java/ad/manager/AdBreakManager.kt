/*
 * Manages the ads played within one break, keeping parallel per-ad lists (state, started flag,
 * stream position, firing flag) that currentAdIndex addresses together. activate resets these
 * lists and starts monitoring; insertAd first ends any unfinished current ad, then appends the new
 * one and steps it through Initialized, PreparingForPlay, ReadyForPlay and DidStartPlaying,
 * notifying listeners at each step. endCurrentAd, skipAd and deactivate close ads out, and
 * deactivate also drops the player. notifyEvent sends events to the single AdPlayerListener and to
 * every module listener. Companion HTML is stored by ad id, so it reaches an ad whether it arrives
 * before or after that ad is inserted.
 */
package ad.manager

import android.os.SystemClock
import com.ad.core.adBaseManager.AdEvent.ExtraAdDataKeys
import com.ad.core.adFetcher.model.Ad
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.macro.MacroContext
import com.ad.core.macro.ServerSide
import com.ad.core.utils.common.extension.toSecondsTimestamp
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.VASTErrorCode
import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.LinkedHashMap
import playback.progress.AdBreakSlots
import playback.progress.BufferingController
import playback.progress.PeriodicCheckTask
import playback.progress.PlaybackEvent
import colors.AnalyticsContainer
import colors.AnalyticsData
import ad.module.Ad2
import ad.module.AdManagerModuleListener
import ad.module.ModuleEvent
import ad.module.events.AdModuleEvent
import ad.pal.PalNonceHandler
import ad.player.AppContextHolder
import ad.player.PlayerController2
import ad.playback2.AdAdapter
import ad.playback2.AdPlayerListener
import ad.playback2.AdEvent
import ad.playback2.AdEventType
import ad.playback2.AdError
import ad.playback2.AdAdded
import ad.playback2.AdUpdated
import ad.playback2.AllAdsCompleted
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
import app.ads.PlayerUtils
import app.util.PlayerListener

/**
 * Builds on AdBreakSlots with an empty list and also receives player callbacks. Every callback
 * that does any work hands it to PlayerUtils.runIfOnMainThread instead of running it directly.
 */
class AdBreakManager : AdBreakSlots(arrayListOf()), PlayerListener {


    private var analyticsLifecycle: AnalyticsContainer? = null
    private var macroContext: MacroContext? = null
    private var videoViewId: Int? = null

    private var palNonceHandler: PalNonceHandler? = null

    private var adBaseManagerListener: AdPlayerListener? = null
    private var adBaseManagerAdapter: AdAdapter? = null

    private var player: PlayerController2? = null
    /**
     * Holds one flag per inserted ad, in insertion order. Impressions and errors for the current
     * ad are reported with its entry.
     */
    private val adFiringEnabled: ArrayList<Boolean> = ArrayList()

    private var continuousPlay: BufferingController? = null

    /**
     * Because this is a set, a listener added twice is kept once. The getter returns this same
     * set, and setAdManagerModuleListeners replaces it outright.
     */
    private var moduleListeners: HashSet<AdManagerModuleListener> = HashSet()

    /**
     * Maps an ad id to its companion HTML. A later addCompanion for the same id overwrites the
     * earlier HTML.
     */
    private val companions: LinkedHashMap<String, String> = LinkedHashMap()

    /**
     * The task holds this manager only through a WeakReference, so the task alone does not keep it
     * reachable.
     */
    private val verificationRunnable: PeriodicCheckTask = PeriodicCheckTask(WeakReference(this))

    /**
     * Counts the ads inserted since the last activate or deactivate, and is passed into every
     * macro context.
     */
    private var adCount: Int = 0
    /**
     * Must run before insertAd, because it stores the player that the new BufferingController
     * reads time and play state from. It clears every per-ad list, so companions registered before
     * activation are discarded. Listeners then hear FirstAdWillInitialize with no ad, and
     * monitoring starts last.
     */
    internal fun activate(player: PlayerController2) {
        this@AdBreakManager.player = player
        currentAdIndex = -1
        ads.clear()
        adCount = 0
        adStates.clear()
        adStarted.clear()
        adPositions.clear()
        adFiringEnabled.clear()
        companions.clear()
        continuousPlay = BufferingController(
            { player.getCurrentTime() },
            { player.isPlaying() }
        )
        eventReporter.cleanup()
        progressTracker.cleanup()

        notifyEvent(PlaybackEvent(FirstAdWillInitialize, null))

        this.startMonitoring()
    }

    override fun addAd(adData: Ad2) {
        notifyModuleEvent(AdModuleEvent(AdAdded, this, adData))
    }

    /**
     * Adds the given [ad] and plays it through its start states.
     * @param ad Ad Data
     * @param lastTime Position of the ad in the stream, or null to use the current time
     * @param startTime Uptime in milliseconds when the ad was added, used to compute the delay sent with each event
     * @param firingEnabled Whether impressions and errors are fired for this ad
     */
    internal fun insertAd(ad: Ad2, lastTime: Double?, startTime: Long?, firingEnabled: Boolean) {
        // Ends a previous ad that never reached Completed, so its finish events go out before the
        // new ad's. With no current ad (-1), this step is skipped.
        if (currentAdIndex != -1 && adStates[currentAdIndex] != Completed) {
            endCurrentAd()
        }
        // adWithCompanions is the same object as ad, so a stored companion is attached to the
        // caller's instance. An ad with a null id never picks up a stored companion.
        val adWithCompanions = ad
        ad.id?.let { adId ->
            companions[adId]?.let {
                adWithCompanions.addAdCompanion(it)
            }
        }

        ads.add(adWithCompanions)
        // The index moves to the new last element. Each parallel list below gets exactly one add,
        // which keeps them aligned by index.
        currentAdIndex += 1
        currentVolume = getMasterVolume()
        // The ad counts as muted when the player volume is exactly 0 or the master volume is 0.
        // With no player set, only the master volume counts.
        isMuted = player?.volume == 0.0f || currentVolume == 0
        adCount += 1

        adStates.add(Initialized)
        adStarted.add(false)
        adPositions.add(lastTime)
        adFiringEnabled.add(firingEnabled)
        // Gives milliseconds on the uptime clock since startTime, and is recomputed before each
        // event, so later events carry larger delays. For example, startTime 1000 with uptime 1250
        // gives 250. A null startTime gives 0.
        var delay = startTime?.let { SystemClock.uptimeMillis() - it } ?: 0L
        notifyEvent(
            PlaybackEvent(
                adStates[currentAdIndex],
                ads[currentAdIndex],
                mapOf(ExtraAdDataKeys.EVENT_DELAY_KEY.rawValue to delay)
            )
        )

        // A fresh controller is built for every ad. Its lambdas read the player field each time
        // they run, so once the player is null they return 0.0 and false.
        continuousPlay = BufferingController(
            { player?.getCurrentTime() ?: 0.0 },
            { player?.isPlaying() == true }
        )
        eventReporter.cleanup()
        progressTracker.cleanup()

        adStates[currentAdIndex] = PreparingForPlay
        delay = startTime?.let { SystemClock.uptimeMillis() - it } ?: 0L

        notifyEvent(
            PlaybackEvent(
                adStates[currentAdIndex],
                ads[currentAdIndex],
                mapOf(ExtraAdDataKeys.EVENT_DELAY_KEY.rawValue to delay)
            )
        )
        delay = startTime?.let { SystemClock.uptimeMillis() - it } ?: 0L

        adStates[currentAdIndex] = ReadyForPlay

        notifyEvent(
            PlaybackEvent(
                adStates[currentAdIndex],
                ads[currentAdIndex],
                mapOf(ExtraAdDataKeys.EVENT_DELAY_KEY.rawValue to delay)
            )
        )

        // Position events for Loaded are sent only when the tracker returns some.
        progressTracker.newPositionReached(Loaded)?.let {
            sendPositionEvents(it)
        }

        adStates[currentAdIndex] = DidStartPlaying
        adStarted[currentAdIndex] = true
        // A null lastTime means the position is filled in when the ad starts. It stays null if no
        // player is set.
        if (adPositions[currentAdIndex] == null) {
            adPositions[currentAdIndex] = player?.let { getCurrentTime() }
        }
        // Registers the ad's progress positions against its stream position, which must be set
        // just above first.
        progressTracker.addProgressPositions(ads[currentAdIndex], currentAdPosition())
        delay = startTime?.let { SystemClock.uptimeMillis() - it } ?: 0L
        // Starts recording continuous play, passing the elapsed delay converted by
        // toSecondsTimestamp.
        continuousPlay?.startRecordingContinuousPlay(delay.toSecondsTimestamp())
        notifyEvent(PlaybackEvent(DidStartPlaying, ads[currentAdIndex], mapOf(ExtraAdDataKeys.EVENT_DELAY_KEY.rawValue to delay)))

        // checkNow runs after DidStartPlaying is announced and before impressions are reported.
        this.checkNow()

        // Impressions are reported last, after every start event, and carry this ad's firing flag.
        eventReporter.reportImpressions(
            this,
            ads[currentAdIndex],
            adFiringEnabled[currentAdIndex]
        )

        return
    }

    /**
     * This is used to add an ad companion to the map of companions
     * @param adId String, ad ID to associate the companion with
     * @param htmlData String, HTML data to pass to the companion creative
     */

    fun addCompanion(adId: String, htmlData: String) {
        // The HTML is stored even when no matching ad exists yet, so insertAd can attach it later.
        // If an ad with this id is already present, only the first match receives it, and
        // listeners hear AdUpdated for that ad.
        companions[adId] = htmlData
        // already added ad
        val foundAd = ads.firstOrNull {
            it.id == adId
        }
        if (foundAd != null) {
            foundAd.addAdCompanion(htmlData)
            notifyEvent(PlaybackEvent(AdUpdated, foundAd))
        }
    }

    /**
     * Marks the managed ad with the given id as having a companion.
     * @param adId String, ad ID to associate the companion with
     */
    fun markCompanionOnAd(adId: String) {
        // Only the first ad with a matching id is marked. An unknown id does nothing, and nothing
        // is remembered for ads inserted later.
        val foundAd = ads.firstOrNull {
            it.id == adId
        }

        if(foundAd != null) {
            foundAd.setHasCompanion(true)
        }
    }

    /**
     * This is used to add a listener as a representative of the Ads Manager Module
     *
     * @param listener an object conforming to AdManagerModuleListener
     */
    fun addModuleListener(listener: AdManagerModuleListener) {
        moduleListeners.add(listener)
    }

    fun updateAdState(state: AdEventType.State) {
        // Does nothing when no ad is current or the index falls outside ads. Otherwise it replaces
        // the state, sets the started flag only for DidStartPlaying, and notifies listeners with
        // no extra data.
        val index = currentAdIndex
        if (index >= 0 && index <= ads.size - 1) {
            adStates[currentAdIndex] = state
            if (state == DidStartPlaying) {
                adStarted[currentAdIndex] = true
            }
            notifyEvent(PlaybackEvent(state, ads[currentAdIndex]))
        }
    }

    /**
     *
    * This is used to mark the current ad as completed
    */
    fun endCurrentAd() {

        // A value of -1 means no ad has been inserted since activation or deactivation.
        if (currentAdIndex == -1) return

        // Recording is stopped between two checks, so checkNow runs once while it is still on and
        // once after it is off.
        this.checkNow()
        this.continuousPlay?.stopRecordingContinuousPlay()
        this.checkNow()

        // DidFinishPlaying is sent only for an ad that started. Both paths end in Completed. Only
        // -1 is checked above, so a second call on a finished ad sends Completed again; insertAd
        // and deactivate check the state before calling.
        if (adStarted[currentAdIndex]) {
            updateAdState(DidFinishPlaying)
        }

        updateAdState(Completed)
    }


    /**
     * Ends the current ad, stops monitoring and clears all ad state.
     */
    internal fun deactivate() {
        // The unfinished ad is ended while its state still exists, so its final events go out
        // before the lists are cleared.
        if (currentAdIndex != -1) {
            if (adStates[currentAdIndex] != Completed) {
                endCurrentAd()
            }
        }
        currentAdIndex = -1
        adCount = 0
        adStates.clear()
        adStarted.clear()
        adPositions.clear()
        adFiringEnabled.clear()
        companions.clear()

        // Monitoring stops before the controller, reporter and tracker are dropped or cleaned up.
        this.stopMonitoring()
        continuousPlay = null
        eventReporter.cleanup()
        progressTracker.cleanup()

        player = null

        // AllAdsCompleted goes out last, with no ad, after all state has been reset and the player
        // dropped.
        notifyEvent(PlaybackEvent(AllAdsCompleted, null))
    }

    override fun getAdBaseManagerAdapter(): AdAdapter? {
        return null
    }

    internal fun getAdBaseManagerListener(): AdPlayerListener? {
        return adBaseManagerListener
    }

    /**
     * Returns the live set, so changes made by the caller affect who receives events.
     */
    internal fun getAdManagerModuleListeners(): HashSet<AdManagerModuleListener> {
        return moduleListeners
    }

    override fun getAnalyticsCustomData(): AnalyticsData? {
        return analyticsLifecycle?.eventData
    }

    override fun getAnalyticsLifecycle(): AnalyticsContainer? {
        return analyticsLifecycle
    }

    override fun getContinuousPlay(): BufferingController? {
        return continuousPlay
    }

    /**
     * get the current context and this context is applied to the macro to be filled into the values present in its properties
     * @return MacroContext, the current context
     */
    internal fun getCurrentMacroContext(): MacroContext {
        // With a player set, duration and position start at 0.0, and with no player they start as
        // null.
        val duration: Double? = if (player != null) 0.0 else null
        var position: Double? = if (player != null) 0.0 else null

        // While the current ad is not Completed, position is cleared and mediaTime takes the value
        // position would have had. Once the ad is Completed, or with no current ad, mediaTime is
        // null.
        val mediaTime: Double? = if (currentAdIndex != -1) {
            if (this.adStates[currentAdIndex] != Completed) {
                position = null
                if (player != null) {
                    0.0
                } else {
                    null
                }
            } else {
                null
            }
        } else null

        // Stream and skip data come from the current ad even after it has completed, and are null
        // only before any ad is inserted.
        val previousStmtData = if (currentAdIndex != -1) {
            ads[currentAdIndex].mediaUrlString
        } else null

        val previousSkipData = if (currentAdIndex != -1) {
            ads[currentAdIndex].inlineAd?.e?.skipData
        } else null

        val adType: Ad.AdType? = if (currentAdIndex != -1) {
            ads[currentAdIndex].apparentAdType()
        } else {
            null
        }

        val userAgent = player?.clientUA
        val adBeingTunneledIntoHouseAds = ServerSide.SERVER_ON_BEHALF_OF_A_CLIENT

        // The arguments are positional, so moving one changes which macro field it fills.
        val content = MacroContext(
            null,
            null,
            duration,
            position,
            null,
            null,
            adCount,
            null,
            adType,
            null,
            null,
            userAgent,
            null,
            adBeingTunneledIntoHouseAds,
            null,
            null,
            null,
            null,
            null,
            mediaTime,
            previousStmtData,
            previousSkipData
        )

        // The stored context is deep-copied, so updateContext never changes it. When the copy is
        // null, a default MacroContext is used instead.
        var contextMacro = Utils.deepCopy<MacroContext>(macroContext)

        if (contextMacro == null) {
            contextMacro = MacroContext()
        }




        contextMacro.updateContext(content)
        return contextMacro
    }

    override fun getCurrentTime(): Double {
        return 0.0
    }

    override fun getMacroContext(): MacroContext? {
        return macroContext
    }

    override fun getPalNonceHandler(): PalNonceHandler? {
        return null
    }

    override fun getPlayer(): PlayerController2? {
        return player
    }

    override fun getVerificationRunnable(): PeriodicCheckTask {
        return verificationRunnable
    }

    override fun getVideoViewId(): Int? {
        return videoViewId
    }

    /**
     * An index outside the list, including -1, gives false.
     */
    override fun isAdFiringEnabled(i: Int): Boolean {
        return adFiringEnabled.getOrNull(i) ?: false
    }

    override fun notifyEvent(event: AdEvent) {
        // The single base listener hears the event first, then each module listener. The order
        // among module listeners follows HashSet iteration, which is unspecified.
        adBaseManagerListener?.onEventReceived(this, event)

        moduleListeners.forEach { it.onEventReceived(this, event) }
    }

    override fun notifyModuleEvent(moduleEvent: ModuleEvent) {
        // Module events go only to module listeners, never to the base listener.
        moduleListeners.forEach { it.onModuleEventReceived(this, moduleEvent) }

    }

    override fun onBuffering() {
        PlayerUtils.runIfOnMainThread { sendEventsForCurrentAdState() }
        return
    }


    override fun onBufferingFinished() {
        PlayerUtils.runIfOnMainThread { sendEventsForCurrentAdState() }
        return
    }

    override fun onEnded() {
        // The player reaching its end closes the current ad, through the same path as an explicit
        // endCurrentAd call.
        PlayerUtils.runIfOnMainThread { endCurrentAd() }
        return
    }

    /**
     * This method is to notify player error events
     * @param error String:Error cause received
     */
    override fun onError(error: String) {
        // Player errors carry no VAST code, so notifyError falls back to its defaults for the
        // code.
        PlayerUtils.runIfOnMainThread { notifyError(error, null) }
        return
    }

    override fun onLoading(value: Int?) {
        PlayerUtils.runIfOnMainThread { sendEventsForCurrentAdState() }
        return
    }

    override fun onLoadingFinished(value: Int?) {
        PlayerUtils.runIfOnMainThread { sendEventsForCurrentAdState() }
        return
    }

    override fun onPause() {
        PlayerUtils.runIfOnMainThread { sendEventsForCurrentAdState() }
        return
    }

    override fun onPlay() {
        return
    }

    override fun onResume() {
        PlayerUtils.runIfOnMainThread { sendEventsForCurrentAdState() }
        return
    }

    override fun onSeekToTrackEnd(trackEnd: Int) {
        return
    }

    override fun onTrackChanged(playerIndex: Int) {
        return
    }

    override fun onVolumeChanged(volume: Float) {
        // The parent's volume handling runs before the volume events are sent, both inside the
        // same block.
        PlayerUtils.runIfOnMainThread {
            super.onVolumeChanged(volume)
            sendEventsForCurrentVolume(volume)
        }
        return
    }

    override fun removeAdBaseManagerAdapter() {
        return
    }

    override fun removeAdBaseManagerListener() {
        adBaseManagerListener = null
    }

    override fun setAdapter(adapter: AdAdapter) {
        return
    }

    fun setAdBaseManagerAdapter(adapter: AdAdapter?) {
        return
    }

    internal fun setAdBaseManagerListener(listener: AdPlayerListener?) {
        adBaseManagerListener = listener
    }

    internal fun setAdManagerModuleListeners(listeners: HashSet<AdManagerModuleListener>) {
        moduleListeners = listeners
    }

    override fun setAnalyticsCustomData(customData: AnalyticsData?) {
        val lifecycle = analyticsLifecycle
        // Replacing the custom data keeps the existing session. With no lifecycle yet, a new
        // container is built from the data alone.
        analyticsLifecycle = if (lifecycle != null) {
            AnalyticsContainer(customData, lifecycle.session)
        } else {
            AnalyticsContainer(customData)
        }
    }

    fun setAnalyticsLifecycle(lifecycle: AnalyticsContainer?) {
        analyticsLifecycle = lifecycle
    }

    override fun setContinuousPlay(continuousPlay: BufferingController?) {
        this.continuousPlay = continuousPlay
    }

    override fun setListener(listener: AdPlayerListener) {
        adBaseManagerListener = listener
    }

    fun setMacroContext(context: MacroContext?) {
        macroContext = context
    }

    fun setPalNonceHandler(handler: PalNonceHandler?) {
        return
    }

    fun setPlayer(newPlayer: PlayerController2?) {
        player = newPlayer
    }

    fun setVideoViewId(viewId: Int?) {
        videoViewId = viewId
    }

    override fun skipAd() {
        if (currentAdIndex == -1) return
        // An ad that started becomes DidSkip, and one that never started becomes NotUsed. The
        // state is set directly rather than through updateAdState, and events are then sent for
        // whichever state was chosen.
        if (adStarted[currentAdIndex]) {
            adStates[currentAdIndex] = DidSkip
        } else {
            adStates[currentAdIndex] = NotUsed
        }
        this.checkNow()
        this.continuousPlay?.stopRecordingContinuousPlay()
        this.checkNow()
        sendEventsForCurrentAdState()
    }

    private fun notifyError(message: String?, errorCode: VASTErrorCode?) {
        // The text is chosen in order: the message, then the code's description, then "Unknown
        // error".
        val str = message
            ?: (errorCode?.errorDescription()
                ?: "Unknown error")


        // getOrNull lets the analytics params be built with a null ad when the index is -1.
        val ad = ads.getOrNull(currentAdIndex)

        val payload = mutableMapOf<String, String>()
        payload.putAll(

            defaultAnalyticsParams(

            this,

            ad,

            null

        )
        )
        payload["error"] = SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString()
        // The message is cut to its first 200 characters. vastError falls back to
        // GENERAL_LINEAR_ERROR, while reportErrors below still receives the possibly null code.
        payload["errorMessage"] = str.take(200)
        payload["vastError"] = (errorCode ?: VASTErrorCode.GENERAL_LINEAR_ERROR)
            .toInt().toString()

        val analyticsEvent = AnalyticsEvent(
            "ad-manager-error",
            "ADREN",
            AnalyticsCollector.Level.ERROR,
            payload,
            analyticsLifecycle?.eventData?.params?.toMap()
        )
        // Analytics are logged even with no current ad, but listeners are notified only when one
        // exists.
        AppContextHolder.analytics?.log(analyticsEvent)

        if (currentAdIndex != -1) {
            val currentAd = ads[currentAdIndex]
            eventReporter.reportErrors(
                this,
                currentAd,
                errorCode,
                adFiringEnabled[currentAdIndex]
            )

            val error = Error(str)
            // The error event type comes from the player when it supplies one, and is AdError
            // otherwise.
            val errorEventType = player?.errorEventType ?: AdError
            val adEvent = PlaybackEvent(errorEventType, currentAd)

            adBaseManagerListener?.onEventErrorReceived(this, adEvent, error)

            moduleListeners.forEach {
                it.onEventErrorReceived(this, adEvent, error)
            }

        }
    }
}
