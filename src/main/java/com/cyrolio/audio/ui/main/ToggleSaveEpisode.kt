/*
 * Saves the episode to the user's library if its current state is not Saved, and removes its
 * bookmark otherwise, showing a snackbar based on the returned Result. The savingEnabled flag is
 * cleared before the repository call and set again at the end, so taps made in between are
 * dropped. Analytics is sent only after a successful call.
 */
package com.cyrolio.audio.ui.main

import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.design.component.Snackbar
import app.resource.StringIds
import app.theme.AppTheme

internal suspend fun MaxiPlayerViewModel.toggleSaveEpisode(
    playerUiInfo: PlayerUiInfo,
    episodeId: Int,
) {
    // Ignore the request while a previous save or removal is still running
    if (!savingEnabled.value) return
    savingEnabled.value = false

    val isSaved = savedEpisodeState.value == SavedItemState.Saved
    // A PodcastInfo player gives "podcast_episode" and any other PlayerUiInfo gives "listenagain";
    // the same value goes to the save call and to analytics.
    val type = when (playerUiInfo) {
        is PlayerUiInfo.PodcastInfo -> "podcast_episode"
        else -> "listenagain"
    }
    val succeeded = if (!isSaved) {
        val result = myLibraryRepository.saveEpisode(episodeId, type)
        if (result.exceptionOrNull() != null) {
            showSnackbar(Snackbar.Error(StringIds.library_error))
        }
        if (result.getOrNull() != null) {
            showSnackbar(
                Snackbar.SuccessLink(
                    StringIds.episode_saved,
                    AppTheme.icons.bookmark,
                    StringIds.view_library,
                ),
            )
        }
        // Counts as success only when the Result holds a non-null value.
        result.getOrNull() != null
    } else {
        val result = myLibraryRepository.deleteSubscription(episodeId, "bookmark")
        if (result.exceptionOrNull() != null) {
            showSnackbar(Snackbar.Error(StringIds.library_error))
        }
        if (result.getOrNull() != null) {
            showSnackbar(Snackbar.Success(StringIds.episode_removed))
        }
        result.getOrNull() != null
    }
    // This is the state after the toggle: an unsaved episode gives true, a saved one gives false.
    val isChecked = !isSaved
    // Sent only when the call succeeded. With no current station, the id argument is the string
    // "null" and the name is empty.
    if (succeeded) sendSaveOrRemoveContentAnalytics(
        isChecked,
        episodeId,
        playerUiInfo.maxiTitle,
        type,
        currentStation?.id.toString(),
        currentStation?.name ?: "",
    )
    savingEnabled.value = true
}
