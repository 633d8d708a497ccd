/*
 * Turns an ad's parameter string into interactive detectors with their actions, keeps them per ad
 * manager and ad, and starts queued actions when the app comes back to the foreground. initialize
 * stores the config, parses any zero-config speech events into eventContainer, and registers with
 * AdManagerRegistry and AppContextHolder; uninitialize undoes this and empties every map.
 * extractInteractivesAndExtendedAds decodes the parameters with the shared Moshi instance and
 * builds an action map for each event. It merges matching zero-config speech keywords, then wraps
 * each event in an AdActionLogger or, for variable-listening speech, derives a "-VLT" extended ad
 * through constructExtendedAd. The matrices, listener map and background action list are internal,
 * so other classes in the module can read and fill them.
 */
package interactive

import android.net.Uri
import action.ActionBuilder
import interactive.action.InteractiveAction
import ad.player.AppContextHolder
import ad.player.ProcessStateListener
import basic.BasicDetector
import com.ad.core.analytics.defaultAnalyticsParams
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import com.obleno.dalteren.InteractivityEvent
import com.obleno.dalteren.config.ConfigDalteRen
import com.obleno.dalteren.internal.detection.Detector
import com.obleno.dalteren.internal.model.Event
import com.obleno.dalteren.internal.model.EventContainer
import com.obleno.dalteren.internal.model.InAppNotificationParams
import com.obleno.dalteren.internal.model.MethodTypeData
import com.obleno.dalteren.internal.model.MultipleKeyWordParams
import com.obleno.dalteren.internal.model.SpeechParams
import com.obleno.dalteren.internal.model.helper.ActionAdapter
import com.obleno.dalteren.internal.model.helper.DataToStringAdapter
import com.obleno.dalteren.internal.model.helper.MethodAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import connector.InteractiveListenerImpl
import connector.ModuleConnectorImpl
import detection.DetectorBuilder
import extended.ExtendedAd
import log.SdkLogger
import dalteren.AdActionLogger
import dalteren.DalteRenListener
import module.Ad
import module.AdBaseManager
import module.AdManagerRegistry
import module.ModuleConnector
import module.SdkModule
import ui.callback.InAppNotificationDetector
import ad.playback2.AdPlayer
import simple.SimpleDetector
import app.speech.SpeechDetector
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

/**
 * Interactivity Manager.
 *
 */
object InteractivityManager : SdkModule<ConfigDalteRen>, ProcessStateListener {

    /**
     * Identifier under which this module's configuration and registration are looked up.
     */
    override val moduleId: String = "dalteRen"

    override val configClass: KClass<ConfigDalteRen> = ConfigDalteRen::class

    override fun defaultConfiguration() = ConfigDalteRen()

    /**
     * Any value that is not a ConfigDalteRen yields defaults; otherwise a new config is built that
     * copies every field except micOpenTime, which is clamped into the allowed range.
     */
    override fun validatedConfiguration(config: Any): ConfigDalteRen {
        val cfg = config as? ConfigDalteRen
        return if (cfg != null) {
            // Clamps to MAX_MIC_OPEN_MIN..MAX_MIC_OPEN_MAX inclusive: 2.0 becomes 5.0, 45.0
            // becomes 30.0, and 12.0 is kept.
            val magnitude = cfg.micOpenTime.coerceAtLeast(MAX_MIC_OPEN_MIN).coerceAtMost(MAX_MIC_OPEN_MAX)
            ConfigDalteRen(
                enabled = cfg.enabled,
                variableListeningTimeout = cfg.variableListeningTimeout,
                micOpenTime = magnitude,
                stopOnSpeech = cfg.stopOnSpeech,
                zeroConfigData = cfg.zeroConfigData
            )
        } else {
            defaultConfiguration()
        }
    }

    /// Flag indicating whether the Interactivity Manager is initialized
    private var initialized = false

    /// config data
    internal var configDalteRen: ConfigDalteRen = ConfigDalteRen()

    /**
     * One Moshi instance with the custom action, method and data adapters, used both to parse
     * events and to serialize the extended ad's events, so both directions use the same JSON
     * shape.
     */
    internal val moshi = Moshi.Builder()
        .add(ActionAdapter())
        .add(MethodAdapter())
        .add(DataToStringAdapter())
        .build()
    /**
     * Zero-config events parsed in initialize; it stays null when zeroConfigData is empty or fails
     * to parse, and then speech keyword merging is skipped.
     */
    private var eventContainer: EventContainer? = null

    /**
     * Copy-on-write list, so the loop in onUpdateProcessState walks a snapshot and is not
     * disturbed by additions from other threads.
     */
    internal var backgroundActionsList: CopyOnWriteArrayList<InteractiveAction> = CopyOnWriteArrayList()

    /// 3-dimensional array structure for quick access to activated IA events for an ad.
    /// mapping from AdBaseManager -> Ad instance -> [actions]
    internal val interactiveMatrix = mutableMapOf<AdBaseManager, MutableMap<Ad, MutableList<AdActionLogger>>>()

    /// 2-dimensional array structure for quick access to generated extended ad data which will be used to create the Vlt companion
    /// mapping from AdBaseManager -> Ad instance -> Vlt-Ad instance
    internal val extendedAdMatrix = mutableMapOf<AdBaseManager, MutableMap<Ad, MutableList<Ad>>>()

    // Optional InteractivityListener to allow other modules to be notified
    internal val interactivityListener: MutableMap<AdPlayer, WeakReference<InteractivityListener>> = mutableMapOf()

    /**
     * Drops listener entries whose WeakReference has been cleared by the garbage collector.
     */
    private fun cleanupListenerMap() {
        // Keys are collected into a separate list first, because removing from the map while
        // iterating its key set would throw ConcurrentModificationException.
        val keysToEvict = interactivityListener.keys.filter { interactivityListener[it]?.get() == null }
        for (key in keysToEvict) { interactivityListener.remove(key) }
    }

    // The interactive ad listener handed to the action loggers
    internal val interactiveListener: DalteRenListener = InteractiveListenerImpl()

    // The ModuleConnector instance registered with the AdManagerRegistry
    internal val moduleConnector: ModuleConnector = ModuleConnectorImpl()

    /**
     * A repeated call does no work but still invokes completion, so callers can always rely on the
     * callback.
     */
    override fun initialize(config: ConfigDalteRen?, completion: (() -> Unit)?) {
        if (initialized) {
            completion?.invoke()
            return
        }

        initialized = true

        // A null config means defaults; a given config is stored as passed, since micOpenTime
        // clamping happens only in validatedConfiguration.
        val cfg = config ?: ConfigDalteRen()
        configDalteRen = cfg

        if (cfg.zeroConfigData.isNotEmpty()) {
            try {
                // fromJsonValue maps an already-decoded value tree rather than a JSON string onto
                // EventContainer.
                val jsonAdapter: JsonAdapter<EventContainer> = moshi.adapter(EventContainer::class.java)
                eventContainer = jsonAdapter.fromJsonValue(cfg.zeroConfigData)

            } catch (e: JsonDataException) {
                // Only a model mismatch is caught here; eventContainer then keeps its earlier
                // value and initialization continues.
                println("expected 'speech' data in zero config does not match model $e")
            }
        }

        // register the module connector with the AdManagerRegistry
        AdManagerRegistry.add(moduleConnector)

        // listen to app foreground / background events
        AppContextHolder.addListener(this)

        // Reached only on the first initialization; the early return above covers repeated calls.
        completion?.invoke()
    }

    /**
     * Does nothing unless initialize has run; it unregisters in the same two places initialize
     * registered.
     */
    override fun uninitialize() {
        if (!initialized) {
            return
        }

        initialized = false
        AppContextHolder.removeListener(this)
        AdManagerRegistry.remove(moduleConnector)

        // Flattens manager → ad → loggers into one list so every logger can release its resources
        // before the maps that reach it are cleared.
        val allLoggers = interactiveMatrix.values.flatMap { it.values.flatten() }
        allLoggers.forEach { it.cleanup() }

        interactiveMatrix.clear()
        extendedAdMatrix.clear()
        interactivityListener.clear()
        backgroundActionsList.clear()

        // Resets to defaults, so a later initialize starts from a fresh config unless one is
        // passed.
        configDalteRen = ConfigDalteRen()
    }

    override fun activityOnDestroy() {}

    private fun handleValvaBex(adManager: AdBaseManager, events: LinkedHashMap<*, *>, adData: Ad) {
    }

    /// Parses the ad parameters into action loggers and extended (VLT) ads
    private fun extractInteractivesAndExtendedAds(adBaseManager: AdBaseManager, ad: Ad): Pair<List<AdActionLogger>, List<ExtendedAd>> {
        // Loggers and extended ads are gathered separately; both stay empty when the ad has no
        // parameter string.
        val interactives = ArrayList<AdActionLogger>()
        val extendedAds = ArrayList<ExtendedAd>()
        val adParametersString = ad.adParametersString
        if (adParametersString != null && adParametersString.length > 0) {
            // Plus signs are removed rather than read as spaces before percent-decoding, e.g.
            // "%7B%22a%22+%3A1%7D" becomes "%7B%22a%22%3A1%7D" and then {"a":1}.
            val replacedIt = adParametersString.replace("+", "")
            val decoded = Uri.decode(replacedIt)
            // Newlines are stripped after decoding so encoded line breaks do not reach the JSON
            // parser.
            val json = decoded.replace("\n", "")
            try {
                // fromJson returns null for a JSON null literal, in which case no events are
                // processed.
                val container = moshi.adapter(EventContainer::class.java).fromJson(json)
                if (container != null) {
                    for (event in container.events) {
                        // Declared as var because the speech branch may rebuild it with merged
                        // keyword params; a null result means the event is dropped below.
                        var detector = DetectorBuilder().build(event.methodTypeData)
                        val action = ActionBuilder().build(event.actionTypeData)
                        println("InteractivityManager:: ${detector?.methodTypeData?.detectionId} / ${action?.actionTypeData?.actionId}")
                        // Actions are keyed by id: 0 for the event's single action, the button id
                        // for notifications, and the keyword-group id for speech; an id seen twice
                        // keeps the last action put.
                        val actions = LinkedHashMap<Int, InteractiveAction>()
                        var speechParams: SpeechParams? = null
                        when (detector) {
                            is SimpleDetector -> {
                                if (action != null) {
                                    actions[0] = action
                                }
                            }
                            is InAppNotificationDetector -> {
                                // one action per notification button
                                val notificationParams = event.methodTypeData.params as? InAppNotificationParams
                                // For notifications only the buttons' actions are used; the
                                // event-level action is not added.
                                notificationParams?.buttons?.forEach { button ->
                                    val buttonAction = ActionBuilder().build(button.actionTypeData)
                                    if (buttonAction != null) {
                                        actions[button.id] = buttonAction
                                    }
                                }
                            }
                            is SpeechDetector -> {
                                if (action != null) {
                                    actions[0] = action
                                }
                                val methodTypeData = event.methodTypeData
                                var params = methodTypeData.params as? SpeechParams
                                if (params != null) {
                                    val zeroConfig = eventContainer
                                    // Merging is skipped for an ExtendedAd, so an extended ad
                                    // created from this ad is not merged a second time.
                                    if (zeroConfig != null && zeroConfig.events.isNotEmpty() && ad !is ExtendedAd) {
                                        // zero config speech events with the same keyword add their keywords and actions
                                        val keyword = params.keyword
                                        // Zero-config events count as matching only when they are
                                        // speech detections whose keyword equals this event's
                                        // keyword, ignoring case; a null keyword matches nothing.
                                        val matchingEvents = keyword?.let { kw ->
                                            eventContainer?.events?.filter { zeroEvent ->
                                                zeroEvent.methodTypeData.detectionId == Detector.DetectionId.SPEECH &&
                                                    (zeroEvent.methodTypeData.params as? SpeechParams)?.keyword?.equals(kw, ignoreCase = true) == true
                                            }
                                        } ?: emptyList()
                                        if (matchingEvents.isNotEmpty()) {
                                            // Starts from the ad's own keyword groups and appends
                                            // one group per matching zero-config event that has
                                            // both keywords and an action, e.g. 1 own group plus 2
                                            // such events gives 3 groups.
                                            val multipleKeywords = ArrayList<MultipleKeyWordParams>()
                                            params.multipleKeywords?.let { multipleKeywords.addAll(it) }
                                            for (zeroEvent in matchingEvents) {
                                                val zeroParams = zeroEvent.methodTypeData.params as? SpeechParams
                                                val zeroAction = zeroEvent.actionTypeData
                                                if (zeroAction != null && zeroParams != null) {
                                                    zeroParams.keywords?.let {
                                                        multipleKeywords.add(MultipleKeyWordParams(keywords = it, actionTypeData = zeroAction))
                                                    }
                                                }
                                            }
                                            // Rebuilds the params with the merged groups and all
                                            // other fields copied, and then rebuilds the detector
                                            // so it detects with the merged list.
                                            params = SpeechParams(
                                                params.keywords,
                                                multipleKeywords,
                                                params.keyword,
                                                params.startOffset,
                                                params.endOffset,
                                                params.variableListening,
                                                params.timeoutMs,
                                                params.extensionTime,
                                                params.isSilent,
                                                params.isVlt
                                            )
                                            detector = DetectorBuilder().build(
                                                MethodTypeData(methodTypeData.detectionId, params, methodTypeData.options, methodTypeData.metadata)
                                            )
                                        }
                                    }
                                    // Each keyword group's action goes in under the group's id,
                                    // next to the event's own action at key 0.
                                    params.multipleKeywords?.forEach { keywordParams ->
                                        val keywordAction = ActionBuilder().build(keywordParams.actionTypeData)
                                        if (keywordAction != null) {
                                            actions[keywordParams.id] = keywordAction
                                        }
                                    }
                                }
                                // Kept outside the when block so the variable-listening check
                                // below can read the final, possibly merged, params.
                                speechParams = params
                            }
                            is BasicDetector -> {
                                if (action != null) {
                                    actions[0] = action
                                }
                            }
                            else -> {}
                        }

                        if (detector != null) {
                            // An event without any buildable action, such as a notification whose
                            // buttons all fail to build, produces neither a logger nor an extended
                            // ad.
                            if (actions.values.isEmpty()) {
                                continue
                            }
                            val params = speechParams
                            // A variable-listening speech event that is not yet VLT becomes an
                            // extended ad instead of a logger; constructExtendedAd sets isVlt, so
                            // parsing that extended ad later creates a logger rather than another
                            // extended ad.
                            if (detector is SpeechDetector && params != null && params.variableListening == true && !params.isVlt) {
                                extendedAds.add(constructExtendedAd(ad, params, event))
                                continue
                            }
                            val actionLogger = AdActionLogger(adBaseManager, ad, detector, actions)
                            // The listener is held weakly so a logger does not keep it alive.
                            actionLogger.listener = WeakReference(interactiveListener)
                            interactives.add(actionLogger)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure stops processing the remaining events; whatever was already
                // collected is still returned below.
                SdkLogger.log(LogType.ERROR, "InteractivityManager", e.message ?: "")
            }
        }
        return Pair(interactives, extendedAds)
    }

    private fun notifyInteractivityEvent(adBaseManager: AdBaseManager, ad: Ad, event: InteractivityEvent) {
        cleanupListenerMap()
        interactivityListener[adBaseManager]?.get()?.onInteractivityEvent(adBaseManager, ad, event)
    }

    /// Builds the extended (VLT) ad carrying a copy of the speech event
    private fun constructExtendedAd(ad: Ad, params: SpeechParams, event: Event): ExtendedAd {
        // Copies keywords, keyword groups, keyword, endOffset, timeoutMs and isSilent, and forces
        // startOffset 0, variableListening true, extensionTime 0 and isVlt true, in the
        // constructor's positional order.
        val d1 = params.keywords
        val d2 = 0L
        val d3 = true
        val d4 = params.timeoutMs
        val d5 = params.isSilent
        val d6 = params.multipleKeywords
        val d7 = params.keyword
        val d8 = params.endOffset
        val emptyParams = SpeechParams(d1, d6, d7, d2, d8, d3, d4, 0, d5, true)

        val a1 = event.methodTypeData.detectionId
        val a2 = event.methodTypeData.options
        val a3 = event.methodTypeData.metadata

        // The new event keeps the original detection id, options, metadata and action and replaces
        // only the speech params.
        val emptySpeechEvent = Event(MethodTypeData(a1, emptyParams, a2, a3), event.actionTypeData)

        // The id gets a suffix, e.g. "ad42" becomes "ad42-VLT"; a null id gives "-VLT".
        val id = (ad.id ?: "") + "-VLT"

        val events = listOf<Event>(
            emptySpeechEvent
        )
        val emptyEventContainer = EventContainer(events)

        val json = try {
            // Percent-encoded so it can be read back by the decoding in
            // extractInteractivesAndExtendedAds; Uri.encode turns '+' into %2B, so removing plus
            // signs there loses none of this content.
            Uri.encode(moshi.adapter(EventContainer::class.java).toJson(emptyEventContainer))
        } catch(e:Exception){
            // When serialization throws, the extended ad is built with null in place of the
            // encoded events.
            null
        }

        // Companion data is copied from the source ad, so the extended ad shows the same
        // companion.
        val extendedAd = ExtendedAd(
            id,
            json,
            ad.companionResource,
            ad.companionResourceType,
            ad.selectedCompanionVast,
            ad.selectedCreativeForCompanion,
            ad.hasFoundCompanion,
            ad.allCompanions
        )

        println("InteractivityManager: constructExtendedAd: extendedAdData = $json")

        return extendedAd
    }

    /// Logs a precache error analytics event.
    internal fun logPrecacheFailedAnalyticsEvent(adData: Ad, adBaseManagerForModules: AdBaseManager): Unit? {
        // The default analytics params for the ad are extended with the precache flag and the
        // missing-URL error code as a string.
        val params = mutableMapOf<String, Any>()
        params.putAll(defaultAnalyticsParams(adBaseManagerForModules, adData, null))
        params["precacheEnabled"] = true
        params["error"] = SDKError.SDKErrorCode.MISSING_URL.rawValue.toString()
        // Evaluates to null, and nothing is logged, when no analytics manager is set.
        return AppContextHolder.analyticsManager?.log(AnalyticsEvent(
            eventId = "interactive-manager-schedule-precache-error",
            productType = "IADS",
            level = AnalyticsCollector.Level.ERROR,
            params = params,
            mediaData = adBaseManagerForModules.analyticsLifecycle?.data?.params?.toMap()
        ))
    }

    /**
     * Only a move to the foreground acts: every queued action is started and then the queue is
     * emptied; going to the background changes nothing.
     */
    override fun onUpdateProcessState(isForeground: Boolean) {
        if (isForeground) {
            // Fire all remaining actions
            for (action in backgroundActionsList) {
                action.start()
            }

            backgroundActionsList.clear()
        }
    }

    /**
     * Add an InteractivityListener mapped to an AdBaseManager
     */
    fun setInteractivityListener(adBaseManager: AdPlayer, listener: InteractivityListener?) {
        // Cleared entries are pruned first; passing null removes this player's entry, and a new
        // listener is stored weakly so registering it does not keep it alive.
        cleanupListenerMap()
        if (listener != null) {
            interactivityListener[adBaseManager] = WeakReference(listener)
        } else {
            interactivityListener.remove(adBaseManager)
        }
    }

    /**
     * MIN/MAX acceptable values for the micOpenTime parameter.
     */
    const val MAX_MIC_OPEN_MIN = 5.0
    /**
     * Together with MAX_MIC_OPEN_MIN these are the inclusive bounds applied to micOpenTime in
     * validatedConfiguration.
     */
    const val MAX_MIC_OPEN_MAX = 30.0
}
