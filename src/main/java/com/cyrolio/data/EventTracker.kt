/*
 * Sits between app features and the tracking back ends: playback callbacks go through the
 * PlaybackTracker, which decides whether and which analytics events result, and those events reach
 * Firebase through AnalyticsTracker. Only onPlaybackStarted also logs to LApiRepo;
 * onPlaybackRequested notifies Welredor and Norrilor, and onPlaybackEnded notifies Norrilor. The
 * remaining methods build an AnalyticsEvent from their arguments, most with a timestamp from the
 * current instant, and route it through sendEvent. The session manager's currentPage is shared
 * state that sendScreenView writes and the content events read, so a screen view must be sent
 * before the content events meant to carry that page.
 */
package com.cyrolio.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.cyrolio.data.admanagers.AnalyticsTracker
import com.cyrolio.data.admanagers.NorrilorManager
import com.cyrolio.data.admanagers.WelredorManager
import com.cyrolio.data.network.lapi.LapiLoggingEventType
import com.cyrolio.data.repository.LApiRepo
import com.cyrolio.data.util.AndroidSdkVersion
import com.cyrolio.data.util.logError
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.Event
import com.cyrolio.domain.EventDimension
import com.cyrolio.domain.OriginLocation
import com.cyrolio.domain.TrackedComponentName
import com.cyrolio.domain.TrackedEntityType
import com.cyrolio.domain.TrackedScreen
import com.cyrolio.domain.consent.ConsentThirdParty
import com.cyrolio.domain.model.SearchType
import com.cyrolio.domain.player.Playable
import app.util2.DateFormatter
import lapi.LapiLoggingAdditionalData
import androidx.core.content.ContextCompat
import playback.tracking.PlaybackTracker
import search.SearchResult
import java.time.Instant

// Forwards playback and app events to the tracking layers (Firebase, LAPI, Norrilor, Welredor).
class EventTracker(
    private val playbackSessionManager: PlaybackTracker,
    private val firebaseManager: com.cyrolio.data.admanagers.AnalyticsTracker,
    private val lApiRepo: LApiRepo,
    private val norrilorManager: NorrilorManager,
    private val welredorManager: WelredorManager
) {

    /**
     * The session manager decides whether this seek yields an event; a null result means nothing
     * reaches Firebase, otherwise exactly one event is sent.
     */
    fun onSeekPosition(fromPosition: Long, toPosition: Long) {
        playbackSessionManager.onSeekPosition(fromPosition, toPosition)?.let {
            firebaseManager.sendEvent(it)
        }
    }

    /**
     * Only hands the session id and component to the session manager; nothing is sent to any
     * tracker from this call.
     */
    fun onNewSessionRequested(
        playbackSessionId: Int,
        componentName: TrackedComponentName
    ) {
        playbackSessionManager.onPlaybackSessionRequested(
            playbackSessionId,
            componentName
        )
    }

    suspend fun onPlaybackRequested(playable: Playable, positionMs: Long) {
        // Welredor is told before Norrilor. Both sends are suspend calls, so this returns after
        // both finish.
        welredorManager.sendPlayEvent(playable)
        norrilorManager.sendPlayEvent(playable, positionMs)
    }

    /**
     * The session manager may return any number of events, including none. Each one is sent to
     * Firebase, and an event whose action is PLAY_AUDIO is also logged to LAPI as AUDIO_STARTED
     * first; for example two returned events, one of them PLAY_AUDIO, give two Firebase sends and
     * one LAPI log.
     */
    fun onPlaybackStarted(playable: Playable) {
        playbackSessionManager.onPlaybackStarted(playable).forEach { event ->
            val lapiEvent = event.action
            if (lapiEvent == Event.PLAY_AUDIO) {
                lApiRepo.log(
                    LapiLoggingEventType.AUDIO_STARTED,
                    playable,
                    LapiLoggingAdditionalData(
                        audioQuality = "hq",
                        app = "com.example.app"
                    )
                )
            }

            firebaseManager.sendEvent(event)
        }
    }

    /**
     * Same null-or-one pattern as onSeekPosition: only an event returned by the session manager is
     * forwarded to Firebase.
     */
    fun onPlaybackResumed() {
        playbackSessionManager.onPlaybackResumed()?.let { event ->
            firebaseManager.sendEvent(event)
        }
    }

    fun onPlaybackEnded(playable: Playable, positionMs: Long) {
        // Norrilor gets the stop only when the session manager returns an event. A null result
        // sends nothing to either tracker.
        playbackSessionManager.onPlaybackPausedOrEnded()?.let { event ->
            norrilorManager.sendStopEvent(playable, positionMs)
            // Norrilor is notified before the Firebase event, both inside the non-null branch.
            firebaseManager.sendEvent(event)
        }
    }

    fun onPlaybackPaused() {
        // Shares the session call with onPlaybackEnded but never notifies Norrilor, so a pause is
        // not reported as a stop there.
        playbackSessionManager.onPlaybackPausedOrEnded()?.let { event ->
            firebaseManager.sendEvent(event)
        }
    }

    /**
     * Single route to Firebase for every event built in this class below; none of those builders
     * reach LAPI, Norrilor or Welredor.
     */
    fun sendEvent(event: AnalyticsEvent) {
        firebaseManager.sendEvent(event)
    }

    fun sendScreenView(
        screen: TrackedScreen,
        dimensions: List<EventDimension>
    ) {
        // Important: If this is a screen we should treat as the new "current page" name for
        // playback events etc, then update this first.
        playbackSessionManager.currentPage = screen

        // Sent after currentPage is set, so onViewContent and onLibrarySaveOrUnsave calls that
        // follow read this screen as their PageName.
        firebaseManager.sendScreenView(screen, dimensions)
    }

    /**
     * Stored in the session manager only; no event is produced by this call.
     */
    fun setLastInteractedComponent(componentName: TrackedComponentName) {
        playbackSessionManager.setLastInteractedComponent(componentName)
    }

    /**
     * Log when a network call fails.
     */
    fun onNetworkFailure(error: Throwable) {
        // Goes to the error log, not to any analytics tracker.
        logError("Network Failure", e = error)
    }

    fun onLogin(eventType: Event) {
        // The caller chooses the action; the event carries an email dimension and a timestamp
        // taken when this runs.
        val timestamp = DateFormatter.eventTimestamp(Instant.now())

        val event =
            AnalyticsEvent(
                action = eventType,
                dimensions =
                    listOf(
                        EventDimension.Email(address = "user_email"),
                        EventDimension.Timestamp(timestamp = timestamp),
                    ),
            )
        sendEvent(event)
    }

    fun onConsentChange(context: Context, consents: Map<ConsentThirdParty, Boolean>) {
        // Each entry becomes a Consent dimension used as the key, still paired with its Boolean,
        // then flattened to a list of pairs whose order follows the input map's iteration order.
        val changes = consents.mapKeys { (thirdParty, consented) ->
            EventDimension.Consent(thirdParty, consented)
        }.toList()

        // True only when no third party is false, so an empty map also gives true; for example
        // {A=true, B=false} gives false.
        val allConsent = !changes.any { (_, consented) -> !consented }

        // AllConsent is always first, followed by one Consent dimension per input entry; the
        // Booleans are dropped here because each Consent dimension already holds its own.
        val dimensions = listOf(
            EventDimension.AllConsent(allConsent)
        ) + changes.map { (consentDimension, _) ->
            consentDimension
        }.toList()

        // POST_NOTIFICATIONS is checked only from Tiramisu on, where it is a runtime permission,
        // so the list holds three permissions there and two below.
        val permissions = (if (AndroidSdkVersion.isAtLeastTiramisu()) {
            listOf(
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else {
            emptyList()
        }) + listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )

        // Reports the current grant state of each permission without requesting anything; a denied
        // and a never-asked permission both give granted = false.
        val permissionsDimensions = permissions.map { permission ->
            val hasPermission =
                ContextCompat.checkSelfPermission(context,
                    permission) == PackageManager.PERMISSION_GRANTED
            EventDimension.Permission(
                name = permission,
                granted = hasPermission,
            )
        }

        val timestamp = DateFormatter.eventTimestamp(Instant.now())
        val timestampDimension = listOf(EventDimension.Timestamp(timestamp))

        // Dimension order is consent summary, per-party consents, permissions, then timestamp;
        // with two third parties on Tiramisu that is 1 + 2 + 3 + 1 = 7 dimensions.
        val event =
            AnalyticsEvent(
                action = Event.PERMISSIONS,
                dimensions = dimensions + permissionsDimensions + timestampDimension
            )
        sendEvent(event)
    }

    fun sendPreferences(
        subscribedGenres: List<String>,
        subscribedStations: List<String>,
    ) {
        // Convert lists to comma-separated strings
        val subscribedGenreList =
            subscribedGenres.joinToString(", ")
        val subscribedStationList =
            subscribedStations.joinToString(", ")

        // One GENRE and one STATION dimension are always sent, even for empty lists, which join to
        // an empty string; ["Rock", "Jazz"] becomes "Rock, Jazz".
        val dimensions = listOf(
            EventDimension.Preferences(EventDimension.Preferences.Type.GENRE,
                subscribedGenreList.toString()),
            EventDimension.Preferences(EventDimension.Preferences.Type.STATION,
                subscribedStationList.toString()),
        )

        val timestamp = DateFormatter.eventTimestamp(Instant.now())
        val timestampDimension = listOf(EventDimension.Timestamp(timestamp))

        val event = AnalyticsEvent(
            action = Event.PREFERENCES,
            dimensions = dimensions + timestampDimension
        )
        sendEvent(event)
    }

    fun onSearchResultClicked(
        searchResult: SearchResult,
        searchTerm: String,
        pageNumber: Int,
        searchType: SearchType,
    ) {
        // Dimensions record the query context (term, page number, filter) and the clicked result,
        // whose id is turned into a string; the timestamp is taken when this runs.
        val timestamp = DateFormatter.eventTimestamp(Instant.now())

        val event =
            AnalyticsEvent(
                action = Event.SEARCH_INTERACTION,
                dimensions =
                    listOf(
                        EventDimension.SearchTerm(searchTerm),
                        EventDimension.SearchResultPageNumber(pageNumber),
                        EventDimension.SearchFilter(searchType),
                        EventDimension.TitleContentId(searchResult.id.toString()),
                        EventDimension.TitleContentName(searchResult.title),
                        EventDimension.SearchResultContentType(searchResult.type),
                        EventDimension.Timestamp(timestamp = timestamp),
                    ),
            )
        sendEvent(event)
    }

    fun onRecentSearchResultClicked(
        searchResult: SearchResult,
    ) {
        // Unlike onSearchResultClicked, only the result itself and the time are sent, with no
        // term, page or filter.
        val timestamp = DateFormatter.eventTimestamp(Instant.now())
        val event =
            AnalyticsEvent(
                action = Event.RECENT_SEARCH_INTERACTION,
                dimensions =
                    listOf(
                        EventDimension.TitleContentId(searchResult.id.toString()),
                        EventDimension.TitleContentName(searchResult.title),
                        EventDimension.SearchResultContentType(searchResult.type),
                        EventDimension.Timestamp(timestamp = timestamp),
                    ),
            )

        sendEvent(event)
    }

    fun onSeeAllClicked(searchTerm: String, searchType: SearchType) {
        // Carries the term and filter but no page number.
        val timestamp = DateFormatter.eventTimestamp(Instant.now())
        val event =
            AnalyticsEvent(
                action = Event.SEARCH_SEE_ALL,
                dimensions =
                    listOf(
                        EventDimension.SearchTerm(searchTerm),
                        EventDimension.SearchFilter(searchType),
                        EventDimension.Timestamp(timestamp = timestamp),
                    ),
            )
        sendEvent(event)
    }

    fun onSearchSuccess(searchTerm: String, searchType: SearchType, pageNumber: Int) {
        // Same query dimensions as onSearchResultClicked without any result fields.
        val timestamp = DateFormatter.eventTimestamp(Instant.now())
        val event =
            AnalyticsEvent(
                action = Event.SEARCH,
                dimensions =
                    listOf(
                        EventDimension.SearchTerm(searchTerm),
                        EventDimension.SearchResultPageNumber(pageNumber),
                        EventDimension.SearchFilter(searchType),
                        EventDimension.Timestamp(timestamp = timestamp),
                    ),
            )
        sendEvent(event)
    }

    fun onViewContent(
        type: String,
        origin: OriginLocation,
        titleContentId: String,
        titleContentName: String,
        subtitleContentId: String,
        subtitleContentName: String,
    ) {
        // The raw type string feeds both companion mappers; an unrecognised type is still sent,
        // with the string itself as content label and UNKNOWN entity type. No timestamp is
        // attached, and PageName is the session manager's currentPage, which sendScreenView sets.
        val contentType = toContentLabel(type)
        val entityType = toEntityType(type)

        val event =
            AnalyticsEvent(
                action = Event.VIEW_CONTENT,
                dimensions =
                    listOf(
                        EventDimension.Origin(origin = origin),
                        EventDimension.ContentType(type = contentType),
                        EventDimension.EntityType(type = entityType),
                        EventDimension.TitleContentId(id = titleContentId),
                        EventDimension.TitleContentName(name = titleContentName),
                        EventDimension.SubtitleContentId(id = subtitleContentId),
                        EventDimension.SubtitleContentName(name = subtitleContentName),
                        EventDimension.PageName(pageName = playbackSessionManager.currentPage),
                    ),
            )
        sendEvent(event)
    }

    fun onLibrarySaveOrUnsave(
        saved: Boolean,
        type: String,
        origin: OriginLocation,
        titleContentId: String,
        titleContentName: String,
        subtitleContentId: String,
        subtitleContentName: String,
    ) {
        // Chooses the action from the type and saved flag: listenagain and podcast_episode map to
        // save/unsave, listenagain_show and podcast to follow/unfollow, station to
        // favourite/unfavourite. Any other type returns before anything is built, so nothing is
        // sent, unlike onViewContent.
        val event = when (type) {
            "listenagain"              -> {
                if (saved) Event.SAVE_CONTENT else Event.UNSAVE_CONTENT
            }
            "listenagain_show"         -> {
                if (saved) Event.FOLLOW_CONTENT else Event.UNFOLLOW_CONTENT
            }
            "station"                  -> {
                if (saved) Event.STATION_FAVOURITE else Event.STATION_UNFAVOURITE
            }
            "podcast"                  -> {
                if (saved) Event.FOLLOW_CONTENT else Event.UNFOLLOW_CONTENT
            }
            "podcast_episode"          -> {
                if (saved) Event.SAVE_CONTENT else Event.UNSAVE_CONTENT
            }
            else                       -> {
                // Do not send an event for unknown types
                return
            }
        }

        // Reached only for the five known types, so both mappers return a specific value here; for
        // example podcast gives label Podcast and PODCAST_SHOW.
        val contentType = toContentLabel(type)
        val entityType = toEntityType(type)

        val action =
            AnalyticsEvent(
                action = event,
                dimensions =
                    listOf(
                        EventDimension.Origin(origin = origin),
                        EventDimension.ContentType(type = contentType),
                        EventDimension.EntityType(type = entityType),
                        EventDimension.TitleContentId(id = titleContentId),
                        EventDimension.TitleContentName(name = titleContentName),
                        EventDimension.SubtitleContentId(id = subtitleContentId),
                        EventDimension.SubtitleContentName(name = subtitleContentName),
                        EventDimension.PageName(pageName = playbackSessionManager.currentPage),
                    ),
            )
        sendEvent(action)
    }

    /**
     * Helpers shared by onViewContent and onLibrarySaveOrUnsave; their keys are the same five
     * strings matched in onLibrarySaveOrUnsave, so a new type has to be added in all three places
     * to be tracked consistently.
     */
    companion object {
        /**
         * Convert the content type values to the tracked entity type for event logging
         */
        private fun toEntityType(entity: String): TrackedEntityType = when (entity) {
            "station"           -> TrackedEntityType.STATION
            "listenagain_show"  -> TrackedEntityType.SHOW
            "listenagain"       -> TrackedEntityType.EPISODE
            "podcast"           -> TrackedEntityType.PODCAST_SHOW
            "podcast_episode"   -> TrackedEntityType.PODCAST_EPISODE
            else                -> TrackedEntityType.UNKNOWN
        }

        /**
         * Convert the content type values to the labels used in event logging
         */
        private fun toContentLabel(entity: String): String = when (entity) {
            "station"           -> "Live Station"
            "listenagain_show"  -> "On Demand"
            "listenagain"       -> "On Demand"
            "podcast"           -> "Podcast"
            "podcast_episode"   -> "Podcast"
            else                -> entity
        }
    }
}
