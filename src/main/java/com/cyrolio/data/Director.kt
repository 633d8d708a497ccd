/*
 * Turns app actions into analytics events and fans them out to the tracking managers, mostly
 * firebaseManager. Content, search, login and preference methods build their EventDimension lists
 * here, and most stamp them with the current time. Playback methods leave the decision to
 * playbackSessionManager and forward whatever event it returns, sending nothing when it returns
 * null. sendScreenView stores playbackSessionManager.currentScreen, which onLibrarySaveOrUnsave
 * and onViewContent later read, so a screen view should be sent before actions on that screen are
 * reported. The companion maps raw content type strings to display labels and entity types.
 */
package com.cyrolio.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.cyrolio.data.admanagers.NorrilorManager
import com.cyrolio.data.admanagers.FirebaseManager
import com.cyrolio.data.admanagers.WelredorManager
import com.cyrolio.data.network.lapi.LapiLoggingEventType
import com.cyrolio.data.repository.LApiRepo
import com.cyrolio.data.util.BuildVersion
import com.cyrolio.data.util.logError
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.TrackedComponentName
import com.cyrolio.domain.Event
import com.cyrolio.domain.EventDimension
import com.cyrolio.domain.OriginLocation
import com.cyrolio.domain.TrackedEntityType
import com.cyrolio.domain.TrackedScreen
import com.cyrolio.domain.consent.ConsentThirdParty
import com.cyrolio.domain.model.SearchType
import com.cyrolio.domain.player.Playable
import session.PlaybackSessionManager
import java.time.Instant
import timestamp.TimestampFormatter
import search.SearchResult
import lapi.LapiRequestInfo

/**
 * Routes UI and playback actions to Firebase, Norrilor, Welredor and LAPI. Screen and session
 * state live in playbackSessionManager, not here.
 */
class Director(

    private val playbackSessionManager: PlaybackSessionManager,
    private val firebaseManager: FirebaseManager,
    private val lapiRepo: LApiRepo,
    private val norrilorManager: NorrilorManager,
    private val welredorManager: WelredorManager
) {

    /**
     * Builds one PERMISSIONS event in a fixed order: the declined flag, one ConsentStatus per map
     * entry, one PermissionStatus per checked permission, then a timestamp. With two consents on a
     * Tiramisu-or-later device that is 1 + 2 + 3 + 1 = 7 dimensions. On older versions the
     * notification permission is left out, which gives 6.
     */
    fun onConsentChange(context: Context, consents : Map<ConsentThirdParty, Boolean>) {
        // True when any entry is false, so one declined consent gives true; an empty map gives
        // false.
        val declined = consents.any{!it.value}

        val consentDimensions = mutableListOf<EventDimension>(
            EventDimension.ConsentDeclined(declined)
        )

        consents.forEach {
            consentDimensions.add(EventDimension.ConsentStatus(it.key, it.value))
        }

        val perms = mutableListOf<String>()
        // On versions below Tiramisu, POST_NOTIFICATIONS is not added to the list at all, so no
        // PermissionStatus is reported for it rather than one reported as denied.
        if (BuildVersion.isAtLeastTiramisu()) {
            perms += Manifest.permission.POST_NOTIFICATIONS
        }
        perms += Manifest.permission.ACCESS_COARSE_LOCATION
        perms += Manifest.permission.ACCESS_FINE_LOCATION

        // Each granted flag is read through ContextCompat at call time, so the event shows
        // permission state at the moment consent changes.
        val permsStatus = perms.map { perm ->
            EventDimension.PermissionStatus(perm,
                granted = ContextCompat.checkSelfPermission(
                    context,
                    perm
                ) == PackageManager.PERMISSION_GRANTED)
        }

        consentDimensions += permsStatus

        consentDimensions += EventDimension.Timestamp(TimestampFormatter.eventTimestamp(Instant.now()))
        val consentDimensionsList = consentDimensions

        val consentEvent = AnalyticsEvent(Event.PERMISSIONS, consentDimensionsList)
        firebaseManager.sendEvent(consentEvent)
    }

    @Suppress("CyclomaticComplexMethod")
    fun onLibrarySaveOrUnsave(save: Boolean, type: String,
                              origin: OriginLocation,
                              titleContentId: String, titleContentName: String,
                              subtitleContentId: String, subtitleContentName: String) {
        // An unrecognised type string returns here before any dimensions are built, so nothing is
        // sent. Shows and podcasts map to follow or unfollow, episode-like types map to save or
        // unsave, and stations map to favourite or unfavourite. For example, save=false with
        // "podcast" gives UNFOLLOW_CONTENT, label "Podcast" and entity PODCAST_SHOW.
        val event = when(type) {
            TYPE_STATION -> if(save) Event.STATION_FAVOURITE else Event.STATION_UNFAVOURITE
            TYPE_LISTEN_AGAIN -> if(save) Event.SAVE_CONTENT else Event.UNSAVE_CONTENT
            TYPE_LISTEN_AGAIN_SHOW -> if(save) Event.FOLLOW_CONTENT else Event.UNFOLLOW_CONTENT
            TYPE_PODCAST -> if(save) Event.FOLLOW_CONTENT else Event.UNFOLLOW_CONTENT
            TYPE_PODCAST_EPISODE -> if(save) Event.SAVE_CONTENT else Event.UNSAVE_CONTENT
            else -> return
        }

        val contentLabel = getContentLabel(type)
        val contentType = getEntityType(type)

        // The Screen dimension is the last screen passed to sendScreenView, not necessarily the
        // screen the user is on now.
        val dimensions = listOf(
            EventDimension.Origin(origin),
            EventDimension.ContentLabel(contentLabel),
            EventDimension.EntityType(contentType),
            EventDimension.ContentId(titleContentId),
            EventDimension.ContentName(titleContentName),
            EventDimension.SubtitleId(subtitleContentId),
            EventDimension.SubtitleName(subtitleContentName),
            EventDimension.Screen(playbackSessionManager.currentScreen)
        )
        
        val analyticsEvent = AnalyticsEvent(event, dimensions)
        firebaseManager.sendEvent(analyticsEvent)
    }

    /**
     * Only the event type varies between calls; the label is a fixed string and the timestamp is
     * taken at call time.
     */
    fun onLogin(eventType: Event){

        val timeNow = Instant.now()
        val timeStamp = TimestampFormatter.eventTimestamp(timeNow)

        val dimensions = listOf(
            EventDimension.Label("user_email"),
            EventDimension.Timestamp(timeStamp)
        )

        val event = AnalyticsEvent(eventType, dimensions)

        firebaseManager.sendEvent(event)
    }

    /**
     * A network failure is only logged; no analytics event is sent.
     */
    fun onNetworkFailure(error: Throwable) {
        logError("Network Failure", throwable = error)
    }

    /**
     * Only forwards to the session manager; no event is sent from here.
     */
    fun onNewSessionRequested(floatTime: Int, componentName: TrackedComponentName) {
        playbackSessionManager.onPlaybackSessionRequested(floatTime, componentName)
    }

    fun onPlaybackEnded(playable: Playable, position: Long) {
        // Stop is reported to Norrilor only when the session manager returns an event; a null
        // result skips both Norrilor and Firebase.
        playbackSessionManager.onPlaybackPausedOrEnded()?.let {
            norrilorManager.sendStopEvent(playable, position)
            firebaseManager.sendEvent(it)
        }
    }

    /**
     * Shares onPlaybackPausedOrEnded with onPlaybackEnded, but a pause reaches only Firebase, and
     * Norrilor gets no stop event.
     */
    fun onPlaybackPaused() {
        playbackSessionManager.onPlaybackPausedOrEnded()?.let {
            firebaseManager.sendEvent(it)
        }
    }

    /**
     * Welredor is called before Norrilor; Firebase gets nothing here, since play events go out
     * from onPlaybackStarted.
     */
    suspend fun onPlaybackRequested(playable: Playable, position: Long) {
        welredorManager.sendPlayEvent(playable)
        norrilorManager.sendPlayEvent(playable, position)
    }

    /**
     * A null result from the session manager means the resume is not reported.
     */
    fun onPlaybackResumed() {
        playbackSessionManager.onPlaybackResumed()?.let {
            firebaseManager.sendEvent(it)
        }
    }

    /**
     * One start can yield several events, and each is sent to Firebase in the returned order. A
     * PLAY_AUDIO event is also logged to LAPI as AUDIO_STARTED, with fixed request info, just
     * before its Firebase send. An empty result sends nothing.
     */
    fun onPlaybackStarted(playable: Playable) {
        playbackSessionManager.onPlaybackStarted(playable).forEach {
            if(it.action == Event.PLAY_AUDIO){
                lapiRepo.log(
                    action = LapiLoggingEventType.AUDIO_STARTED,
                    playable = playable,
                    lapiRequestInfo = LapiRequestInfo("hq", "com.cyrolio.rayo")
                )
            }
            firebaseManager.sendEvent(it)
        }
    }

    /**
     * The result id is turned into a string with toString. No search term or position is included,
     * unlike onSearchResultClicked.
     */
    fun onRecentSearchResultClicked(searchResult: SearchResult) {

        val timeNow = Instant.now()
        val timeStamp = TimestampFormatter.eventTimestamp(timeNow)

        val dimensions = listOf(
            EventDimension.ContentId(searchResult.id.toString()),
            EventDimension.ContentName(searchResult.title),
            EventDimension.ResultType(searchResult.type),
            EventDimension.Timestamp(timeStamp)
        )

        val event = AnalyticsEvent(Event.RECENT_SEARCH_INTERACTION, dimensions)
        firebaseManager.sendEvent(event)
    }

    /**
     * Uses the same result dimensions as onRecentSearchResultClicked, preceded by the term, the
     * position as given and the search type.
     */
    fun onSearchResultClicked(searchResult: SearchResult, searchTerm: String, position: Int, searchType: SearchType) {

        val timeNow = Instant.now()
        val timeStamp = TimestampFormatter.eventTimestamp(timeNow)

        val dimensions = listOf(
            EventDimension.SearchTerm(searchTerm),
            EventDimension.SearchPosition(position),
            EventDimension.SearchType(searchType),
            EventDimension.ContentId(searchResult.id.toString()),
            EventDimension.ContentName(searchResult.title),
            EventDimension.ResultType(searchResult.type),
            EventDimension.Timestamp(timeStamp))

        val event = AnalyticsEvent(Event.SEARCH_INTERACTION, dimensions)
        firebaseManager.sendEvent(event)
    }

    /**
     * Reports the search itself with its term, position and type, without any result details.
     */
    fun onSearchSuccess(searchTerm: String, searchType: SearchType, position: Int) {
        val timeNow = Instant.now()
        val timeStamp = TimestampFormatter.eventTimestamp(timeNow)

        val dimensions = listOf(
            EventDimension.SearchTerm(searchTerm),
            EventDimension.SearchPosition(position),
            EventDimension.SearchType(searchType),
            EventDimension.Timestamp(timeStamp))

        val event = AnalyticsEvent(Event.SEARCH, dimensions)
        firebaseManager.sendEvent(event)
    }

    /**
     * The session manager decides whether a seek is worth reporting; a null result sends nothing.
     */
    fun onSeekPosition(positionInMillis: Long, durationInMillis: Long) {
        playbackSessionManager.onSeekPosition(positionInMillis, durationInMillis)?.let {
            firebaseManager.sendEvent(it)
        }
    }

    /**
     * Unlike onLibrarySaveOrUnsave, an unrecognised type is still sent as VIEW_CONTENT, using the
     * raw type as its label and UNKNOWN as its entity type. For example, "video" gives the label
     * "video".
     */
    fun onViewContent(type: String, origin: OriginLocation, titleContentId: String, titleContentName: String, subtitleContentId: String, subtitleContentName: String) {

        val contentLabel = getContentLabel(type)
        val contentType = getEntityType(type)

        val event = Event.VIEW_CONTENT

        val dimensions = listOf(
            EventDimension.Origin(origin),
            EventDimension.ContentLabel(contentLabel),
            EventDimension.EntityType(contentType),
            EventDimension.ContentId(titleContentId),
            EventDimension.ContentName(titleContentName),
            EventDimension.SubtitleId(subtitleContentId),
            EventDimension.SubtitleName(subtitleContentName),
            EventDimension.Screen(playbackSessionManager.currentScreen)
        )

        val analyticsEvent = AnalyticsEvent(event, dimensions)
        firebaseManager.sendEvent(analyticsEvent)
    }

    /**
     * Passes a prebuilt event straight to Firebase, with no timestamp or screen added.
     */
    fun sendEvent(event: AnalyticsEvent) {
        firebaseManager.sendEvent(event)
    }

    fun sendPreferences(subscribedGenres: List<String>, subscribedStations: List<String>) {

        // joinToString joins with ", ", so ["rock", "pop"] gives "rock, pop" and one item gives
        // itself; an empty list gives an empty string.
        val genresString = subscribedGenres.joinToString(", ")

        val stationsString = subscribedStations.joinToString(", ")

        // No subscriptions still produce both dimensions, with an empty value.
        val dimensions = listOf(
            EventDimension.Preferences(EventDimension.Preferences.Type.GENRE, genresString.toString()),
            EventDimension.Preferences(EventDimension.Preferences.Type.STATION, stationsString.toString())
        )

        val timeNow = Instant.now()
        val timeStamp = TimestampFormatter.eventTimestamp(timeNow)

        // The timestamp is appended last through list plus, so the event always carries three
        // dimensions: genre, station, timestamp.
        val event = AnalyticsEvent(Event.PREFERENCES, dimensions + EventDimension.Timestamp(timeStamp))

        firebaseManager.sendEvent(event)
    }

    fun sendScreenView(screen: TrackedScreen, dimensions: List<EventDimension>) {
        // The screen is stored before sending, so later onLibrarySaveOrUnsave and onViewContent
        // calls carry it in their Screen dimension.
        playbackSessionManager.currentScreen = screen
        firebaseManager.sendScreenView(screen, dimensions)
    }

    fun setLastInteractedComponent(componentName: TrackedComponentName) {
        // Only forwards to the session manager; no event is sent here.
        playbackSessionManager.setLastInteractedComponent(componentName)
    }

    companion object {

        /**
         * The type strings are matched exactly and case-sensitively, so a value such as "Station"
         * falls into every else branch.
         */
        private const val TYPE_STATION = "station"
        private const val TYPE_LISTEN_AGAIN = "listenagain"
        private const val TYPE_LISTEN_AGAIN_SHOW = "listenagain_show"
        private const val TYPE_PODCAST = "podcast"
        private const val TYPE_PODCAST_EPISODE = "podcast_episode"

        /**
         * A show and its episodes share one label. Any other string is returned unchanged, so
         * unknown types reach analytics as their raw value.
         */
        private fun getContentLabel(type: String): String {
            val contentLabel = when(type) {
                TYPE_LISTEN_AGAIN, TYPE_LISTEN_AGAIN_SHOW -> "On Demand"
                TYPE_STATION -> "Live Station"
                TYPE_PODCAST, TYPE_PODCAST_EPISODE -> "Podcast"
                else -> type
            }
            return contentLabel
        }

        /**
         * Unlike the label, the entity type tells shows apart from episodes, and any unrecognised
         * type gives UNKNOWN.
         */
        private fun getEntityType(type: String): TrackedEntityType {
            val contentType = when(type) {
                TYPE_LISTEN_AGAIN -> TrackedEntityType.EPISODE
                TYPE_LISTEN_AGAIN_SHOW -> TrackedEntityType.SHOW
                TYPE_STATION -> TrackedEntityType.STATION
                TYPE_PODCAST -> TrackedEntityType.PODCAST_SHOW
                TYPE_PODCAST_EPISODE -> TrackedEntityType.PODCAST_EPISODE
                else -> TrackedEntityType.UNKNOWN
            }
            return contentType
        }
    }
}
