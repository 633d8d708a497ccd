/*
 * Flips whether a station is saved as a preference: removes it if currently saved, adds it
 * otherwise, then shows a snackbar and, on success, sends analytics. savingEnabled makes calls
 * that arrive while one is running return at once.
 */
package com.cyrolio.audio.ui.main

import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.data.db.entity.PreferenceEntity
import com.cyrolio.design.component.Snackbar

internal suspend fun MaxiPlayerViewModel.runToggleFavStation(stationId: Int) {
    // Block more events from being sent while the preferences are submitted
    // and the result is reported to analytics...
    if (!savingEnabled.value) return
    savingEnabled.value = false
    // Read once before submitting, so both the direction and the analytics flag use the state
    // before the toggle.
    val info = savedStationState.value
    val item = listOf(
        PreferenceEntity(
            id = stationId,
            type = "station"
        )
    )
    val preferencesToAdd = mutableSetOf<PreferenceEntity>()
    val preferencesToDelete = mutableSetOf<PreferenceEntity>()
    // Only one of the two sets gets the item, so each call is a pure add or a pure delete.
    if (info == SavedItemState.Saved) {
        preferencesToDelete.addAll(item)
    } else {
        preferencesToAdd.addAll(item)
    }
    val result = preferencesManager.submitPreferences(preferencesToAdd, preferencesToDelete)
    if (result.getOrNull() != null) {
        showSnackbar(Snackbar.Success(StringRes.preferences_updated))
        // Saved before means removed now, so added is false.
        val isSavedNow: Boolean = info != SavedItemState.Saved
        sendSaveOrRemoveContentAnalytics(
            added = isSavedNow,
            trackId = stationId,
            trackName = currentStation?.name ?: "",
            trackType = "station",
            brandCode = currentStation?.brandCode ?: "",
            stationCode = currentStation?.stationCode ?: ""
        )
    }
    if (result.exceptionOrNull() != null) {
        showSnackbar(Snackbar.Error(StringRes.preferences_not_updated))
    }
    savingEnabled.value = true // Re-enable toggling
}
