/*
 * Runs keyword detection on speech, using a local speech algorithm and, when a watch is connected,
 * the watch's results as well. The constructor turns the method's params into a language, a
 * clamped listening duration and a keyword table keyed by action id. Phone results arrive through
 * onDetected and onError, and watch results arrive through watchMessageListener. Both paths record
 * a DetectionResult per device and funnel into notifyKeywordMatch or reportOutcome. The
 * hasReported flag limits the positive and negative reports to one, and each lifecycle call is
 * sent to both the watch and the algorithm.
 */
package app.speech

import android.content.Context
import android.speech.SpeechRecognizer
import ad.player.AppContextHolder
import algorithm.DetectorAlgorithm
import app.interactive.detection.BaseDetector
import app.permission.ParcelUtils
import com.ad.core.utils.common.extension.clampedBetween
import com.ad.core.utils.common.extension.toMillisecondsTimestamp
import com.ad.core.utils.common.extension.toSecondsTimestamp
import com.obleno.common.log.LogType
import com.obleno.dalteren.detector.DetectionResult
import com.obleno.dalteren.helper.messages.WearableMessageSpeechFromWatch
import com.obleno.dalteren.internal.model.DetectorParams
import com.obleno.dalteren.internal.model.MethodTypeData
import com.obleno.dalteren.internal.model.SpeechParams
import com.obleno.dalteren.tracking.DetectionStatus
import contract.ShakeDetectorContract
import wearable.d0_2
import wearable.p0_2
import interactive.InteractivityManager
import dalteren.AdActionLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger2
import speechrecognition.SpeechAlgorithm
import java.lang.ref.WeakReference

/**
 * All the Keyword detection logic will go here.
 */
internal class SpeechDetector(override val methodTypeData: MethodTypeData) : BaseDetector(),
    ShakeDetectorContract {

    companion object {

        /**
         * Bounds for the combined listening duration in the init block; 3600000 is one hour if
         * read as milliseconds.
         */
        const val DURATION_MIN = 0L
        const val DURATION_MAX = 3600000L

        /**
         * Key of the single keyword list, so it is also the action reported for those keywords.
         */
        const val ACTION_ID = 0

        /** Used as key to send the triggering keyword to app */
        const val DETECTION_KEYWORD = "aw_${ACTION_ID}_awz.triggerKeyword"

    }

    private val tag = "SpeechDetector"
    override var defaultExtendableTime: Double = 0.0
    /**
     * Set by the first positive or not-detected report and by the final timeout report, so later
     * results from either device are ignored.
     */
    internal var hasReported = false
    override var initialInactivityTime: Double? = null
    private val language: String
    private val silenceDurationToStop: Long?
    private var duration: Long = 0L
    private val variableListeningTime: Boolean
    private val keywords = LinkedHashMap<Int, List<String>>()
    /**
     * Each device starts as NOT_FINISHED; reportOutcome acts only on certain combinations of the
     * two states, so one device's result alone does not end detection while a watch is connected.
     */
    internal var hasDetectedAnythingOnPhone: DetectionResult = DetectionResult.NOT_FINISHED
    internal var hasDetectedAnythingOnWear: DetectionResult = DetectionResult.NOT_FINISHED
    private val speechAlgorithm: SpeechAlgorithm

    // Handles detection results and errors sent back by a connected watch
    internal var watchMessageListener: d0_2 = d0_2 { messageEvent ->
        val messagePayload = ParcelUtils.unmarshall(
            messageEvent.data, WearableMessageSpeechFromWatch.CREATOR
        )

        // Messages from other detectors share the same message client, so anything not tagged
        // "SpeechDetector" is ignored.
        if (messagePayload.sourceTag != tag) return@d0_2
        when (messageEvent.path) {
            "/did-detect" -> {
                // The extra pair marks tracking events that come from the watch; phone results
                // pass null instead.
                val detectionKeyWordExtras = Pair("aw_0_awz.wsdk", "1")
                notifyKeywordMatch(
                    messagePayload.keywords,
                    false,
                    detectionKeyWordExtras
                )
            }
            "/on-error" -> {
                // Timeout and no-match count as silence, not failure, so they wait in
                // reportOutcome for the phone's result instead of failing at once.
                if (listOf(
                        SpeechRecognizer.ERROR_SPEECH_TIMEOUT,
                        SpeechRecognizer.ERROR_NO_MATCH
                    ).contains(messagePayload.errorCode)
                ) {
                    hasDetectedAnythingOnWear = DetectionResult.NO_SPEECH
                    reportOutcome()
                } else {
                    hasDetectedAnythingOnWear = DetectionResult.ERROR
                    val notDetectionKeyWordExtras = Pair("aw_0_awz.wsdk", "1")
                    notifyError(messagePayload.errorCode, notDetectionKeyWordExtras)
                }
            }
        }
    }

    init {
        val params = methodTypeData.params
        val speech = params as? SpeechParams
        val detection = params as? DetectorParams

        // The speech params value wins, and detector params are used only when the params are not
        // SpeechParams or have no inactivity time.
        initialInactivityTime = speech?.initialInactivityTimeInMillis?.toSecondsTimestamp()
            ?: detection?.initialInactivityTimeInMillis?.toSecondsTimestamp()

        // Converts a locale such as "en_US" to "en-US"; without speech params the language is
        // "en-US".
        language = speech?.language?.replace("_", "-") ?: "en-US"

        val duration = if (speech != null) {
            // A negative duration means listen for the maximum.
            speech.duration.takeIf { it >= 0 } ?: DURATION_MAX
        } else {
            defaultExtendableTime.toMillisecondsTimestamp()
        }
        val listeningTime = speech?.variableListeningTime == true

        // With variable listening the base is the configured default detect duration. Otherwise
        // the base is silenceDurationToStop, or DURATION_MAX when that is null, and the watch gets
        // no silence limit.
        if (listeningTime) {
            detectDuration = InteractivityManager.configDalteRen.defaultDetectDuration
            this.duration = (InteractivityManager.configDalteRen.defaultDetectDuration).toMillisecondsTimestamp()
            silenceDurationToStop = speech?.silenceDurationToStop
        } else {
            this.duration = (speech?.silenceDurationToStop ?: DURATION_MAX)
            silenceDurationToStop = null
        }
        this.duration += duration

        this.duration = this.duration.clampedBetween(DURATION_MIN, DURATION_MAX)
        variableListeningTime = speech?.variableListeningTime == true
        val context: Context? = AppContextHolder.context
        speechAlgorithm = SpeechAlgorithm(
            context,
            language,
            this.duration,
            silenceDurationToStop,
            variableListeningTime,
            InteractivityManager.configDalteRen.speechAlgorithmOption
        ).apply {
            // The algorithm holds the detector only through a weak reference, so it does not keep
            // the detector reachable.
            detectorRef = WeakReference(this@SpeechDetector)
        }
        // The single keyword list goes under ACTION_ID. A multipleKeywords entry with key 0
        // replaces it, and insertion order decides which action is checked first.
        speech?.keywords?.let { keywords[ACTION_ID] = it }
        speech?.multipleKeywords?.forEach {
            keywords[it.key] = it.keywords
        }
    }

    /**
     * Recognized words are compared case-insensitively against every keyword of every action. The
     * first hit marks its device positive, and only the first report overall vibrates, calls
     * didDetect and sends a DETECTED event with the matched keyword under DETECTION_KEYWORD. A
     * null or unmatched list marks the device negative and defers to reportOutcome.
     */
    fun notifyKeywordMatch(wordMatches: List<String>?, fromPhone: Boolean, keywordExtras: Pair<String, String>?) {
        Logger2.log(LogType.d, tag, "keywords $keywords")
        if (wordMatches != null) {
            for (wordMatch in wordMatches) {
                for ((action, listToDetect) in keywords) {
                    for (detectedWord in listToDetect) {
                        if (wordMatch.equals(detectedWord, ignoreCase = true)) {
                            if (fromPhone) {
                                hasDetectedAnythingOnPhone = DetectionResult.POSITIVE_OUTCOME
                            } else {
                                hasDetectedAnythingOnWear = DetectionResult.POSITIVE_OUTCOME
                            }
                            if (!hasReported) {
                                hasReported = true
                                (methodTypeData.params as? SpeechParams)?.let {
                                    if (it.vibrateOnDetect) {
                                        vibrateOnce()
                                    }
                                } ?: vibrateOnce()
                                (listenerRef?.get() as AdActionLogger?)?.didDetect(this, action)
                                val keywordDetected = mutableMapOf(Pair(DETECTION_KEYWORD, detectedWord))
                                keywordExtras?.let { keywordDetected[it.first] = it.second }
                                (listenerRef?.get() as AdActionLogger?)?.detectionTrackingEvents(
                                    this, DetectionStatus.DETECTED, keywordDetected, action
                                )
                                resetState()
                            }
                            // A match returns even when already reported, so a late match from the
                            // second device never falls through to the negative path.
                            return
                        }
                    }

                }
            }
        }
        if (fromPhone) {
            hasDetectedAnythingOnPhone = DetectionResult.NEGATIVE_OUTCOME
        } else {
            hasDetectedAnythingOnWear = DetectionResult.NEGATIVE_OUTCOME
        }
        this.reportOutcome()
    }

    override fun onStart(detectorAlgorithm: DetectorAlgorithm) {
        (listenerRef?.get() as AdActionLogger?)?.logDidStart()
    }

    override fun onStop(detectorAlgorithm: DetectorAlgorithm) {
        (listenerRef?.get() as AdActionLogger?)?.logDidStop()
    }

    override fun onPause(detectorAlgorithm: DetectorAlgorithm) {
        (listenerRef?.get() as AdActionLogger?)?.logDidPause()
    }

    override fun onResume(detectorAlgorithm: DetectorAlgorithm) {
        (listenerRef?.get() as AdActionLogger?)?.logDidResume()
    }

    override fun onCleanup(detectorAlgorithm: DetectorAlgorithm) {
        AppContextHolder.context?.let {
            val client = p0_2.getMessageClient(it)
            client.removeListener(watchMessageListener)
        }
        cleanUp()
    }

    override fun onDetected(detectorAlgorithm: DetectorAlgorithm, results: List<String>?) {
        notifyKeywordMatch(results, true, null)
    }

    override fun onError(detectorAlgorithm: DetectorAlgorithm, e: Any) {
        // An error value that is not an Int becomes -1, which notifyError reports as "Unknown
        // error".
        val errorCode = e as? Int ?: -1
        if (listOf(
                SpeechRecognizer.ERROR_SPEECH_TIMEOUT,
                SpeechRecognizer.ERROR_NO_MATCH
            ).contains(errorCode)
        ) {
            hasDetectedAnythingOnPhone = DetectionResult.NO_SPEECH
            reportOutcome()
        } else {
            hasDetectedAnythingOnPhone = DetectionResult.ERROR
            notifyError(errorCode, null)
        }
    }

    /**
     * Ends detection once the device states allow it. With a watch connected, these pairs report
     * not detected: negative/negative, phone negative with watch silent, and phone silent with
     * watch negative, the last one tagged with the watch extra. If both are silent, timeout errors
     * are sent once per device. Any other pair, such as one side still NOT_FINISHED, reports
     * nothing and waits. Without a watch, only the phone state counts.
     */
    fun reportOutcome(){
        val wearablesConnectedSize = connectedWearables?.size ?:0
        if (wearablesConnectedSize > 0){
            if (hasDetectedAnythingOnPhone == DetectionResult.NEGATIVE_OUTCOME && hasDetectedAnythingOnWear == DetectionResult.NEGATIVE_OUTCOME){
                notifyNotDetected(null)
            }
            if (hasDetectedAnythingOnPhone == DetectionResult.NEGATIVE_OUTCOME && hasDetectedAnythingOnWear == DetectionResult.NO_SPEECH){
                notifyNotDetected(null)
            }
            if (hasDetectedAnythingOnPhone == DetectionResult.NO_SPEECH && hasDetectedAnythingOnWear == DetectionResult.NEGATIVE_OUTCOME) {
                notifyNotDetected(Pair("aw_0_awz.wsdk", "1"))
            }
            if (hasDetectedAnythingOnPhone == DetectionResult.NO_SPEECH && hasDetectedAnythingOnWear == DetectionResult.NO_SPEECH && !hasReported) {
                notifyError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT, null)
                notifyError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT, Pair("aw_0_awz.wsdk", "1"))
                // notifyError does not set hasReported itself, so it is set here after both calls
                // have gone through.
                hasReported = true
            }
        } else {
            //No wearables
            if (hasDetectedAnythingOnPhone == DetectionResult.NEGATIVE_OUTCOME) {
                notifyNotDetected(null)
            }
            if (hasDetectedAnythingOnPhone == DetectionResult.NO_SPEECH && !hasReported) {
                notifyError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT, null)
                hasReported = true
            }
        }
    }

    /**
     * Reports at most once; the extra pair, when present, becomes the only detail in the
     * NOT_DETECTED event.
     */
    fun notifyNotDetected(notDetectionKeywordExtras: Pair<String, String>?) {
        if (hasReported) return
        hasReported = true
        (listenerRef?.get() as AdActionLogger?)?.let {
            it.clearState()
            it.logDidNotDetect()
        }
        val notDetectionKeywordDetails = notDetectionKeywordExtras?.let {
            mutableMapOf(it)
        }
        listenerRef?.get()?.detectionTrackingEvents(this, DetectionStatus.NOT_DETECTED, notDetectionKeywordDetails)
        resetState()
    }


    fun notifyError(code: Int, keywordDetails: Pair<String, String>?) {
        // This guard does not set hasReported, so several errors in a row can each be reported
        // until something else sets it.
        if (hasReported) return
        val status = if (listOf(
                SpeechRecognizer.ERROR_SPEECH_TIMEOUT,
                SpeechRecognizer.ERROR_NO_MATCH
            ).contains(code)
        ) {
            DetectionStatus.NO_SPEECH
        } else {
            DetectionStatus.ERROR
        }

        val errorKeywordDetails = keywordDetails?.let {
            mutableMapOf(it)
        }

        val message =
            if (code == -1) "Unknown error" else "SpeechRecognizer error number $code"

        (listenerRef?.get() as AdActionLogger?)?.didFail(
            this,
            Error(message)
        )
        listenerRef?.get()?.detectionTrackingEvents(this, status, errorKeywordDetails)
        resetState()
    }

    /**
     * The watch listener is registered before the start request goes out, so that watch replies
     * can be received. The watch message is sent from GlobalScope and the algorithm is started on
     * the main dispatcher in separate coroutines, so the two starts have no fixed order. pause,
     * resume and stop follow the same pattern.
     */
    override fun start() {
        AppContextHolder.context?.let {
            val client = p0_2.getMessageClient(it)
            client.addListener(watchMessageListener)
        }

        GlobalScope.launch {
            watchMessageSender?.sendStartSpeech(language, duration, silenceDurationToStop, variableListeningTime)
        }
        CoroutineScope(Dispatchers.Main).launch {
            speechAlgorithm.start()
        }
    }

    override fun pause() {
        GlobalScope.launch {
            watchMessageSender?.sendPauseSpeech()
        }
        CoroutineScope(Dispatchers.Main).launch {
            speechAlgorithm.pause()
        }
    }

    override fun resume() {
        GlobalScope.launch {
            watchMessageSender?.sendResumeSpeech()
        }
        CoroutineScope(Dispatchers.Main).launch {
            speechAlgorithm.resume()
        }
    }

    override fun stop() {
        GlobalScope.launch {
            watchMessageSender?.sendStopSpeech()
        }
        CoroutineScope(Dispatchers.Main).launch {
            speechAlgorithm.stop()
        }
    }
}
