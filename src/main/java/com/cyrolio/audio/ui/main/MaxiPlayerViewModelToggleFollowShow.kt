package com.cyrolio.audio.ui.main

import app.resource.StringIds
import app.theme.AppTheme
import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.design.component.Snackbar

internal suspend fun MaxiPlayerViewModel.runToggleFollowShow(info: PlayerUiInfo, showId: Int) {

    // Block more events from being sent while the subscription is changed
    // and the result is reported to analytics...
    if (!savingEnabled.value) return
    // This is cleared before the suspending repository calls, so taps during the request are
    // dropped until analytics has been sent.
    savingEnabled.value = false
    val state = savedShowState.value

    // Unfollow a saved show, follow it otherwise
    val showType = if (info is PlayerUiInfo.PodcastInfo) "podcast" else "listenagain_show"
    val succeeded = when (state) {

        // Only Saved unfollows; every other state follows the show.
        SavedItemState.Saved -> {
            val result = myLibraryRepository.deleteSubscription(showId, "subscribe")
            if (result.exceptionOrNull() != null) {
                showSnackbar(Snackbar.Error(stringResource = StringIds.library_error))
            }
            if (result.getOrNull() != null) {
                showSnackbar(Snackbar.Success(stringResource = StringIds.show_removed))
            }
            result.getOrNull() != null
        }

        else -> {
            val result = myLibraryRepository.saveShow(showId, showType)
            if (result.exceptionOrNull() != null) {
                showSnackbar(Snackbar.Error(stringResource = StringIds.library_error))
            }
            if (result.getOrNull() != null) {
                showSnackbar(
                    Snackbar.SuccessLink(
                        stringResource = StringIds.show_followed,
                        iconResource = AppTheme.Icons.library,
                        linkResource = StringIds.view_library
                    )
                )
            }
            result.getOrNull() != null
        }
    }

    // This is sent only when the subscription call succeeded. added is true when the show was
    // not saved beforehand.
    val isSavedNow: Boolean = state != SavedItemState.Saved
    if (succeeded) sendSaveOrRemoveContentAnalytics(
        added = isSavedNow,
        trackId = showId,
        trackName = info.maxiTitle,
        trackType = showType,
        brandCode = "${currentStation?.id}",
        stationCode = currentStation?.name ?: ""
    )
    savingEnabled.value = true // Re-enable toggling
}
