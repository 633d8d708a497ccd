/*
 * Turns the player controller's flows into the state the mini player, maxi player and main screen
 * draw, and passes user actions back to the controller and to analytics. playbackInfo merges the
 * current playable, its progress and the playback state into one PlayerUiInfo per playable type.
 * While doing so it reads and writes two mutable fields, mostRecentlyPlayed and
 * currentOnDemandData, which carry data from one emission to the next. The tracklist flow
 * refetches tracks whenever the playable changes and feeds isTracklistEnabled. The bottom-sheet
 * checks weigh stored opt-outs, the launch count, battery optimisation status and remote email
 * preferences against each other.
 */
package com.cyrolio.audio.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.data.EventTracker
import com.cyrolio.data.admanagers.AnalyticsTracker
import com.cyrolio.data.repository.TrackListRepo
import com.cyrolio.data.storage.AppStorage
import com.cyrolio.data.storage.BatterySettingsStorage
import com.cyrolio.data.storage.MarketingPreferencesStorage
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.wrapInUiState
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.Event
import com.cyrolio.domain.EventDimension
import com.cyrolio.domain.NetworkStatusProvider
import com.cyrolio.domain.NoNetworkStatus
import com.cyrolio.domain.OriginLocation
import com.cyrolio.domain.TrackedComponentName
import com.cyrolio.domain.player.Playable
import app.core.hasBatteryOptimizationTurnedOff
import app.episode.EpisodeTrackListItemData
import java.time.Instant
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.podcast2.EmailPreferencesRepository
import app.podcast2.EpisodeRepository
import app.podcast2.FeatureFlagRepository
import app.podcast2.StationRepository
import app.util2.DateFormatter

/**
 * Takes every collaborator through the constructor; only networkChecker is not kept as a property,
 * because it is read just once to build noInternetConnection.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class MainScreenViewModel(
    networkChecker: NetworkStatusProvider,
    private val featureFlagRepo: FeatureFlagRepository,
    private val director: EventTracker,
    private val playerController: PlayerController,
    private val episodeRepo: EpisodeRepository,
    private val stationRepo: StationRepository,
    private val trackListRepo: TrackListRepo,
    private val marketingPreferenceStorage: MarketingPreferencesStorage,
    private val batterySettingsStorage: BatterySettingsStorage,
    private val appStorage: AppStorage,
    private val analytics: AnalyticsTracker,
    private val marketingPreferencesRepo: EmailPreferencesRepository
) : ViewModel() {

    /**
     * Holds the show id and station image for the on-demand playable looked up most recently.
     * compareStationData replaces it, and the OnDemand branch of playbackInfo reads it; it starts
     * with id -1.
     */
    private var currentOnDemandData = CurrentOnDemandData(-1, -1, "")
    /**
     * Tracks the battery prompt's opt-out checkbox in memory only; setOptOutOfBatteryPrompt is
     * what persists it.
     */
    private val optOutOfBatteryPromptState = MutableStateFlow(false)
    val hasSelectedOptedOutOfBatteryPrompt = optOutOfBatteryPromptState.asStateFlow()

    val playbackState: Flow<PlayerController.PlaybackState> = playerController.playbackStateFlow
    /**
     * Emits true while the provider reports NoNetworkStatus; errorStringResId also uses this value
     * and ranks it above player errors.
     */
    val noInternetConnection = networkChecker.networkStatusFlow.map { it is NoNetworkStatus }

    /**
     * Stores the id of the last playable and the CurrentlyPlayingInfo built for it, starting as id
     * 0 with no info. It is written inside the playbackInfo combine, so its value carries over
     * between emissions of that flow.
     */
    private var mostRecentlyPlayed: Pair<Int, PlayerUiInfo.CurrentlyPlayingInfo?> = 0 to null

    /**
     * Starts false, becomes true once playingFlow emits and stays true after that, because every
     * later emission maps to true. A loading player shows the mini player even before anything is
     * playing.
     */
    val shouldShowMiniPlayer = combine(
        playerController.playingFlow.map { true }
            .onStart { emit(false) },
        playerController.loadingFlow
    ) { playing, loading -> playing || loading }

    /**
     * Recomputes on every emission of any of the three flows, so each progress tick rebuilds the
     * whole info object.
     */
    val playbackInfo = combine(
        playerController.playingFlow,
        playerController.progressFlow,
        playbackState
    ) { playable, progressMillis, state ->
        when (playable) {
            is Playable.Station -> {
                val station = playable
                // Builds track-level info only when the metadata has a track; otherwise the value
                // is null and the cached branch below applies.
                val playerInfo = station.metadata?.let { metadata ->
                    if (metadata.hasTrack()) {
                        PlayerUiInfo.CurrentlyPlayingInfo(
                            headerRes = StringRes.maxi_player_currently_playing_title,
                            title = metadata.trackTitle ?: "",
                            subtitle = metadata.trackSubtitle ?: "",
                            image = metadata.trackImage ?: "",
                            isPlaying = state.isPlayingOrBuffering,
                            isTrack = metadata.hasTrack()
                        )
                    } else null
                }
                // A change of station id always wins, even when track metadata is present, so the
                // first emission for a new station shows station-level info. Example: moving from
                // station 3 to station 7 takes the first branch and shows station 7's title. Later
                // emissions with a track replace it, and emissions without one keep the cached
                // info but mark it not playing.
                mostRecentlyPlayed = when {
                    station.id != mostRecentlyPlayed.first -> {
                        val currentlyPlaying = PlayerUiInfo.CurrentlyPlayingInfo(
                            headerRes = StringRes.maxi_player_currently_playing_title,
                            title = station.title,
                            subtitle = station.subtitle,
                            image = station.image ?: "",
                            isPlaying = state.isPlayingOrBuffering,
                            false // no track in station metadata
                        )
                        station.id to currentlyPlaying
                    }
                    // player info present; store it
                    playerInfo != null -> station.id to playerInfo
                    // station hasn't changed, so use cached mostRecentlyPlayed data, but set playing to false
                    else -> station.id to mostRecentlyPlayed.second?.copy(isPlaying = false)
                }
                // Each maxi field prefers show metadata and falls back to the station's own
                // values, so a station with no metadata shows its title, subtitle and image.
                val showId = station.metadata?.showId
                val progress = station.metadata?.progress() ?: 0f
                val showImage = station.metadata?.showImage ?: station.image ?: ""
                val stationImage = station.image ?: ""
                val showTitle = station.metadata?.showTitle ?: station.title
                val showSubtitle = station.metadata?.showSubtitle ?: station.subtitle
                // Mini-player text falls back from track to show to station, and the mini image
                // from track to show image to station image.
                val trackTitle = station.metadata?.trackTitle ?: station.metadata?.showTitle ?: station.title
                val trackSubtitle =
                    station.metadata?.trackSubtitle ?: station.metadata?.showSubtitle ?: station.subtitle
                val trackImage =
                    station.metadata?.trackImage ?: station.metadata?.showImage ?: stationImage
                val time = station.metadata?.startAndEndString() ?: ""
                PlayerUiInfo.StationInfo(
                    playable = station,
                    showId = showId,
                    linearProgress = progress,
                    maxiTopImage = stationImage,
                    maxiTitle = showTitle,
                    maxiSubtitle = showSubtitle,
                    miniTitle = trackTitle,
                    miniSubtitle = trackSubtitle,
                    miniImage = trackImage,
                    maxiImage = showImage,
                    isPremium = station.isPremium,
                    maxiStartAndEndString = time,
                    currentlyPlayingInfo = mostRecentlyPlayed.second
                )
            }

            is Playable.OnDemand -> {
                // Suspends inside the combine and may query two repositories before continuing; it
                // fills the currentOnDemandData that is read a few lines below.
                compareStationData(playable)
                val onDemand = playable
                val playerInfo = PlayerUiInfo.CurrentlyPlayingInfo(
                    headerRes = StringRes.maxi_player_currently_playing_title,
                    title = onDemand.title,
                    subtitle = onDemand.subtitle,
                    image = onDemand.image ?: "",
                    isPlaying = state.isPlayingOrBuffering,
                    false
                )
                mostRecentlyPlayed = onDemand.id to playerInfo
                val onDemandData = currentOnDemandData
                val showId = onDemandData.showId
                // Progress is a ratio of elapsed milliseconds to duration, and a zero duration
                // yields 0 instead of dividing. Example: 150000 ms into a 600000 ms episode gives
                // 0.25.
                val progress = if (onDemand.duration != 0L) {
                    progressMillis.toFloat() / onDemand.duration.toFloat()
                } else {
                    0f
                }
                // A negative duration is shown as 0.
                val duration = onDemand.duration.takeIf { it >= 0 } ?: 0L
                val stationImage = onDemandData.stationImage ?: ""
                val image = onDemand.image ?: ""
                val showTitle = onDemand.title
                val showSubtitle = onDemand.showName ?: onDemand.title
                val trackTitle = onDemand.title
                val trackSubtitle = onDemand.subtitle
                val trackImage = onDemand.image ?: ""
                val isPremium = onDemand.isPremium
                val mostRecentlyPlaying = mostRecentlyPlayed.second
                PlayerUiInfo.OnDemandInfo(
                    playable = onDemand,
                    showId = showId,
                    linearProgress = progress,
                    maxiTopImage = stationImage,
                    maxiTitle = showTitle,
                    maxiSubtitle = showSubtitle,
                    miniTitle = trackTitle,
                    miniSubtitle = trackSubtitle,
                    miniImage = trackImage,
                    maxiImage = image,
                    isPremium = isPremium,
                    maxiDuration = duration,
                    listeningProgress = progressMillis,
                    currentlyPlayingInfo = mostRecentlyPlaying
                )
            }

            is Playable.PodcastEpisode -> {
                // Podcast episodes do not use currentOnDemandData: the show id comes from the
                // episode and the top image is an empty string. No currentlyPlayingInfo is passed
                // to PodcastInfo here.
                val podcastEpisode = playable
                val playerInfo = PlayerUiInfo.CurrentlyPlayingInfo(
                    headerRes = StringRes.maxi_player_currently_playing_title,
                    title = podcastEpisode.title,
                    subtitle = podcastEpisode.subtitle,
                    image = podcastEpisode.image ?: "",
                    isPlaying = state.isPlayingOrBuffering,
                    false
                )
                mostRecentlyPlayed = podcastEpisode.id to playerInfo
                val showId = podcastEpisode.showId
                val progress = if (podcastEpisode.duration != 0L) {
                    progressMillis.toFloat() / podcastEpisode.duration.toFloat()
                } else {
                    0f
                }
                val duration = podcastEpisode.duration.takeIf { it >= 0 } ?: 0L
                val station = ""
                val image = podcastEpisode.image ?: ""
                val showTitle = podcastEpisode.title
                val showSubtitle = podcastEpisode.showName ?: podcastEpisode.title
                val trackTitle = podcastEpisode.title
                val trackSubtitle = podcastEpisode.subtitle
                val trackImage = podcastEpisode.image ?: ""
                val isPremium = podcastEpisode.isPremium
                PlayerUiInfo.PodcastInfo(
                    playable = podcastEpisode,
                    showId = showId,
                    linearProgress = progress,
                    maxiTopImage = station,
                    maxiTitle = showTitle,
                    maxiSubtitle = showSubtitle,
                    miniTitle = trackTitle,
                    miniSubtitle = trackSubtitle,
                    miniImage = trackImage,
                    maxiImage = image,
                    isPremium = isPremium,
                    maxiDuration = duration,
                    listeningProgress = progressMillis
                )
            }

            else -> UnknownPlayerState
        }
    }

    /**
     * mapLatest cancels a fetch that is still running when a new playable arrives. Null playables
     * are filtered out, so the last list remains after playback stops. Lazily starts on the first
     * subscriber and keeps running in viewModelScope.
     */
    val tracklist: StateFlow<List<UiState<EpisodeTrackListItemData>>> =
        playerController.playingFlow
            .filterNotNull()
            .mapLatest { playable ->
                fetchTracksOnEpisode(playable)
            }
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                emptyList()
            )

    /**
     * Needs both a non-empty list and the feature flag, and is re-evaluated each time the list
     * changes.
     */
    val isTracklistEnabled = tracklist.mapLatest { tracks ->
        tracks.isNotEmpty() && featureFlagRepo.isTracklistEnabled()
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * These flags are read once, when the view model is constructed.
     */
    val isTracklistTimestampsEnabled = featureFlagRepo.isTracklistTimestampsEnabled()
    val isSearchEnabled = featureFlagRepo.isSearchEnabled()
    val isPodcastEnabled = featureFlagRepo.isPodcastEnabled()

    /**
     * A state must hold for 100 ms before it is emitted, so brief buffering blips never reach the
     * UI.
     */
    val isBuffering = playbackState.map { it == PlayerController.PlaybackState.BUFFERING }
        .debounce(100)

    /**
     * Uses the same 100 ms debounce as isBuffering, so short loading phases are dropped.
     */
    val isLoading = playerController.loadingFlow.debounce(100)

    /**
     * Emits a string resource, or null when there is nothing to show.
     */
    val errorStringResId = combine(
        noInternetConnection,
        playerController.errorFlow
    ) { noInternetConnection, error ->
        when {
            // Loss of internet takes precedence over any player error.
            noInternetConnection -> StringRes.mini_and_maxi_player_no_internet_connection
            error != null -> StringRes.mini_player_error
            else -> null
        }
    }

    /**
     * Refreshes currentOnDemandData only when the id differs from the cached one or the cache
     * reports empty. A failed episode or station lookup stores a null show id or image through
     * getOrNull instead of throwing.
     */
    private suspend fun compareStationData(playable: Playable) {
        if (playable.id != currentOnDemandData.id || currentOnDemandData.isEmpty()) {
            val episode = episodeRepo.getOnDemandEpisodeById(playable.id).getOrNull()
            val showId = episode?.showId
            val stationImage = episode?.stationCode?.let { stationCode ->
                stationRepo.getStation(stationCode).getOrNull()?.imageUrl
            }
            currentOnDemandData = CurrentOnDemandData(playable.id, showId, stationImage)
        }
    }

    /**
     * Podcast episodes get no tracks. A station fetches its live track list by station code, and
     * an on-demand playable fetches its episode's list. Each track's time is formatted as an
     * offset from start. Only a station's current trackId can mark a row as playing, so on-demand
     * rows are never marked. A failed fetch yields an empty list.
     */
    private suspend fun fetchTracksOnEpisode(playable: Playable): List<UiState<EpisodeTrackListItemData>> {
        if (playable is Playable.PodcastEpisode) return emptyList()
        val isOnDemand = playable is Playable.OnDemand
        val showId =
            (playable as? Playable.OnDemand)?.showId ?: (playable as? Playable.Station)?.metadata?.showId ?: 0
        val episodeId = if (playable is Playable.OnDemand) playable.id else -1
        // The start time falls back to now, so offsets are then measured against the current time.
        val start =
            (playable as? Playable.OnDemand)?.start ?: (playable as? Playable.Station)?.metadata?.start ?: Instant.now()
        // Only stations carry a current track id; for other playables this is null.
        val trackId =
            (playable as? Playable.Station)?.metadata?.trackId

        // Stations have episodeId -1 and pass this check; only an on-demand playable with id 0
        // stops here.
        if (episodeId == 0) return emptyList()
        val tracksResult = if (!isOnDemand) {
            // A station without a station code gets an empty list.
            val stationCode = (playable as Playable.Station).stationCode ?: return emptyList()
            // without a known show, fetch the last hour of live tracks
            trackListRepo.getLiveTrackListForStation(
                stationCode,
                if (showId == 0) Instant.now().minusSeconds(3600) else start,
                Instant.now()
            )
        } else {
            trackListRepo.getTrackListForEpisode(episodeId)
        }
        // A failed repository result becomes an empty list.
        val tracks = tracksResult.getOrDefault(emptyList())
        return tracks.map { item ->
            val isPlaying = trackId != null && item.nowPlayingTrackId == trackId
            EpisodeTrackListItemData(
                item.nowPlayingTrack,
                item.nowPlayingArtist,
                item.nowPlayingImage,
                with(DateFormatter) { item.nowPlayingTime.minus(start) },
                isPlaying
            ).wrapInUiState()
        }
    }

    /**
     * Forwards the seek and the component name to the controller.
     */
    fun seekTo(position: Long, componentName: TrackedComponentName) {
        playerController.seekTo(position, componentName)
    }

    /**
     * Flips the checkbox state in memory only; nothing is stored yet.
     */
    fun toggleOptOutOfBatteryPrompt() {
        optOutOfBatteryPromptState.value = !optOutOfBatteryPromptState.value
    }

    /**
     * Stores the opt-out only while the box is checked. It never writes false, so unchecking the
     * box does not clear an opt-out that is already stored.
     */
    fun setOptOutOfBatteryPrompt() = viewModelScope.launch {
        if (optOutOfBatteryPromptState.value) {
            batterySettingsStorage.setHasOptedOut(true)
        }
    }

    fun skipForward(componentName: TrackedComponentName) {
        playerController.seekForward(componentName)
    }

    fun skipBack(componentName: TrackedComponentName) {
        playerController.seekBack(componentName)
    }

    fun togglePlayback(componentName: TrackedComponentName) {
        playerController.togglePlayback(componentName)
    }

    /**
     * Opens the system app-details settings screen for this app's own package.
     */
    fun checkBattery(context: Context) {
        val packageName = context.packageName
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:$packageName")
        context.startActivity(intent, null)
    }

    /**
     * Records a tap event with the component name as its only dimension.
     */
    fun trackMaxiPlayerClickEvents(componentName: TrackedComponentName) {
        director.sendEvent(
            AnalyticsEvent(
                action = Event.TAP_COMPONENT,
                dimensions = listOf(EventDimension.ComponentInteractionName(componentName))
            )
        )
    }

    /**
     * Sends PUSH_ALLOWED or PUSH_DENIED depending on the user's answer.
     */
    fun trackNotificationsPermission(allowed: Boolean) {
        director.sendEvent(
            AnalyticsEvent(
                action = if (allowed) Event.PUSH_ALLOWED else Event.PUSH_DENIED,
            )
        )
    }


    /**
     * Returns false when the user has opted out or when the battery sheet would show, so both
     * sheets are never offered together. Otherwise it returns true when no preference is selected,
     * which includes an empty list and preferences that fail to load (null falls back to true).
     */
    suspend fun shouldShowMarketingSheet(context: Context): Boolean {
        return if (marketingPreferenceStorage.hasOptedOut() || shouldShowBatterySheet(context)) {
            false
        } else {
            val prefs = marketingPreferencesRepo.getPreferences().getOrNull()
            prefs?.none { it.isSelected } ?: true
        }
    }

    /**
     * Sends the same call as onEmailMarketingSkipped with the first two flags reversed.
     */
    fun onEmailMarketingDismissed() {
        analytics.sendEmailMarketingPermission(
            OriginLocation.PROMPT,
            false,
            true,
            false,
            null,
        )
    }

    /**
     * Sends the same call as onEmailMarketingDismissed with the first two flags reversed.
     */
    fun onEmailMarketingSkipped() {
        analytics.sendEmailMarketingPermission(
            OriginLocation.PROMPT,
            true,
            false,
            false,
            null,
        )
    }

    /**
     * Once stored, the opt-out makes shouldShowMarketingSheet return false from then on.
     */
    fun optOutOfMarketingSheet() = viewModelScope.launch {
        marketingPreferenceStorage.setHasOptedOut(true)
    }

    /**
     * The sheet shows when battery optimisation is still on, the user has not opted out, and the
     * app has launched at least 5 times. Each runBlocking blocks the calling thread during a
     * storage read. Because && short-circuits, the later reads are skipped once an earlier
     * condition fails.
     */
    fun shouldShowBatterySheet(context: Context) =
            !context.hasBatteryOptimizationTurnedOff()
            && runBlocking { !batterySettingsStorage.hasOptedOut() }
            && runBlocking { appStorage.getTimesLaunched() >= 5 }

    enum class ClosedReason { SKIP, DISMISS }

    /**
     * Pairs an on-demand id with its resolved show id and station image; isEmpty is true only for
     * id -1 with both other fields null.
     */
    data class CurrentOnDemandData(val id: Int, val showId: Int?, val stationImage: String?) {
        fun isEmpty() = id == -1 && showId == null && stationImage == null
    }
}
