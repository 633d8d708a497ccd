package com.cyrolio.audio.ui.show

import com.cyrolio.audio.StringRes
import com.cyrolio.design.util.UiState
import com.cyrolio.domain.RayoError
import app.errors.DialogSpec
import errorscreen.toFullScreenError

class FetchShowLambda(private val model: ShowViewModel) {

    suspend fun invoke() {
        val showId = model.showIdHolder.showId.value
        val result = model.lapiShowRepository.getLapiShow(showId)

        // Errors are reported before the early return, so showState and showData keep previous
        // values.
        result.exceptionOrNull()?.let {
            model.errorState.value =
                if (it is RayoError.NetworkError.NotFoundError) {
                    DialogSpec.AlertDialog(
                        titleStringId = StringRes.item_not_found_title,
                        bodyStringId = StringRes.item_not_found_body,
                    )
                } else {
                    it.toFullScreenError()
                }
        }

        val show = result.getOrNull() ?: return
        var stationImageUrl: String? = null
        // Without a station code, model.station keeps its previous value; a failed lookup sets it
        // null.
        show.stationCode?.let {
            model.station = model.stationRepository
                .getStation(it)
                .getOrNull()
            stationImageUrl = model.station?.imageUrl
        }

        model.showData = ShowViewData(
            id = show.id,
            name = show.name,
            description = show.description,
            image = show.image,
            stationImageUrl = stationImageUrl,
            premium = show.premium,
        )
            .also { model.showState.value = UiState.Data(it) }
    }
}
