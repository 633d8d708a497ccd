/*
 * Previews the favourite-station carousel with one sample item wrapped in UI state inside a
 * full-width box.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyrolio.design.util.wrapInUiState

@Composable
fun StationCarouselPreview2() {
    Box(modifier = Modifier.fillMaxWidth()) {
        val dummyStation = StationCarouselItemData(5, "", "Scala Radio", false, false) {}.wrapInUiState()

        // The list holds only that one item, and both callbacks do nothing, so taps in the preview
        // have no effect.
        FavouriteStationCarousel(
            mutableListOf(dummyStation),
            {},
            {}
        )
    }
}
