/*
 * Drives the onboarding screen where the user picks genres, by combining the genre catalog with
 * the user's current selection. At startup two coroutines run concurrently: one loads the tag
 * preferences already saved, and the other loads the onboarding genre collection, its metadata and
 * each genre's tag. The screen reads the genre list with highlight flags, the continue gate and
 * the loading, error and submission flows. On submit, only the difference between the saved and
 * current selection is sent, and a failure is mapped to an OnboardingFailureType.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.CollectionMetaData
import app.podcast2.CollectionRepository
import app.podcast2.TagRepository
import com.cyrolio.data.EventTracker
import com.cyrolio.data.PreferencesManager
import com.cyrolio.data.db.entity.PreferenceEntity
import com.cyrolio.design.util.wrapInUiState
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.model.OnboardingFailureType
import com.cyrolio.domain.repository.CollectionRepo.TAG
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingGenresViewModel @Inject constructor(
    private val collectionRepo: CollectionRepository,
    private val preferencesManager: PreferencesManager,
    private val tagRepo: TagRepository,
    private val director: EventTracker
) : ViewModel() {

    private val _metaData = MutableStateFlow<CollectionMetaData?>(null)
    val metaData: StateFlow<CollectionMetaData?> = _metaData.asStateFlow()

    private val _error = MutableStateFlow(OnboardingFailureType.NONE)
    val error: StateFlow<OnboardingFailureType> = _error.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _successfulSubmission = MutableStateFlow(false)
    val successfulSubmission: StateFlow<Boolean> = _successfulSubmission.asStateFlow()

    /** The genre ids selected before the user modified their selection in any way */
    private val initialGenreIds = mutableSetOf<Int>()

    /** The genre ids currently selected by the user */
    private val _selectedGenreIds = MutableStateFlow<List<Int>>(listOf())
    /**
     * Stays null until every tag lookup has finished, and also when the collection fails to load
     * or is too small.
     */
    private val _genres = MutableStateFlow<List<OnboardingGenre>?>(null)

    /**
     * Recomputed whenever the catalog or the selection emits, so toggling a genre only changes its
     * highlighted flag and fetches nothing.
     */
    val genres = combine(_genres, _selectedGenreIds){ genres, selectedGenreIds ->
        wrapInUiState(
            genres?.map { onboardingGenre ->
                onboardingGenre.copy(highlighted = selectedGenreIds.contains(onboardingGenre.tag.id))}
        )
    }

    /**
     * Eager sharing keeps the value current even before the screen collects it. For example, the
     * selection [4, 9] gives false, and adding 12 gives true.
     */
    val isContinueEnabled = _selectedGenreIds.map { it.size >= 3 }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Rebuilt from the current selection each time it is read.
     */
    val selectedGenres: List<PreferenceEntity>
        get() = _selectedGenreIds.value.map {
            PreferenceEntity(
                id = it,
                type = "tag"
            )
        }

    init {
        // Load a copy of successfully submitted genre preferences
        viewModelScope.launch {
            // If loading the preferences fails, nothing starts selected and initialGenreIds stays
            // empty, so a later submit treats every selected id as newly added.
            preferencesManager.getAllPreferences().getOrNull()?.forEach {
                if (it.type == "tag") {
                    initialGenreIds.add(it.id)
                    _selectedGenreIds.value = _selectedGenreIds.value + it.id
                }
            }
        }

        // Load available genres and their meta data
        viewModelScope.launch {
            val result = collectionRepo.getCollectionTags(TAG.ONBOARDING_GENRE_TAGS)
            result.getOrNull()?.let { items ->
                items.firstOrNull()?.collectionId?.let {
                    val metaDataResultDeferred = async { collectionRepo.getCollectionMetaData(it) }
                    _metaData.value = metaDataResultDeferred.await().getOrNull()
                }

                // Check that the appropriate amount of genres are available
                if (items.size < MIN_GENRES_COLLECTION_SIZE) {
                    _error.value = OnboardingFailureType.LOADING_GENRES
                } else {
                    // The tag lookups run in parallel, and a failed lookup is dropped, so fewer
                    // genres than items can be shown.
                    val genres = items.map { onboardingTag ->
                        async { tagRepo.getTagById(onboardingTag.id).getOrNull()?.let { tag ->
                            OnboardingGenre(tag = tag, highlighted = false)
                        } }
                    }.awaitAll().filterNotNull()
                    _genres.value = genres
                }
            }
            // Only offline errors are told apart; every other failure counts as a genre loading
            // failure.
            result.exceptionOrNull()?.let {
                _error.value = when (it) {
                    is RayoError.NetworkError.OfflineError -> OnboardingFailureType.NO_INTERNET
                    else -> OnboardingFailureType.LOADING_GENRES
                }
            }
        }
    }

    /**
     * The screen calls this after a successful submitPreferences; a failed one returns isLoading
     * to false itself.
     */
    fun resetSubmission() {
        _isLoading.value = false
        _successfulSubmission.value = false
    }

    fun submitPreferences() {
        // Set before the coroutine starts, so the screen sees loading at once.
        _isLoading.value = true
        viewModelScope.launch {
            // Compare _selectedGenreIds with copy of successfully submitted genre preferences
            val newlyAddedGenres = _selectedGenreIds.value.filter {
                !initialGenreIds.contains(it)
            }.map { PreferenceEntity(id = it, type = "tag")
            }.toSet()

            val newlyRemovedGenres = initialGenreIds.filter {
                !_selectedGenreIds.value.contains(it)
            }.map { PreferenceEntity(id = it, type = "tag")
            }.toSet()

            // With no change, success is reported without a network call, and isLoading stays
            // true.
            if (newlyAddedGenres.isEmpty() && newlyRemovedGenres.isEmpty()) {
                // Value was not modified, so accept
                _successfulSubmission.value = true
                return@launch
            }

            val result = preferencesManager.submitPreferences(newlyAddedGenres, newlyRemovedGenres)
            // On failure isLoading returns to false, so continue can be tapped again.
            result.exceptionOrNull()?.let {
                _isLoading.value = false
                // The failure is reported to the tracker before it is mapped to a screen error.
                director.onNetworkFailure(it)
                _error.value = when (it) {
                    is RayoError.NetworkError.OfflineError -> OnboardingFailureType.NO_INTERNET
                    else -> OnboardingFailureType.SUBMIT_PREFERENCES
                }
                _successfulSubmission.value = false
            }
            // isLoading is left true here.
            result.getOrNull()?.let {
                _successfulSubmission.value = true
            }
        }
    }

    fun toggleSelectedGenre(genreId: Int) {
        // The list keeps the order of toggling: [2, 3] toggling 3 gives [2], then toggling 5 gives
        // [2, 5].
        viewModelScope.launch {
            if (_selectedGenreIds.value.contains(genreId)) {
                _selectedGenreIds.value = _selectedGenreIds.value - genreId
            } else {
                _selectedGenreIds.value = _selectedGenreIds.value + genreId
            }
        }
    }

    companion object {
        /**
         * A minimum size for the catalog, separate from the three selections needed to continue.
         */
        const val MIN_GENRES_COLLECTION_SIZE = 5
    }
}
