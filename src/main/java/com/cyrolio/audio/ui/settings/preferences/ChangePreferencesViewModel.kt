/*
 * Lets the user pick preference ids of one type, read from saved state, and submit what changed. A
 * shared flow loads the stored ids once and seeds both the initial snapshot and the live
 * selection. The full catalogue for the type is then combined with those ids and the selection to
 * build the tag list and the update-button state. Clicks toggle ids in the selection. Submitting
 * sends the ids added and removed relative to the initial snapshot.
 */
package com.cyrolio.audio.ui.settings.preferences

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.settings.BaseSettingsViewModel
import com.cyrolio.data.PreferencesManager
import com.cyrolio.data.db.entity.PreferenceEntity
import com.cyrolio.design.component.TagData
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.model.Tag2
import app.podcast2.CollectionRepository

class ChangePreferencesViewModel(
    savedStateHandle: SavedStateHandle,
    private val preferencesManager: PreferencesManager,
    private val collectionRepo: CollectionRepository,
) : BaseSettingsViewModel() {

    /**
     * Only "tag" and "station" change behaviour; any other value, including the default, falls
     * through to the tag catalogue and has no minimum selection.
     */
    val type: StateFlow<String> = savedStateHandle.getStateFlow("type", "")
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    private val selectedTags = MutableStateFlow<Set<Int>>(emptySet())
    /**
     * Plain field written once by savedTags; updatePreferences diffs against it to build the added
     * and deleted sets.
     */
    private var initialTags: Set<Int> = emptySet()

    // Loads the stored preference ids for the current type and resets the selection to them.
    private val savedTags = flow {
        // This flow is shared, so the query runs once and resets both the initial and the
        // selected sets only on the first load.
        val savedTags =
            preferencesManager.getAllPreferences().getOrNull().orEmpty().filter { it.type == type.value }.map { it.id }
        initialTags = savedTags.toSet()
        selectedTags.value = savedTags.toSet()
        emit(savedTags)
    }.shareIn(viewModelScope, SharingStarted.Lazily, 1)

    /**
     * Emits nothing until savedTags has loaded. For "tag", saved {1,2} with selected {1,2,5}
     * enables the button; selected {1,2} stays disabled because nothing changed.
     */
    val isUpdateEnabled = combine(type, selectedTags, savedTags) { type, selected, saved ->
        selected.size >= (if (type == "tag") 3 else 0) && saved.toSet() != selected
    }

    val tags = combine(
        type.flatMapLatest { allTags(it) },
        savedTags,
        selectedTags
    ) { allTags, savedTags, selectedTags ->
        if (allTags is UiState.Data) {
            // Saved ids come first, then the rest, each group in catalogue order. With catalogue
            // [4,1,7] and saved {7}, the order is [7,4,1]; highlighting follows the current
            // selection.
            UiState.Data(allTags.value.filter { it.id in savedTags }
                .map { it.copy(isHighlighted = it.id in selectedTags) } +
                    allTags.value.filter { it.id !in savedTags }
                        .map { it.copy(isHighlighted = it.id in selectedTags) })
        } else {
            LoadingState
        }
    }

    init {
        // Starts the lazily shared flow so the snapshot and selection are seeded even before the
        // UI collects tags.
        viewModelScope.launch {
            savedTags.collect()
        }
    }

    private fun createTagBoxData(id: Int, tag: Tag2): TagData =
        TagData(id, tag.name, tag.isPremium, false, TagData.TagType.PLUS_AND_CHECK)

    private fun allTags(entityType: String) = flow<UiState<List<TagData>>> {
        emit(LoadingState)
        // "station" reads the station collection; every other type reads tags.
        val result = if (entityType == "station") {
            collectionRepo.getCollectionOfStations()
        } else {
            collectionRepo.getCollectionOfTags()
        }
        result.getOrNull()?.map {
            createTagBoxData(it.id, it)
        }?.let {
            emit(UiState.Data(it))
        }
        // On failure no Data is emitted, so tags stays in LoadingState and an error message is
        // shown.
        result.exceptionOrNull()?.let {
            showError(StringRes.preferences_not_updated)
        }
    }

    fun onTagClicked(tagId: Int) {
        viewModelScope.launch {
            // Toggles are ignored while a submit is running.
            if (!isLoading.value) {
                if (tagId in selectedTags.value) {
                    selectedTags.value = selectedTags.value - tagId
                } else {
                    selectedTags.value = selectedTags.value + tagId
                }
            }
        }
    }

    fun updatePreferences() {
        viewModelScope.launch {
            _isLoading.value = true
            val type = type.value
            // With initial {1,2} and selected {2,3}, added is {3} and deleted is {1}.
            val added = selectedTags.value.filter { it !in initialTags }
                .map { PreferenceEntity(it, type) }.toSet()
            val deleted = initialTags.filter { it !in selectedTags.value }
                .map { PreferenceEntity(it, type) }.toSet()
            val result = preferencesManager.submitPreferences(added, deleted)
            result.getOrNull()?.let {
                showSuccess(StringRes.preferences_updated)
            }
            result.exceptionOrNull()?.let {
                showError(StringRes.preferences_not_updated)
            }
            // Cleared after both success and failure, which re-enables tag toggling.
            _isLoading.value = false
        }
    }

    companion object
}
