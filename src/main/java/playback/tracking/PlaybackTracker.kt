/*
 * Turns playback lifecycle callbacks into analytics events, tracking one playback session at a
 * time. A request creates the session. A matching start then attaches the playable and emits the
 * play event, plus a time-to-first-listen event the first time. Pause, resume and seek calls build
 * their events from the same shared dimension and metric helpers. The session's isActive and
 * isInitialPlayback flags decide which events fire. Calls made before any request return null or
 * an empty list.
 */
package playback.tracking

import app.util2.DateFormatter
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.Event
import com.cyrolio.domain.EventDimension
import com.cyrolio.domain.Metric
import com.cyrolio.domain.TrackedComponentName
import com.cyrolio.domain.TrackedEntityType
import com.cyrolio.domain.TrackedScreen
import com.cyrolio.domain.player.Playable
import java.time.Instant
import kotlin.math.abs

class PlaybackTracker {

    /**
     * Mutable state for one requested playback. timeOfRequest is fixed at request time, while
     * playable stays null until a start with the matching id arrives.
     */
    data class PlaybackSession(
        var playable: Playable? = null,
        val playableId: Int,
        val timeOfRequest: Long,
        var lastInteractedComponent: TrackedComponentName,
        var lastSessionStart: Long, //lastSessionStart/timeOfRequest are in epoch seconds
        var isInitialPlayback: Boolean,
        var isActive: Boolean,
        var isFirstSession: Boolean,
    )

    companion object {
        fun nowEpochSeconds(): Long = Instant.now().epochSecond
    }

    /**
     * Tracker creation time in epoch seconds, used as the baseline for the intent-time metric.
     */
    private val startEpochSecond = nowEpochSeconds()
    /**
     * Cleared after the first play event, so time-to-first-listen is reported at most once per
     * tracker instance, across all sessions.
     */
    internal var isFirstListen: Boolean = true

    internal var currentSession: PlaybackSession? = null
    var currentPage = TrackedScreen.UNTRACKED

    fun onPlaybackSessionRequested(playableId: Int, componentName: TrackedComponentName) {
        // Replaces any previous session outright. The -1 lastSessionStart is not read while
        // isFirstSession is true, because durations then measure from timeOfRequest.
        currentSession = PlaybackSession(
            playableId = playableId,
            timeOfRequest = nowEpochSeconds(),
            lastInteractedComponent = componentName,
            lastSessionStart = -1,
            isInitialPlayback = true,
            isActive = true,
            isFirstSession = true
        )
    }

    fun setLastInteractedComponent(componentName: TrackedComponentName) {
        currentSession?.lastInteractedComponent = componentName
    }

    fun onPlaybackStarted(playable: Playable): List<AnalyticsEvent> {
        val currentSession = currentSession ?: return emptyList()
        // A start for a different playable than the last request is ignored, so a stale start
        // cannot attach to the new session.
        if (playable.id != currentSession.playableId) return emptyList()
        currentSession.playable = playable
        val events = mutableListOf<AnalyticsEvent>()
        // Only the first start of a session emits events; later starts just refresh the attached
        // playable.
        if (currentSession.isInitialPlayback) {
            currentSession.isInitialPlayback = false
            currentSession.isActive = true
            val dimensions = getDefaultDimensions(currentSession) + getPlaybackEventDimensions(currentSession, currentPage)
            // Buffer time is the seconds from request to now, e.g. requested at 100 and started at
            // 103 gives 3.
            val metrics = getBufferMetric(currentSession)
            events.add(AnalyticsEvent(
                dimensions = dimensions,
                metrics = metrics,
                action = Event.PLAY_AUDIO
            ))
            if (isFirstListen) {
                events.add(AnalyticsEvent(
                    dimensions = dimensions,
                    metrics = metrics + getTimeToFirstStartMetric(),
                    action = Event.TIME_TO_FIRST_LISTEN
                ))
                isFirstListen = false
            }
        }
        return events
    }

    fun onPlaybackPausedOrEnded(): AnalyticsEvent? {
        val currentSession = currentSession ?: return null
        var event: AnalyticsEvent? = null
        // Only an active session yields an event, so a second pause in a row returns null. The
        // duration metric is read here, before isActive is cleared below, otherwise it would
        // always be 0.
        if (currentSession.isActive) {
            val dimensions = getDefaultDimensions(currentSession) + getPlaybackEventDimensions(currentSession, currentPage)
            // Stations report a stop rather than a pause; a session with no playable attached yet
            // reports a pause.
            event = AnalyticsEvent(
                dimensions = dimensions,
                metrics = getDurationMetric(currentSession),
                action = if (currentSession.playable is Playable.Station) Event.STOP_AUDIO else Event.PAUSE_AUDIO
            )
        }
        currentSession.isActive = false
        return event
    }

    fun onPlaybackResumed(): AnalyticsEvent? {
        val currentSession = currentSession ?: return null
        // Resume is ignored while already playing or before the first start, so it cannot be
        // emitted ahead of the play event.
        if (currentSession.isActive || currentSession.isInitialPlayback) return null
        currentSession.isActive = true
        // From here on, durations count from lastSessionStart instead of timeOfRequest.
        currentSession.isFirstSession = false
        currentSession.lastSessionStart = nowEpochSeconds()
        val dimensions = getDefaultDimensions(currentSession) + getPlaybackEventDimensions(currentSession, currentPage)
        // lastSessionStart was just set, so the duration reported here is about zero seconds.
        return AnalyticsEvent(dimensions = dimensions, metrics = getDurationMetric(currentSession), action = Event.RESUME_AUDIO)
    }

    fun onSeekPosition(newPosition: Long, oldPosition: Long): AnalyticsEvent? {
        val currentSession = currentSession ?: return null
        // Equal positions count as backward.
        val seekDirection = if (newPosition > oldPosition) "forward" else "backward"
        val offset = newPosition - oldPosition
        // An offset of exactly 15 in either direction counts as a skip, and any other offset as a
        // scrub. For example, 30 to 45 is a forward skip, while 30 to 50 is a scrub. The offset is
        // truncated to Int for the dimension.
        val event = if (abs(offset) == 15L) Event.SKIP_AUDIO else Event.SEEKBAR_SCRUB
        val dimensions = (getDefaultDimensions(currentSession) + EventDimension.Offset(offset.toInt()) + getPlaybackEventDimensions(currentSession, currentPage)) + EventDimension.Direction(seekDirection)
        return AnalyticsEvent(dimensions = dimensions, metrics = getDurationMetric(currentSession), action = event)
    }

    internal fun getDefaultDimensions(playbackSession: PlaybackSession): List<EventDimension> {
        // Without an attached playable, no default dimensions are returned, so events sent before
        // a start carry only metrics.
        val playable = playbackSession.playable ?: return emptyList()
        val entityType = when (playable) {
            is Playable.PodcastEpisode -> TrackedEntityType.PODCAST_EPISODE
            is Playable.OnDemand -> TrackedEntityType.CATCHUP_EPISODE
            is Playable.Station -> TrackedEntityType.STATION
        }
        return listOf(
            EventDimension.EntityID(playable.id),
            EventDimension.EntityType(entityType),
            EventDimension.ComponentInteractionName(
                component = playbackSession.lastInteractedComponent
            ))
    }

    internal fun getPlaybackEventDimensions(session: PlaybackSession, page: TrackedScreen): List<EventDimension> {
        val trackedItem = session.playable ?: return emptyList()
        // Stations get no subtitle id and use the brand code as the title name. A missing show id
        // or brand code becomes an empty string.
        val dimensions = when (trackedItem) {
            is Playable.OnDemand -> {
                listOf(
                    EventDimension.ContentType("On Demand"),
                    EventDimension.TitleContentId(trackedItem.showId?.toString() ?: ""),
                    EventDimension.TitleContentName(trackedItem.title),
                    EventDimension.SubtitleContentId(trackedItem.id.toString()),
                    EventDimension.SubtitleContentName(trackedItem.subtitle)
                )
            }

            is Playable.PodcastEpisode -> {
                listOf(
                    EventDimension.ContentType("Podcast"),
                    EventDimension.TitleContentId(trackedItem.showId?.toString() ?: ""),
                    EventDimension.TitleContentName(trackedItem.title),
                    EventDimension.SubtitleContentId(trackedItem.id.toString()),
                    EventDimension.SubtitleContentName(trackedItem.subtitle)
                )
            }

            is Playable.Station -> {
                listOf(
                    EventDimension.ContentType("Live Station"),
                    EventDimension.TitleContentId(trackedItem.id.toString()),
                    EventDimension.TitleContentName(trackedItem.brandCode ?: ""),
                    EventDimension.SubtitleContentName(trackedItem.title)
                )
            }
        }
        return listOf(
            EventDimension.Service("rayo"),
            EventDimension.AutoPlay(false),
            EventDimension.Reconnection(false),
            EventDimension.ContentDuration(trackedItem.duration),
            EventDimension.DeviceType("mobile"),
            EventDimension.Timestamp(
                timestamp = DateFormatter.eventTimestamp(
                    Instant.ofEpochSecond(session.timeOfRequest)
                )
            ),
            EventDimension.PageName(page)
        ) + dimensions
    }

    /**
     * An inactive session reports 0. Otherwise the first run measures from the request and later
     * runs from the last resume, e.g. resumed at 200 and paused at 260 gives 60.
     */
    internal fun getDurationMetric(session: PlaybackSession): List<Metric.ListenDurationInSeconds> = listOf(
        Metric.ListenDurationInSeconds(
            seconds = if (!session.isActive) {
                0
            } else {
                (nowEpochSeconds() - (if (session.isFirstSession) session.timeOfRequest else session.lastSessionStart)).toInt()
            }
        )
    )

    internal fun getBufferMetric(session: PlaybackSession): List<Metric> = listOf(
        Metric.BufferTimeInSeconds((nowEpochSeconds() - session.timeOfRequest).toInt())
    )

    /**
     * Seconds from tracker creation to now, e.g. created at 1000 and first played at 1012 gives
     * 12.
     */
    internal fun getTimeToFirstStartMetric(): List<Metric> = listOf(
        Metric.IntentTimeInSeconds((nowEpochSeconds() - startEpochSecond).toInt())
    )
}
