/*
 * Backs the player screen's menu: the UI pushes the current item in through setCurrentPlayable,
 * and derived flows turn it into saved, followed and favourite states for the episode, its show
 * and its station. Those states, the sleep timer state and the item itself are combined into
 * menuItems, and onMenuItemClicked dispatches a click by the item's label. A click either records
 * a view-content event and publishes a NavigationEvent, opens a modal through modalState, toggles
 * a library or preference entry, or files a podcast report. The navigation state holds its event
 * until resetNavigation clears it, and currentStation is written as a side effect of the
 * station-id flow and read when analytics are sent.
 */
package com.cyrolio.audio.ui.main

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.core.SupportReporter
import app.model.Station
import app.podcast2.StationRepository
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.playback.sleeptimer.SleepTimer
import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.audio.ui.settings.SnackbarViewModel
import com.cyrolio.data.EventTracker
import com.cyrolio.data.PreferencesManager
import com.cyrolio.data.repository.MyLibraryRepo
import com.cyrolio.design.component.LabeledIconItem
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.Event
import com.cyrolio.domain.EventDimension
import com.cyrolio.domain.OriginLocation
import com.cyrolio.domain.TrackedComponentName
import com.cyrolio.domain.TrackedEntityType
import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * sleepTimer is not kept as a field; only its state flow is used, as one of the menuItems sources.
 */
class MaxiPlayerViewModel(
    internal val preferencesManager: PreferencesManager,
    internal val myLibraryRepository: MyLibraryRepo,
    internal val stationRepo: StationRepository,
    internal val director: EventTracker,
    internal val podcastReporter: SupportReporter,
    sleepTimer: SleepTimer
) : SnackbarViewModel() {

    /**
     * Written only inside baseStationId's mapping and read by the analytics calls in
     * onMenuItemClicked; it is null for podcast episodes or when the station lookup fails.
     */
    internal var currentStation: Station? = null
    /**
     * Stays null until setCurrentPlayable is first called; the saved-state flows skip null, but
     * menuItems still receives it.
     */
    private val playbackInfo = MutableStateFlow<PlayerUiInfo?>(null)
    /**
     * While false, every saved state is forced to Unsaved whatever the repositories hold; flipping
     * it back re-subscribes through the inner flatMapLatest.
     */
    internal val savingEnabled = MutableStateFlow(true)

    /**
     * Only a PodcastEpisode playable is looked up; Saved means the subscription flow for the
     * episode id emitted a non-null value. Starting eagerly with Unsaved gives menuItems a value
     * before any item is set.
     */
    internal val savedEpisodeState = playbackInfo.filter { it != null }
        .mapNotNull { it }
        .flatMapLatest { item ->
            when (val playable = item.playable) {
                is Playable.PodcastEpisode ->
                    savingEnabled.flatMapLatest {
                        // Switching savingEnabled cancels the repository collection and
                        // substitutes a single false.
                        if (it) myLibraryRepository.getSubscriptionFlow(playable.id).map { it != null } else flowOf(false)
                    }

                else -> flowOf<Boolean>()
            }
        }
        .map { saved -> if (saved) SavedItemState.Saved else SavedItemState.Unsaved }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SavedItemState.Unsaved)

    /**
     * Uses the item's showId for any playable type; a null showId yields Unsaved.
     */
    internal val savedShowState = playbackInfo
        .mapNotNull { it }
        .flatMapLatest { item ->
            item.showId?.let { id ->
                savingEnabled.flatMapLatest {
                    if (it) myLibraryRepository.getSubscriptionFlow(id).map { it != null } else flowOf(false)
                }
            } ?: flowOf(false)
        }
        .map { saved -> if (saved) SavedItemState.Saved else SavedItemState.Unsaved }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SavedItemState.Unsaved)

    // Station the current playable belongs to; keeps currentStation in sync with it.
    private val baseStationId =
        playbackInfo
            .mapNotNull { it }
            .distinctUntilChanged()
            .mapNotNull { item ->
                val stationId = when (val playable = item.playable) {
                    is Playable.Station -> playable.id
                    is Playable.OnDemand -> playable.stationCode?.let { stationRepo.getStation(it).getOrNull()?.id }
                    is Playable.PodcastEpisode -> null
                    else -> null
                }
                // Runs before the id is returned, so a podcast episode or a failed lookup resets
                // currentStation to null even though mapNotNull then emits nothing. It runs once
                // per collector: the eager collection behind savedStationState and every
                // baseStationId.firstOrNull call.
                currentStation = stationId?.let { stationRepo.getStation(it).getOrNull() }
                stationId
            }
            .distinctUntilChanged()

    /**
     * Keyed on the station id from baseStationId; the second distinctUntilChanged above means
     * that, for example, two on-demand items from the same station keep one preference
     * subscription rather than restarting it.
     */
    internal val savedStationState = baseStationId
        .flatMapLatest { id ->
            savingEnabled.flatMapLatest {
                // Saved when the preference flow for the station id emits a non-null value.
                if (it) preferencesManager.getPreferenceFlow(id).map { it != null } else flowOf(false)
            }
        }
        .map { saved -> if (saved) SavedItemState.Saved else SavedItemState.Unsaved }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SavedItemState.Unsaved)

    /**
     * combine waits for all five sources. playbackInfo starts as null, which shows only the
     * sleep-timer item (see menuItems). onMenuItemClicked dispatches on each
     * item's label, so a label must map to a single action.
     */
    val menuItems = combine(
        playbackInfo,
        savedStationState,
        savedShowState,
        savedEpisodeState,
        sleepTimer.state
    ) { info, savedStationState, savedShowState, savedEpisodeState, sleepTimerState ->
        menuItems(info, savedStationState, savedShowState, savedEpisodeState, sleepTimerState)
    }

    /**
     * The click handler here only ever selects SLEEP_TIMER, for both sleep-timer labels.
     */
    enum class MaxiPlayerModalState {
        NONE,
        TRACKLIST,
        SLEEP_TIMER
    }

    /**
     * Every subtype carries the target id and the component name used for tracking; being data
     * classes, two events with the same fields are equal.
     */
    sealed class NavigationEvent {
        abstract val id: Int
        abstract val trackedComponentName: TrackedComponentName

        data class PodcastShow(
            override val id: Int,
            override val trackedComponentName: TrackedComponentName
        ) : NavigationEvent()

        data class Show(
            override val id: Int,
            override val trackedComponentName: TrackedComponentName
        ) : NavigationEvent()

        data class OnDemandEpisode(
            override val id: Int,
            override val trackedComponentName: TrackedComponentName
        ) : NavigationEvent()
        data class PodcastEpisode(
            override val id: Int,
            override val trackedComponentName: TrackedComponentName
        ) : NavigationEvent()

        data class OnAirEpisode(
            override val id: Int,
            override val trackedComponentName: TrackedComponentName
        ) : NavigationEvent()
    }

    /**
     * A StateFlow drops a value equal to its current one, so the same event set twice without
     * resetNavigation in between reaches collectors only once.
     */
    private val _navigationEvent = MutableStateFlow<NavigationEvent?>(null)

    val navigationEvent = _navigationEvent.asStateFlow()

    private val mutableModalState = MutableStateFlow(MaxiPlayerModalState.NONE)

    val modalState = mutableModalState.asStateFlow()

    /**
     * Clearing to null lets an identical later event be delivered again.
     */
    fun resetNavigation() {
        _navigationEvent.value = null
    }

    /**
     * Returns the launched Job and does nothing until an item has been set. Paired labels, such as
     * follow and unfollow, share one branch and one toggle call.
     */
    fun onMenuItemClicked(menuItem: LabeledIconItem, context: Context) = viewModelScope.launch {
        val info = playbackInfo.value ?: return@launch
        val playableId = info.playable?.id

        val showId = info.showId
        when (menuItem.label) {
            StringRes.maxi_player_menu_show -> {
                if (showId != null) {
                    // Station and on-demand items are both reported as listenagain_show, podcasts
                    // as podcast.
                    val label = when (playbackInfo.value) {
                        is PlayerUiInfo.StationInfo,
                        is PlayerUiInfo.OnDemandInfo -> "listenagain_show"
                        is PlayerUiInfo.PodcastInfo -> "podcast"
                        else -> "unknown"
                    }
                    director.onViewContent(
                        type = label,
                        origin = OriginLocation.MAXIPLAYER_ABOUT_SHOW,
                        titleContentId = showId.toString(),
                        titleContentName = info.maxiSubtitle,
                        subtitleContentId = currentStation?.id.toString(),
                        subtitleContentName = currentStation?.name ?: ""
                    )
                    // A podcast item navigates to PodcastShow, any other item to Show, both with
                    // the item's show id.
                    _navigationEvent.value =
                        if (playbackInfo.value is PlayerUiInfo.PodcastInfo) {
                            NavigationEvent.PodcastShow(
                                showId,
                                TrackedComponentName.MaxiPlayerMenu(TrackedEntityType.PODCAST_SHOW)
                            )
                        } else {
                            NavigationEvent.Show(
                                id = showId,
                                TrackedComponentName.MaxiPlayerMenu(TrackedEntityType.SHOW)
                            )
                        }
                }
            }

            // Each item type maps to its own analytics type and event: on-demand to
            // OnDemandEpisode, podcast to PodcastEpisode, station to OnAirEpisode; other types do
            // nothing.
            StringRes.maxi_player_menu_episode -> {
                when (info) {
                    is PlayerUiInfo.OnDemandInfo ->
                        if (playableId != null) {
                            director.onViewContent(
                                type = "listenagain",
                                origin = OriginLocation.MAXIPLAYER_ABOUT_EPISODE,
                                titleContentId = playableId.toString(),
                                titleContentName = info.maxiTitle,
                                subtitleContentId = currentStation?.id.toString(),
                                subtitleContentName = currentStation?.name ?: ""
                            )
                            _navigationEvent.value =
                                NavigationEvent.OnDemandEpisode(
                                    playableId,
                                    TrackedComponentName.MaxiPlayerMenu(TrackedEntityType.EPISODE)
                                )
                        }

                    is PlayerUiInfo.PodcastInfo -> if (playableId != null) {
                        // Podcast episodes have no station, so the subtitle id is empty and the
                        // subtitle name is the item's own subtitle.
                        director.onViewContent(
                            type = "podcast_episode",
                            origin = OriginLocation.MAXIPLAYER_ABOUT_EPISODE,
                            titleContentId = playableId.toString(),
                            titleContentName = info.maxiTitle,
                            subtitleContentId = "",
                            subtitleContentName = info.maxiSubtitle
                        )
                        _navigationEvent.value =
                            NavigationEvent.PodcastEpisode(
                                playableId,
                                TrackedComponentName.MaxiPlayerMenu(TrackedEntityType.PODCAST_EPISODE)
                            )
                    }

                    is PlayerUiInfo.StationInfo -> if (playableId != null) {
                        // The station branch reports the cached station's brand and station codes
                        // as the subtitle fields, each empty when no station is cached.
                        val station = currentStation
                        val brandCode = station?.brandCode ?: ""
                        val stationCode = station?.stationCode ?: ""
                        director.onViewContent(
                            type = "station",
                            origin = OriginLocation.MAXIPLAYER_ABOUT_EPISODE,
                            titleContentId = playableId.toString(),
                            titleContentName = info.maxiSubtitle,
                            subtitleContentId = brandCode,
                            subtitleContentName = stationCode
                        )
                        _navigationEvent.value =
                            NavigationEvent.OnAirEpisode(
                                playableId,
                                TrackedComponentName.MaxiPlayerMenu(TrackedEntityType.STATION)
                            )
                    }

                    else -> {}
                }
            }

            StringRes.maxi_player_menu_sleep_timer, StringRes.maxi_player_menu_sleep_timer_enabled ->
                setModalState(MaxiPlayerModalState.SLEEP_TIMER)

            StringRes.maxi_player_menu_follow_show, StringRes.maxi_player_menu_unfollow_show ->
                if (showId != null) toggleFollowShow(showId, info)

            StringRes.maxi_player_menu_favourite_station, StringRes.maxi_player_menu_unfavourite_station -> {
                // firstOrNull starts a fresh collection of the station-id chain against the
                // current playbackInfo, repeating the repository lookups and rewriting
                // currentStation.
                val stationId = baseStationId.firstOrNull()
                if (stationId != null) toggleFavStation(stationId, info)
            }

            StringRes.maxi_player_menu_save_episode, StringRes.maxi_player_menu_remove_episode ->
                if (playableId != null) toggleSaveEpisode(playableId, info)

            StringRes.report_podcast -> {
                val currentEpisode = info.playable as? Playable.PodcastEpisode
                // This shadows the outer showId: the report uses the episode's own showId, and any
                // non-podcast playable returns here.
                val showId = currentEpisode?.showId ?: return@launch
                // Launched on viewModelScope, so the report runs as a sibling of the click's
                // coroutine rather than as its child.
                viewModelScope.launch {
                    sendContentReport(this@MaxiPlayerViewModel, showId, currentEpisode.id, context)
                }
            }
        }
    }

    /**
     * The toggle direction comes from the cached savedStationState, not a fresh repository read.
     * Analytics are sent only after the preferences call returns, and none are sent if it throws.
     */
    private fun toggleFavStation(stationId: Int, info: PlayerUiInfo) = viewModelScope.launch {
        runToggleFavStation(stationId)
    }

    /**
     * Runs in its own coroutine, so onMenuItemClicked does not wait for the follow change to
     * finish.
     */
    private fun toggleFollowShow(showId: Int, info: PlayerUiInfo) = viewModelScope.launch {
        runToggleFollowShow(info, showId)
    }

    /**
     * The toggle direction comes from the cached savedEpisodeState.
     */
    private fun toggleSaveEpisode(episodeId: Int, info: PlayerUiInfo) = viewModelScope.launch {
        // Not a recursive call: the argument order resolves to the overload that takes info first.
        toggleSaveEpisode(info, episodeId)
    }

    internal fun sendSaveOrRemoveContentAnalytics(
        added: Boolean,
        trackId: Int,
        trackName: String?,
        trackType: String?,
        brandCode: String?,
        stationCode: String?
    ) {
        // Null strings become empty strings and the id is sent as text; the origin is always
        // MAXIPLAYER_SAVE.
        director.onLibrarySaveOrUnsave(
            added,
            trackType ?: "",
            OriginLocation.MAXIPLAYER_SAVE,
            trackId.toString(),
            trackName ?: "",
            brandCode ?: "",
            stationCode ?: ""
        )
    }

    fun sendViewLibraryAnalytics() {
        // Sends one VIEW_LIBRARY event whose only dimension is the MAXIPLAYER_TOAST origin.
        director.sendEvent(
            AnalyticsEvent(
                Event.VIEW_LIBRARY,
                listOf(EventDimension.Origin(OriginLocation.MAXIPLAYER_TOAST))
            )
        )
    }

    fun setCurrentPlayable(info: PlayerUiInfo) {
        // Every saved state and menuItems recompute from this value; setting a value equal to the
        // current one emits nothing.
        playbackInfo.value = info
    }

    fun setModalState(state: MaxiPlayerModalState) {
        mutableModalState.value = state
    }

}
