/*
 * Exposes the preferences screen as a flow of loading and data states, with load failures surfaced
 * through the separate error flow. Each value of the retry counter starts a fresh load, which
 * clears the old error, fetches preferences with names, then emits data or an error dialog and
 * reports the outcome to the tracker.
 */
package com.cyrolio.audio.ui.settings.preferences

import app.errors.DialogSpec.AbstractDialog
import app.resetscreen.toFullScreenError
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.ui.settings.SnackbarViewModel
import com.cyrolio.data.EventTracker
import com.cyrolio.data.PreferencesManager
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.domain.RayoError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class PreferencesViewModel(
    playerController: PlayerController,
    private val preferencesManager: PreferencesManager,
    private val director: EventTracker,
) : SnackbarViewModel() {
    data class Preferences(
        val stations: List<String>,
        val genres: List<String>
    )

    private val _error: MutableStateFlow<AbstractDialog?> = MutableStateFlow(null)
    val error = _error.asStateFlow()

    // Each change of this counter restarts the preferences flow.
    private val retryFlow = MutableStateFlow(0)

    val isPlaying = playerController.playingFlow.map { true }

    /**
     * transformLatest cancels an unfinished load when the counter changes; the initial 0 starts
     * the first load once collected.
     */
    val preferences = retryFlow.transformLatest {
        emitAll(flow<UiState<Preferences>> {
            emit(LoadingState)
            // Clearing here hides a dialog left from the previous attempt.
            _error.value = null

            preferencesManager.getPreferencesWithNames().let { result ->
                result.exceptionOrNull()?.let {
                    // A mapping error shows empty lists instead of a dialog, but is still reported
                    // below.
                    if(it is RayoError.NetworkError.MappingError) {
                        emit(
                            UiState.Data(
                                Preferences(emptyList(), emptyList())
                            )
                        )
                    } else {
                        // No data follows this, so the state stays LoadingState behind the dialog.
                        _error.value = it.toFullScreenError()
                    }
                    director.onNetworkFailure(it)
                }
                // The pair yields genres first, hence the named arguments.
                result.getOrNull()?.let { (genres, stations) ->
                    emit(
                        UiState.Data(
                            Preferences(
                                stations = stations,
                                genres = genres
                            )
                        )
                    )
                    director.sendPreferences(genres, stations)
                }
            }
        })
    }

    fun retry() {
        // Incrementing, e.g. 0 to 1, always gives a new value, and StateFlow drops a value equal
        // to the current one.
        retryFlow.value = retryFlow.value + 1
    }
}
