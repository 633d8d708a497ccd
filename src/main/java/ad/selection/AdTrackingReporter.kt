/*
 * Sends ad tracking, impression, error and no-ad requests through UrlFirer and logs a matching
 * ADREP analytics event for each, dropped when AppContextHolder.analyticsManager is null. The
 * shouldFire flag gates only the network requests: the reportTrackings overloads and
 * reportImpressions still log their trigger events when it is false. Impressions are deduplicated
 * per ad through adsWithImpressionsFired, which persists across calls until cleanup clears it.
 * Every event carries defaultAnalyticsParams plus, when present, the lifecycle params of the
 * AdBaseManager.
 */
package ad.selection

import ad.player.AppContextHolder
import ad.playback2.AdEvent2
import admanager.Ad
import admanager.AdBaseManager
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.macro.MacroContext
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.VASTErrorCode
import tracking.UrlFirer

/**
 * Fires the tracking, impression, error and no-ad URLs of ads and logs the matching analytics events.
 */
class AdTrackingReporter {
    /**
     * Ads whose impression step already ran; contains relies on Ad equality, and the list only
     * grows until cleanup.
     */
    internal val adsWithImpressionsFired: MutableList<Ad> = ArrayList()

    internal fun reportNoAdUrl(adBaseManagerForModules: AdBaseManager, urlString: String) {
        // The no-ad URL is fired as given, with no macro substitution, unlike tracking and error
        // URLs.
        UrlFirer.fireWithoutMacroExpansion(urlString, null)
        logFireNoAdEvent(adBaseManagerForModules, urlString)
    }

    internal fun reportNoAdUrls(adBaseManagerForModules: AdBaseManager, urlString: String, shouldFire: Boolean) {
        if (!shouldFire) {
            return
        }
        reportNoAdUrl(adBaseManagerForModules, urlString)
    }

    internal fun reportErrors(adBaseManagerForModules: AdBaseManager, ad: Ad, code: VASTErrorCode?, shouldFire: Boolean) {
        // A null code falls back to GENERAL_LINEAR_ERROR, and this context fills the macros of
        // every error URL of the ad.
        val vastErrorMacroContext = MacroContext(errorCode = code ?: VASTErrorCode.GENERAL_LINEAR_ERROR)
        if (!shouldFire) {
            return
        }
        // One fire-error event is logged per error URL fired, so an ad with no error URLs produces
        // no request and no event.
        for (fileUrl in ad.errorUrlStrings) {
            UrlFirer.fireWithMacroExpansion(fileUrl, vastErrorMacroContext, null)
            val params = LinkedHashMap<String, Any>().also {
                it.putAll(defaultAnalyticsParams(adBaseManagerForModules, ad, null))
            }
            val event = AnalyticsEvent("fire-error", "ADREP", AnalyticsCollector.Level.INFO, params, adBaseManagerForModules.analyticsLifecycle?.data?.params?.toMap())
            AppContextHolder.analyticsManager?.log(event)
        }
    }

    internal fun reportTrackings(adBaseManagerForModules: AdBaseManager, ad: Ad, duration: Double, position: AdEvent2.ProgressEvent, shouldFire: Boolean) {
        // The tracking event is logged as triggered even when shouldFire is false.
        val trackingEvent = position.toTrackingEvent()
        if (shouldFire) {
            var trackings: Iterable<Tracking> = ad.trackingEvents(trackingEvent, Tracking.MetricType.LINEAR_AD_METRIC)
            // Only ProgressPosition events filter trackings by offset; any other progress event
            // fires every tracking of the mapped event type.
            if (position is AdEvent2.ProgressEvent.ProgressPosition) {
                trackings = trackings.filter {
                    // For the b offset type, offset.a / duration must exactly equal the position,
                    // e.g. 15 / 30.0 = 0.5 matches position 0.5, and duration must be positive so
                    // the division is never by zero; for a_3, offset.a / 100.0 must equal it;
                    // trackings with any other offset type are dropped.
                    when (val offset = it.offsetType()) {
                        is Tracking.a_2.b ->
                            duration > 0 && offset.a / duration == position.position
                        is Tracking.a_2.a_3 ->
                            offset.a / 100.0 == position.position
                        else -> false
                    }
                }
            }
            trackings.forEach {
                fireUrl(adBaseManagerForModules, it.a)
                logFireTrackingEvent(adBaseManagerForModules, ad, it.b_3)
            }
        }
        logTriggerVastEvent(adBaseManagerForModules, ad, trackingEvent, Tracking.MetricType.LINEAR_AD_METRIC)
    }

    internal fun reportTrackings(adBaseManagerForModules: AdBaseManager, ad: Ad, state: AdEvent2.PlaybackEvent, shouldFire: Boolean) {
        // Playback events without a tracking mapping return here, so nothing is fired and no
        // trigger event is logged.
        val trackingEvent = state.toTrackingEvent() ?: return
        if (shouldFire) {
            ad.trackingEvents(trackingEvent, Tracking.MetricType.LINEAR_AD_METRIC).forEach {
                fireUrl(adBaseManagerForModules, it.a)
                logFireTrackingEvent(adBaseManagerForModules, ad, it.b_3)
            }
        }
        logTriggerVastEvent(adBaseManagerForModules, ad, trackingEvent, Tracking.MetricType.LINEAR_AD_METRIC)
    }

    internal fun reportCompanionClickUrls(adBaseManagerForModules: AdBaseManager, ad: Ad) {
    }

    internal fun reportVideoClickUrls(adBaseManagerForModules: AdBaseManager, ad: Ad) {
    }

    internal fun reportTrackings(adBaseManagerForModules: AdBaseManager, ad: Ad, eventType: Tracking.EventType, metricType: Tracking.MetricType, shouldFire: Boolean) {
        if (shouldFire) {
            ad.trackingEvents(eventType, metricType).forEach {
                fireUrl(adBaseManagerForModules, it.a)
                logFireTrackingEvent(adBaseManagerForModules, ad, it.b_3)
            }
        }
        logTriggerVastEvent(adBaseManagerForModules, ad, eventType, metricType)
    }

    internal fun reportImpressions(adBaseManagerForModules: AdBaseManager, ad: Ad, shouldFire: Boolean) {
        // The ad is recorded before shouldFire is checked, so a call with shouldFire false also
        // blocks impression firing for that ad on every later call until cleanup.
        if (adsWithImpressionsFired.contains(ad)) {
            return
        }
        adsWithImpressionsFired.add(ad)
        if (shouldFire) {
            // Each impression URL is fired and logged separately.
            ad.impressions().forEach {
                fireUrl(adBaseManagerForModules, it.url)
                val params = LinkedHashMap<String, Any>().also { map ->
                    map.putAll(defaultAnalyticsParams(adBaseManagerForModules, ad, null))
                }
                val event = AnalyticsEvent("fire-impression", "ADREP", AnalyticsCollector.Level.INFO, params, adBaseManagerForModules.analyticsLifecycle?.data?.params?.toMap())
                AppContextHolder.analyticsManager?.log(event)
            }
        }
        // trigger-impression is logged once per ad, whether or not the URLs were fired.
        val params = LinkedHashMap<String, Any>().also {
            it.putAll(defaultAnalyticsParams(adBaseManagerForModules, ad, null))
        }
        val event = AnalyticsEvent("trigger-impression", "ADREP", AnalyticsCollector.Level.INFO, params, adBaseManagerForModules.analyticsLifecycle?.data?.params?.toMap())
        AppContextHolder.analyticsManager?.log(event)
    }

    internal fun cleanup() {
        // Lets impressions of previously seen ads be reported again.
        adsWithImpressionsFired.clear()
    }

    internal fun reportEmptyAdUrl(adBaseManagerForModules: AdBaseManager) {
    }

    companion object {
        fun fireUrl(adBaseManagerForModules: AdBaseManager, url: String?) {
            // The manager itself is the macro context here, whereas error URLs use a MacroContext
            // carrying the error code.
            UrlFirer.fireWithMacroExpansion(url, adBaseManagerForModules, null)
        }

        fun logFireTrackingEvent(adBaseManagerForModules: AdBaseManager, ad: Ad, eventName: String?) {
            val params = LinkedHashMap<String, Any>().also {
                it.putAll(defaultAnalyticsParams(adBaseManagerForModules, ad, null))
                // The event key is set only when a name is given.
                eventName?.let { eventName -> it["event"] = eventName }
            }
            val event = AnalyticsEvent("fire-tracking", "ADREP", AnalyticsCollector.Level.INFO, params, adBaseManagerForModules.analyticsLifecycle?.data?.params?.toMap())
            AppContextHolder.analyticsManager?.log(event)
        }

        fun logTriggerVastEvent(adBaseManagerForModules: AdBaseManager, ad: Ad, eventType: Tracking.EventType, metricType: Tracking.MetricType) {
            val params = LinkedHashMap<String, Any>().also {
                it.putAll(defaultAnalyticsParams(adBaseManagerForModules, ad, null))
                // Unlike fire-tracking, the event name and metric type are always included.
                it["event"] = eventType.toStringValue()
                it["metricType"] = metricType.rawValue
            }
            val event = AnalyticsEvent("trigger-vast-event", "ADREP", AnalyticsCollector.Level.INFO, params, adBaseManagerForModules.analyticsLifecycle?.data?.params?.toMap())
            AppContextHolder.analyticsManager?.log(event)
        }

        fun logFireNoAdEvent(adBaseManagerForModules: AdBaseManager, noAdUrl: String) {
            val params = LinkedHashMap<String, Any>().also {
                // No ad is passed, so the default parameters are built without ad details; the
                // event is logged at ERROR level, unlike the other ADREP events.
                it.putAll(defaultAnalyticsParams(adBaseManagerForModules, null, null))
                it["noAdUrl"] = noAdUrl
            }
            val event = AnalyticsEvent("fire-no-ad", "ADREP", AnalyticsCollector.Level.ERROR, params, adBaseManagerForModules.analyticsLifecycle?.data?.params?.toMap())
            AppContextHolder.analyticsManager?.log(event)
        }
    }
}
