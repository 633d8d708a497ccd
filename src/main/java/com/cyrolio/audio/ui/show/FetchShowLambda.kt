/*
 * Loads the current show, reports any failure as an error state, and on success stores the station
 * and the built show data on the model. A not-found network error becomes an alert dialog, and
 * every other error goes through toFullScreenError. The station is looked up only when the show
 * has a station code, and the result is kept in model.station. showData is assigned first and then
 * published to showState.
 */
package com.cyrolio.audio.ui.show

import com.cyrolio.audio.StringRes
import com.cyrolio.design.util.UiState
import com.cyrolio.domain.RayoError
import app.errors.DialogSpec
import app.resetscreen.toFullScreenError

class FetchShowLambda(private val model: ShowViewModel) {

    suspend fun invoke() {
        val showId = model.showId.value
        val result = model.lapiShowRepository.getLapiShow(showId)

        // The error state is set here, but the function does not return yet.
        result.exceptionOrNull()?.let {
            model.errorState.value =
                if (it is RayoError.NetworkError.NotFoundError) {
                    DialogSpec.AlertDialog(
                        titleId = StringRes.item_not_found_title,
                        descriptionId = StringRes.item_not_found_body,
                    )
                } else {
                    it.toFullScreenError()
                }
        }

        // After a failure getOrNull is null, so the function stops here and the show state is not
        // touched.
        val show = result.getOrNull() ?: return
        var stationImageUrl: String? = null
        show.stationCode?.let {
            model.station = model.stationRepository
                .getStation(it)
                .getOrNull()
            stationImageUrl = model.station?.imageUrl
        }

        model.showData = ShowViewData(
            id = show.id,
            title = show.name,
            description = show.description,
            imageUrl = show.image,
            stationLogoImageUrl = stationImageUrl,
            isPremium = show.isPremium,
        )
            .also { model.showState.value = UiState.Data(it) }
    }
}
