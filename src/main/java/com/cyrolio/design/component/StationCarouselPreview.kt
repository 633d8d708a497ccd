package com.cyrolio.design.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyrolio.design.util.LoadingState

/**
 * Preview that fills the width with a StationCarousel in its loading state, showing ten
 * LoadingState placeholder entries.
 */
val StationCarouselPreview: @Composable () -> Unit = {
    Box(Modifier.fillMaxWidth()) {
        val shimmerStations = List(10) { LoadingState }
        StationCarousel(LoadingState, shimmerStations, {})
    }
}
