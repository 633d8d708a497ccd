/*
 * Creates the tracker for one video ad view. It stamps the view with a random id and the local
 * time, writes the page details to the shared journey state, and wraps an AdTrackerImpl set up
 * with video event names. Each call on the returned tracker is recorded through trackApiCall and
 * then deferred with queueFunction. The deferred work logs the event, records activity and
 * forwards the call to the delegate. Completion also runs the tracker-closed callbacks.
 */
package com.welredor.android.internal

import adproperties.toEventProperties
import com.welredor.android.AdTracker
import com.welredor.android.AdTrackerImpl
import com.welredor.android.EventProperties
import com.welredor.android.EventProperties.Companion.LOCAL_TIME_DATE_FORMATTER
import com.welredor.android.EventProperties.Companion.merge
import com.welredor.android.PageProperties
import com.welredor.android.metrics.ApiFunction.CLICKED_AD_TRACKER
import com.welredor.android.metrics.ApiFunction.COMPLETION_AD_TRACKER
import com.welredor.android.metrics.ApiFunction.PAUSE_AD_TRACKER
import com.welredor.android.metrics.ApiFunction.PLAY_AD_TRACKER
import com.welredor.android.metrics.ApiFunction.TRACK_AD_VIEW_MEDIA_TRACKER
import com.welredor.android.metrics.ApiFunction.TRACK_EVENT_AD_PROPERTIES_AD_TRACKER
import com.welredor.android.metrics.ApiFunction.TRACK_EVENT_AD_TRACKER
import java.util.UUID
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

internal interface VideoAdTrackerSyntax :
    ActivityTrackerSyntax,
    ApiTrackerSyntax,
    JourneyEventsSyntax,
    MetricsTrackerSyntax,
    RealtimeEventsSyntax,
    RemoteLoggerSyntax,
    TrackerLifecycleSyntax {
    fun createVideoAdTracker(
        durationMs: Long,
        adProperties: AdTracker.AdProperties?,
        pageProperties: PageProperties?,
        customEventProperties: EventProperties? = null,
    ): AdTracker = trackApiCall(TRACK_AD_VIEW_MEDIA_TRACKER) {
        // Copies the caller's custom properties if there are any, otherwise starts empty, then
        // adds local_time. The delegate gets this stamped set, while the view log below merges the
        // unstamped customEventProperties.
        val eventProperties = (customEventProperties?.toBuilder() ?: EventProperties.Builder())
            .with("local_time", ZonedDateTime.now(ZoneId.systemDefault()).format(LOCAL_TIME_DATE_FORMATTER))
            .build()
        // Each call draws a fresh UUID, so every tracker created here is a separate view. Every
        // override below captures this id for its log lines.
        val viewId = UUID.randomUUID().toString()

        // Overwrites the shared journey view id. Creating a second tracker replaces the first
        // one's id there, though the first tracker still logs its own.
        journeyEvents.viewId = viewId

        // A null pageProperties sets title, url and referrer to null rather than keeping the
        // earlier values.
        journeyEvents.title = pageProperties?.title
        journeyEvents.url = pageProperties?.url
        journeyEvents.referrer = pageProperties?.referrer

        // The four string arguments are the video event names in the delegate constructor's order.
        // The clock and the 500 ms resolution are passed in explicitly.
        val delegate = AdTrackerImpl(
            durationMs,
            viewId,
            eventSender,
            adProperties,
            contextualEventTracker,
            eventProperties,
            "VideoAdView",
            "VideoAdClicked",
            "VideoAdEngagement",
            "VideoAdCompletion",
            configProvider,
            timerResolutionMs = 500,
            now = System::currentTimeMillis,
        )

        // Shared by the event overrides so each one is logged and counted as activity before
        // reaching the delegate. When properties is null, the template still prints a line for it.
        fun logVideoAdEventAndTrackActivity(viewId: String, eventName: String, properties: EventProperties?) {
            logger.i {
                """Video ad event tracked (id: $viewId)
                           |name: $eventName
                           |${properties?.let { "properties: $it" }}
                        """.trimMargin()
            }
            trackActivity()
        }

        // Runs at once during creation, outside queueFunction, unlike every later event.
        logVideoAdEventAndTrackActivity(
            viewId,
            "VideoAdView",
            merge(adProperties?.toEventProperties(), customEventProperties),
        )

        object : AdTracker {
            override fun track(eventName: String) =
                trackApiCall(TRACK_EVENT_AD_TRACKER) {
                    // The log and the delegate call run when the queued function runs, not when
                    // track is called.
                    queueFunction {
                        logVideoAdEventAndTrackActivity(viewId, eventName, null)
                        delegate.track(eventName)
                    }
                }

            override fun trackWithAdProperties(eventName: String) =
                trackApiCall(TRACK_EVENT_AD_PROPERTIES_AD_TRACKER) {
                    queueFunction {
                        // Logs only the ad properties, and the delegate adds them itself from the
                        // adProperties it was given.
                        logVideoAdEventAndTrackActivity(viewId, eventName, adProperties?.toEventProperties())
                        delegate.trackWithAdProperties(eventName)
                    }
                }

            override fun track(eventName: String, properties: EventProperties?) =
                trackApiCall(TRACK_EVENT_AD_TRACKER) {
                    queueFunction {
                        logVideoAdEventAndTrackActivity(viewId, eventName, properties)
                        delegate.track(eventName, properties)
                    }
                }

            override fun trackWithAdProperties(eventName: String, customProperties: EventProperties) =
                trackApiCall(TRACK_EVENT_AD_PROPERTIES_AD_TRACKER) {
                    queueFunction {
                        // The log shows ad and custom properties merged, but the delegate receives
                        // only customProperties and the ad properties it already holds.
                        logVideoAdEventAndTrackActivity(
                            viewId,
                            eventName,
                            merge(adProperties?.toEventProperties(), customProperties),
                        )
                        delegate.trackWithAdProperties(eventName, customProperties)
                    }
                }

            override fun clicked() =
                trackApiCall(CLICKED_AD_TRACKER) {
                    queueFunction {
                        // Logs the click with the creation-time custom properties, not the stamped
                        // set.
                        logVideoAdEventAndTrackActivity(
                            viewId,
                            "VideoAdClicked",
                            merge(adProperties?.toEventProperties(), customEventProperties),
                        )
                        delegate.clicked()
                    }
                }

            override fun completion() =
                trackApiCall(COMPLETION_AD_TRACKER) {
                    queueFunction {
                        logger.i { "Video ad completion (id: $viewId)" }
                        trackActivity()

                        // Completion ends the tracker's lifecycle
                        delegate.completion()
                        // The delegate is completed first, then both close callbacks run in this
                        // order.
                        onTrackerClosed(this)
                        onTrackerClose()
                    }
                }

            override fun pause() =
                trackApiCall(PAUSE_AD_TRACKER) {
                    queueFunction {
                        logger.i { "Video ad paused (id: $viewId)" }
                        trackActivity()

                        delegate.pause()
                    }
                }

            override fun play(positionMs: Long?) =
                trackApiCall(PLAY_AD_TRACKER) {
                    queueFunction {
                        // The position part is left out of the message when positionMs is null.
                        logger.i { "Video ad played (id: $viewId${positionMs?.let { ", position: $it" } ?: ""})" }
                        trackActivity()

                        delegate.play(positionMs)
                    }
                }
        }
    }
}
