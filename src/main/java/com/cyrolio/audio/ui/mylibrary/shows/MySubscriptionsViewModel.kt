/*
 * Drives a library screen that lists saved shows or episodes of one kind, radio or podcast, picked
 * from the saved "showType" argument. Rows come from a paged subscriptions source and are mapped
 * by their entity type string into LibraryItem variants. They are then filtered by the current
 * LibraryEntityType and merged with the player's playback info, so the playing episode shows live
 * progress. Selection is kept in the repository, and counts are read back as flows for each
 * filter. Edit mode moves through ENABLED and two delete confirmations before deletes go to the
 * repository, and results are reported through the inherited snackbar.
 */
package com.cyrolio.audio.ui.mylibrary.shows

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.*
import app.core.PlaybackStatusResolver
import app.util2.DateFormatter
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.audio.ui.mylibrary.LibraryEntityType
import com.cyrolio.audio.ui.mylibrary.PodcastEpisodes
import com.cyrolio.audio.ui.mylibrary.PodcastShows
import com.cyrolio.audio.ui.mylibrary.RadioEpisodes
import com.cyrolio.audio.ui.mylibrary.RadioShows
import com.cyrolio.audio.ui.settings.SnackbarViewModel
import com.cyrolio.data.db.entity.SubscriptionEntity
import com.cyrolio.data.repository.MyLibraryRepo
import com.cyrolio.design.component.Snackbar
import com.cyrolio.domain.EpisodeListItem
import app.resource.StringIds
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import java.time.Instant
import kotlin.time.Duration.Companion.days
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MySubscriptionsViewModel(
    private val playerController: PlayerController,
    internal val myLibraryRepo: MyLibraryRepo,
    savedStateHandle: SavedStateHandle,
) : SnackbarViewModel() {

    /**
     * DISABLED shows the plain list and ENABLED allows selecting rows. showDeleteConfirmation
     * picks CONFIRM_DELETE_MANY when more than one row is selected and CONFIRM_DELETE_ONE
     * otherwise.
     */
    enum class EditMode {
        DISABLED, ENABLED, CONFIRM_DELETE_ONE, CONFIRM_DELETE_MANY
    }

    /**
     * A missing "showType" or any value other than "podcast" counts as radio, so the screen starts
     * on RadioShows.
     */
    val isPodcast = savedStateHandle.get<String>("showType") == "podcast"

    /**
     * Every emission is mapped to true, so this has no value until playingFlow first emits, and it
     * never emits false.
     */
    val isMiniPlayerVisible = playerController.playingFlow.map { true }

    /**
     * Starts on the show filter of the chosen kind; toggleFilter can later move it to any
     * LibraryEntityType.
     */
    private val filterState = MutableStateFlow<LibraryEntityType>(if (isPodcast) PodcastShows else RadioShows)
    val filter = filterState.asStateFlow()

    private val _editMode = MutableStateFlow(EditMode.DISABLED)
    val editMode = _editMode.asStateFlow()

    /**
     * transformLatest drops the count query of the old filter when the filter changes, so the
     * count always belongs to the current entity type. Eagerly keeps it running from creation, so
     * showDeleteConfirmation can read .value synchronously; it reads 0 until the first result
     * arrives.
     */
    val selectedCount = filter.transformLatest { filter ->
        emitAll(
            myLibraryRepo.getSelectionCount(filter.entityType, true)
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Counts unselected rows of the current filter; toggleSelectAll uses it to decide between
     * selecting and clearing.
     */
    val deselectedCount = filter.transformLatest { filter ->
        emitAll(
            myLibraryRepo.getSelectionCount(filter.entityType, false)
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * All rows of the current filter, selected or not.
     */
    val itemCount = combine(selectedCount, deselectedCount) { selected, deselected -> selected + deselected }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * The factory is called for each new PagingSource the pager creates, and pages hold 20 rows
     * each.
     */
    private val pager = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { myLibraryRepo.subscriptionsPagingSource() }
    )

    /**
     * Mapping runs once per loaded page, and cachedIn shares the result with every collector of
     * libraryItems; live playback state is added later in libraryItems.
     */
    private val pagingData = pager.flow.map { pagingData ->
        pagingData.map { subscription ->
            with(subscription) {
                // A null title becomes an empty string.
                val primary = title ?: ""
                // Any entity type string not matched below becomes NoneItem, which no filter
                // branch accepts, so it never reaches libraryItems.
                when (entityType) {
                    "listenagain_show" -> LibraryItem.RadioShow(
                        showId = entityId,
                        selected = selected,
                        title = primary,
                        image = image,
                        isPremium = isPremium,
                        stationImage = stationImage
                    )

                    "podcast" -> LibraryItem.PodcastShow(
                        showId = entityId,
                        selected = selected,
                        title = primary,
                        image = image,
                        isPremium = isPremium
                    )

                    "podcast_episode" -> {
                        // Progress and duration come from the stored listening progress,
                        // falling back as in extractProgressAndDuration.
                        val (progress, duration) = subscription.extractProgressAndDuration()
                        // isPlaying starts false and is set in libraryItems. Expiry seconds come
                        // from expiresAt minus now: 2 days left (172800 s) is kept, while 4 days
                        // left gives null. A past expiry gives a negative duration, which is also
                        // below 3 days and is kept.
                        LibraryItem.PodcastEpisode(
                            episodeId = entityId,
                            isPlaying = false,
                            duration = duration,
                            progress = progress,
                            episodePlayedStatus = PlaybackStatusResolver.getPlaybackStatus(
                                duration,
                                progress,
                            ),
                            selected = selected,
                            title = primary,
                            image = image,
                            // Only shown when the episode expires within three days
                            timeUntilExpiry = expiresAt
                                ?.let { with(DateFormatter) { it.minus(Instant.now()) }.toDuration(DurationUnit.SECONDS) }
                                ?.takeIf { it < 3.days },
                            isPremium = isPremium,
                        )
                    }

                    "listenagain" -> {
                        val (progress, duration) = subscription.extractProgressAndDuration()
                        // Radio episodes take their progress the same way as podcast episodes and
                        // also carry the station image.
                        LibraryItem.RadioEpisode(
                            episodeId = entityId,
                            selected = selected,
                            title = primary,
                            image = image,
                            isPlaying = false,
                            // Only shown when the episode expires within three days
                            timeUntilExpiry = expiresAt
                                ?.let { with(DateFormatter) { it.minus(Instant.now()) }.toDuration(DurationUnit.SECONDS) }
                                ?.takeIf { it < 3.days },
                            isPremium = isPremium,
                            duration = duration,
                            progress = progress,
                            episodePlayedStatus = PlaybackStatusResolver.getPlaybackStatus(
                                duration,
                                progress,
                            ),
                            stationImage = stationImage,
                        )
                    }

                    else -> NoneItem
                }
            }
        }
    }.cachedIn(viewModelScope)

    // Combine paging, filter, and the currently playing item
    val libraryItems = combine(
        pagingData,
        filterState,
        playerController.playbackInfoFlow.onStart<PlayerController.PlaybackInfo?> { emit(null) }
    ) { pagingData, filter, playbackInfo ->
        pagingData
            .filter { item ->
                when (filter) {
                    // Only rows whose LibraryItem type matches the current filter pass through, so
                    // a filter change hides the other kinds without reloading pages.
                    RadioShows -> item is LibraryItem.RadioShow
                    RadioEpisodes -> item is LibraryItem.RadioEpisode
                    PodcastShows -> item is LibraryItem.PodcastShow
                    PodcastEpisodes -> item is LibraryItem.PodcastEpisode
                }
            }
            // Update the playing item's duration, progress and status
            .map { libraryItem ->
                val isSameItem = playbackInfo != null && playbackInfo.playable.id == libraryItem.itemKey
                if (libraryItem is LibraryItem.EpisodeItem) {
                    // Player values replace the stored ones only in the playing branch below.
                    // Other episode rows keep the values they got from extractProgressAndDuration.
                    val duration = playbackInfo?.playable?.duration ?: libraryItem.duration
                    val progress = playbackInfo?.progress ?: libraryItem.progress
                    val isPlaying = isSameItem && playbackInfo?.state == PlayerController.PlaybackState.PLAYING

                    // A playing row whose player duration is 0 falls to the else branch and keeps
                    // its stored values with playing false.
                    if (isPlaying && duration > 0) {
                        libraryItem.copy(
                            duration = duration,
                            progress = progress,
                            episodePlayedStatus = PlaybackStatusResolver.getPlaybackStatus(
                                duration,
                                progress,
                            ),
                            playing = true
                        )
                    } else {
                        // Every non-playing episode gets playing = false, and its stored duration,
                        // progress and status stay as they are.
                        libraryItem.copy(
                            playing = false
                        )
                    }
                } else {
                    // Show rows have no playback state and pass through unchanged.
                    libraryItem
                }
            }
    }

    /**
     * Show filters delete "subscribe" records and episode filters delete "bookmark" records of the
     * current entity type. Edit mode returns to DISABLED only after the repository call returns.
     */
    fun deleteSelectedItems() = viewModelScope.launch {
        val value = filter.value
        myLibraryRepo.deleteSelectedSubscriptions(
            value.entityType,
            if (value is LibraryEntityType.ShowEntityType) "subscribe" else "bookmark"
        )
        _editMode.value = EditMode.DISABLED
    }

    /**
     * Episodes are removed as "bookmark" and shows as "subscribe"; any other item returns without
     * a call or snackbar.
     */
    fun deleteSubscription(item: LibraryItem) = viewModelScope.launch {
        val (result, resource) = when (item) {
            is LibraryItem.EpisodeItem -> myLibraryRepo.deleteSubscription(item.itemKey, "bookmark") to StringIds.episode_removed
            is LibraryItem.ShowItem -> myLibraryRepo.deleteSubscription(item.itemKey, "subscribe") to StringIds.show_removed
            else -> return@launch
        }

        // A failed result shows the generic library error.
        if (result.exceptionOrNull() != null) {
            showSnackbar(Snackbar.Error(StringIds.library_error))
        }

        // A successful result with a non-null value shows the removed message chosen above; a null
        // value shows nothing.
        result.getOrNull()?.apply {
            showSnackbar(Snackbar.Success(resource))
        }
    }

    fun pauseEpisode() = viewModelScope.launch {
        playerController.stopOrPause(EpisodeListItem)
    }

    /**
     * If the id is already the current playable, playback resumes instead of being requested
     * again. Otherwise "listenagain" maps to ON_DEMAND and any other type to PODCAST. This runs
     * directly, not in a coroutine.
     */
    fun playEpisode(id: Int, entityType: String) {
        val currentItem = playerController.currentPlaying
        if (currentItem != null && currentItem.id == id) {
            playerController.play(EpisodeListItem)
        } else {
            if (entityType == "listenagain")
                playerController.requestPlayback(id, EpisodeListItem, RayoMediaType.ON_DEMAND)
            else
                playerController.requestPlayback(id, EpisodeListItem, RayoMediaType.PODCAST)
        }
    }

    /**
     * Leaving edit mode clears every selection of the current filter, so the next edit session
     * starts empty; entering it keeps existing selections.
     */
    fun setEditModeEnabled(enabled: Boolean) = viewModelScope.launch {
        val newEditMode = if (enabled) EditMode.ENABLED else EditMode.DISABLED
        _editMode.value = newEditMode

        if (newEditMode == EditMode.DISABLED) {
            myLibraryRepo.setAllSubscriptionsSelected(filter.value.entityType, false)
        }
    }

    /**
     * Back on screen, edit mode is left when nothing is left to edit, and a delete confirmation
     * with nothing selected goes back to plain selection.
     */
    fun onLifecycleResume(editMode: EditMode, itemCount: Int, selectedCount: Int) {
        // For example, resuming in CONFIRM_DELETE_MANY with 0 rows disables edit mode and clears
        // selection. With 3 rows and 0 selected, it returns to ENABLED.
        if (editMode != EditMode.DISABLED && itemCount == 0) {
            setEditModeEnabled(false)
        } else if (editMode != EditMode.DISABLED && editMode != EditMode.ENABLED && selectedCount == 0) {
            _editMode.value = EditMode.ENABLED
        }
    }

    /**
     * Selection is stored by entity id in the repository rather than held in this view model.
     */
    fun setItemSelected(entityId: Int, selected: Boolean) = viewModelScope.launch {
        myLibraryRepo.setSubscriptionSelected(entityId, selected)
    }

    /**
     * For example, 1 selected gives CONFIRM_DELETE_ONE and 2 give CONFIRM_DELETE_MANY; 0 selected
     * also gives CONFIRM_DELETE_ONE.
     */
    fun showDeleteConfirmation() = viewModelScope.launch {
        _editMode.value =
            if (selectedCount.value > 1) EditMode.CONFIRM_DELETE_MANY else EditMode.CONFIRM_DELETE_ONE
    }

    /**
     * A new filter restarts both count flows through transformLatest and re-filters libraryItems.
     */
    fun toggleFilter(filter: LibraryEntityType) {
        if (filter != filterState.value) {
            filterState.value = filter
        }
    }

    /**
     * If any row of the current filter is unselected, all become selected; if every row is
     * selected or there are none, all are cleared. For example, 3 selected and 1 unselected
     * selects all 4.
     */
    fun toggleSelectAll() = viewModelScope.launch {
        myLibraryRepo.setAllSubscriptionsSelected(
            filter.value.entityType,
            deselectedCount.value > 0
        )
    }

    /**
     * Stored listening progress wins. Duration falls back to the entity's own duration and then 0,
     * and progress falls back to 0. With no stored progress and an entity duration of 1800, the
     * result is (0, 1800).
     */
    private suspend fun SubscriptionEntity.extractProgressAndDuration(): Pair<Long, Long> {
        val listenProgress = playerController.listeningProgressManager.storage.getListeningProgress(entityId)
        val progress = listenProgress?.progress ?: 0L
        val duration = listenProgress?.duration ?: this.duration ?: 0L
        return progress to duration
    }
}
