/*
 * Loads one collection of on-demand episodes, identified by a saved-state id, and exposes its
 * title, hero image, episode rows, error dialog and navigation requests as flows for a screen.
 * Metadata loads first, then an all-loading skeleton list is published and each episode is fetched
 * in its own child coroutine that fills its slot and republishes the whole list. The published
 * rows are combined with the player's playback info so the current episode shows live play state
 * and progress while others use stored listening progress. Navigation events stay set until
 * resetNavigation clears them.
 */
package com.cyrolio.audio.ui.collection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.playback.ListeningProgressManager
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.design.component.EpisodeListItemData
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull
import com.cyrolio.design.util.wrapInUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.podcast2.CollectionRepository
import app.podcast2.EpisodeRepository
import app.errors.DialogSpec
import app.errors.GenericError
import app.podcast2.StationRepository
import app.core.PlaybackStatusResolver

class CollectionScreenViewModel(
    private val listeningProgressManager: ListeningProgressManager,
    private val episodeRepo: EpisodeRepository,
    private val stationRepo: StationRepository,
    private val collectionRepo: CollectionRepository,
    private val savedStateHandle: SavedStateHandle,
    internal val playerController: PlayerController,
) : ViewModel() {
    val title = MutableStateFlow<String?>(null)
    val image = MutableStateFlow<UiState<String>>(LoadingState)
    private val _error: MutableStateFlow<DialogSpec?> = MutableStateFlow(null)
    val error = _error.asStateFlow()
    private val _collectionItems =
        MutableStateFlow<UiState<List<UiState<EpisodeListItemData>>>>(LoadingState)

    /**
     * combine emits only after both sources have emitted, so onStart seeds the player side with
     * null to let rows render before the player reports anything.
     */
    @Suppress("OPT_IN_USAGE")
    val collectionItems: Flow<UiState<List<UiState<EpisodeListItemData>>>> = _collectionItems
        .combine(
            playerController.playbackInfoFlow.onStart<PlayerController.PlaybackInfo?> { emit(null) }
        ) { itemsState, playbackInfo ->
            when (itemsState) {
                is LoadingState -> LoadingState
                is UiState.Data -> {
                    // Example: rows with ids 5 and 7 while the player holds id 7 at 1200 of 3600:
                    // row 7 gets its status from 3600/1200 live values, row 5 from its stored
                    // progress.
                    val updatedItems = itemsState.value.map { itemState ->
                        when (itemState) {
                            is LoadingState -> LoadingState
                            is UiState.Data -> {
                                val originalEpisodeItem = itemState.value
                                val isCurrentEpisode =
                                    playbackInfo != null && playbackInfo.playable.id == originalEpisodeItem.id
                                // This is the player's state whatever it is playing; it only marks
                                // a row as playing when combined with isCurrentEpisode below.
                                val isPlaying = playbackInfo?.state?.isPlayingOrBuffering == true
                                var duration = if (playbackInfo != null) playbackInfo.playable.duration else 0L
                                val position = if (playbackInfo != null) playbackInfo.progress else 0L
                                // Live player values are only trusted for the current episode with a known duration
                                val playbackStatus = if (isCurrentEpisode && duration > 0L) {
                                    PlaybackStatusResolver.getPlaybackStatus(duration, position)
                                } else {
                                    val listeningProgress = listeningProgressManager
                                        .getListeningProgress(originalEpisodeItem.id)
                                    // Stored duration wins over the catalogue duration, matching
                                    // how fetchEpisode builds the row.
                                    duration = listeningProgress?.duration ?: originalEpisodeItem.duration
                                    PlaybackStatusResolver.getPlaybackStatus(
                                        duration,
                                        listeningProgress?.progress ?: 0L
                                    )
                                }
                                val updatedItem = originalEpisodeItem.copy(
                                    duration = duration,
                                    isPlaying = isCurrentEpisode && isPlaying,
                                    episodePlayedStatus = playbackStatus
                                )
                                UiState.Data(updatedItem)
                            }
                        }
                    }
                    UiState.Data(updatedItems)
                }
            }
        }
    /**
     * Targets the screen can navigate to; only episodes exist, carrying the episode id.
     */
    sealed class CollectionItem {
        data class Episode(val id: Int) : CollectionItem()
    }

    /**
     * Because a StateFlow drops a value equal to the current one, clicking the same episode twice
     * only emits again after resetNavigation sets this back to null.
     */
    internal val _navigationEvent: MutableStateFlow<CollectionItem?> = MutableStateFlow(null)
    val navigationEvent = _navigationEvent.asStateFlow()

    init {
        fetchCollectionMetaData()
    }

    fun fetchCollectionMetaData() {
        // With no collectionId in saved state nothing is loaded, no error is raised and the items
        // stay in LoadingState.
        val currentCollectionId = savedStateHandle.get<Int>("collectionId")
        currentCollectionId?.let {
            // Clearing the error first lets a retry close an earlier dialog while the new load
            // runs.
            _error.value = null
            viewModelScope.launch {
                val collection = collectionRepo.getCollectionMetaData(currentCollectionId).getOrNull()
                if (collection == null) {
                    _error.value = GenericError
                    return@launch
                }
                title.value = collection.name
                image.value = collection.heroImage.wrapInUiState()
                // A failed id lookup becomes an empty list, so the screen shows an empty
                // collection rather than an error.
                val episodeIds = collectionRepo.getCollectionOfEpisodeIds(currentCollectionId, null, collection.sortBy).getOrNull().orEmpty()
                val skeletonList = getSkeletonList(episodeIds.size)
                // A copy: fetchEpisode fills skeletonList in place, which must not change the held value.
                _collectionItems.value = skeletonList.toList().wrapInUiState()
                // Each episode loads concurrently; every coroutine writes only its own index, and
                // the order rows finish in does not change their position.
                episodeIds.forEachIndexed { index, episodeId ->
                    launch {
                        fetchEpisode(episodeId, index, skeletonList)
                    }
                }
            }
        }
    }

    private fun getSkeletonList(size: Int): MutableList<UiState<EpisodeListItemData>> =
        MutableList(size) { LoadingState }

    private suspend fun fetchEpisode(
        episodeId: Int,
        index: Int,
        skeletonList: MutableList<UiState<EpisodeListItemData>>,
    ) {
        val episodeResult = episodeRepo.getOnDemandEpisodeById(episodeId)
        // A failed episode fetch leaves its slot as LoadingState, with no error set.
        val episode = episodeResult.getOrNull() ?: return
        var stationLogo: String? = null
        val stationId = episode.stationCode
        if (stationId != null) {
            // The logo stays null when the episode has no station code or the station lookup
            // fails.
            stationLogo = stationRepo.getStation(stationId).getOrNull()?.imageUrl
        }
        val listeningProgress = listeningProgressManager.getListeningProgress(episodeId)
        val progress = listeningProgress?.progress ?: 0L
        val duration = listeningProgress?.duration ?: episode.duration
        val item = EpisodeListItemData(
            id = episode.id,
            title = episode.name,
            duration = duration,
            imageUrl = episode.image,
            logoImageUrl = stationLogo,
            episodePlayedStatus = PlaybackStatusResolver.getPlaybackStatus(duration, progress),
            mainClickAction = { _navigationEvent.value = CollectionItem.Episode(episode.id) },
            play = { CollectionScreenAction(this, episode, index, 0)() },
            airedAt = episode.airedDate,
            createdAt = episode.createdAt,
            expiresAt = episode.expiryDate,
            isPremium = episode.isPremium,
        )
        // Writes into the shared skeleton list, which is why fetchCollectionMetaData published a
        // copy rather than this list itself.
        skeletonList[index] = UiState.Data(item)
        val items = skeletonList.map { it.getDataOrNull() }
        // Building a new list on every completion gives the StateFlow a value that differs from
        // the last one, so each finished row triggers an emission.
        _collectionItems.value = items.map { it.wrapInUiState() }.wrapInUiState()
    }

    /**
     * Call after handling a navigation event so the same destination can be emitted again later.
     */
    fun resetNavigation() {
        _navigationEvent.value = null
    }

    /**
     * Reruns the full load: metadata, skeleton and every episode fetch.
     */
    fun retry() {
        fetchCollectionMetaData()
    }
}
