package com.welredor.android

import adproperties.toEventProperties
import clientcontext.ClientContextProvider
import com.welredor.android.AdTracker.AdProperties
import com.welredor.android.config.ConfigProvider
import com.welredor.android.event.api.model.ClientInfo
import io.reactivex.Single
import io.reactivex.Single.just
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * This tracks a single ad view. Events go through a ScopedTracker, and the play time from play,
 * pause and completion is reported as the share of totalDuration viewed.
 */
internal class AdTrackerImpl(
  totalDuration: Long,
  private val viewId: String,
  clientContextProvider: ClientContextProvider,
  private val adProperties: AdProperties?,
  eventTracker: EventTracker,
  properties: EventProperties?,
  viewEventName: String,
  private val clickedEventName: String,
  engagementEventName: String,
  completionEventName: String,
  configProvider: ConfigProvider,
  pageViewTimeoutMs: Long,
  private val currentTimeFunction: () -> Long,
  scopedTrackerCreator: (
    Single<Boolean>,
    Single<Long>,
    Single<Boolean>,
    String,
    String?,
    String,
    ClientInfo?,
    EventTracker,
    ViewLock,
    EventProperties?,
    () -> Long
  ) -> ScopedTracker = { viewStarted: Single<Boolean>,
    viewStartTime: Single<Long>,
    enabled: Single<Boolean>,
    viewEventName: String,
    engagementEventName: String?,
    completionEventName: String,
    clientInfo: ClientInfo?,
    eventTracker: EventTracker,
    viewLock: ViewLock,
    eventProperties: EventProperties?,
    currentTime: () -> Long ->
    ScopedTracker(
      viewStarted,
      viewStartTime,
      enabled,
      viewEventName,
      engagementEventName,
      completionEventName,
      clientInfo,
      eventTracker,
      viewLock,
      eventProperties,
      currentTime
    )
  }
) : AdTracker {

  private var viewTimer: ViewTimerState = ViewTimerState.Paused.Initial(0L, 0L)

  // This is merged once at construction and reused by clicked().
  private val eventProperties: EventProperties? =
    EventProperties.merge(adProperties?.toEventProperties(), properties)

  // The view counts as started at time 0 as soon as the tracker exists. Tracking is enabled by the
  // first config value, and it becomes false if that value does not arrive within
  // pageViewTimeoutMs, if it fails, or if the stream ends empty.
  private val scopedTracker = scopedTrackerCreator(
    /* viewStarted */ just(true),
    /* viewStartTime */ just(0L),
    /* enabled */ configProvider.configuration
      .map { it.adTrackerEnabled }
      .timeout(
        pageViewTimeoutMs,
        TimeUnit.MILLISECONDS,
        Schedulers.computation()
      )
      .onErrorReturnItem(false)
      .first(false),
    /* viewEventName */ viewEventName,
    /* engagementEventName */ engagementEventName,
    /* completionEventName */ completionEventName,
    /* clientInfo */ clientContextProvider.clientInfo(),
    /* eventTracker */ eventTracker,
    /* viewLock */ ViewLock(viewId),
    /* eventProperties */ eventProperties,
    /* currentTime */ currentTimeFunction
  )

  // A negative duration becomes 0, and 0 turns off every percentage update.
  private val totalDuration: Long = totalDuration.coerceAtLeast(0L)

  /**
   * Tracks an event without properties.
   */
  override fun track(eventName: String) =
    track(eventName, properties = null)

  /**
   * Track an event with the ad properties provided into this AdTracker's constructor.
   *
   * @param eventName The name of the event.
   */
  override fun trackWithAdProperties(eventName: String) =
    track(eventName, properties = adProperties?.toEventProperties())

  /**
   * Tracks an event with the given properties.
   * @param properties Optional properties of the event.
   */
  override fun track(eventName: String, properties: EventProperties?) {
    synchronized(ViewLock(viewId)) {
      scopedTracker.track(eventName, properties)
    }
  }

  /**
   * Track an event with custom event properties and the ad properties provided into this AdTracker's constructor.
   *
   * @param eventName The name of the event.
   * @param customProperties Optional properties of the event.
   */
  override fun trackWithAdProperties(eventName: String, customProperties: EventProperties) =
    track(eventName, properties = EventProperties.merge(customProperties, adProperties?.toEventProperties()))

  private fun updatePercentageViewed(durationMillis: Long) {
    val duration = totalDuration
    // Don't divide by zero!
    if (duration != 0L) {
      // The elapsed time is clamped to totalDuration. For example, with a total of 30000, an
      // elapsed time of 15000 gives 0.5 and 45000 gives 1.0.
      val percentage =
        durationMillis.coerceIn(0..duration).toFloat() / duration

      // Malformed percentage values are not sent
      if (percentage <= 1.0 && percentage >= 0.0) {
        scopedTracker.updateContentPercentageViewed(percentage)
      }
    }
  }

  /**
   * Signals that an ad was clicked.
   */
  override fun clicked() = track(clickedEventName, eventProperties)

  /**
   * Signals that an ad was completed.
   */
  override fun completion() {
    synchronized(ViewLock(viewId)) {
      // The timer is stopped before close, so the final percentage goes to the tracker while it is
      // still open.
      viewTimer = viewTimer.stop(currentTimeFunction.invoke(), ::updatePercentageViewed)
      scopedTracker.close()
    }
  }

  /**
   * Signals that an ad was paused.
   */
  override fun pause() {
    synchronized(ViewLock(viewId)) {
      scopedTracker.pause()
      viewTimer = viewTimer.pause(currentTimeFunction.invoke(), ::updatePercentageViewed)
    }
  }

  /**
   * Signals that an ad was played or resumed.
   */
  override fun play(ordinalPosition: Long?) {
    synchronized(ViewLock(viewId)) {
      scopedTracker.resume()
      viewTimer =
        viewTimer.resume(ordinalPosition, currentTimeFunction.invoke(), ::updatePercentageViewed)
    }
  }

}
