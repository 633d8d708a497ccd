package com.cyrolio.audio.ui.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import com.cyrolio.domain.TrackedScreen

/**
 * Sends a screen view for [trackedScreen] once, when this enters the composition.
 */
@Composable
fun TrackScreen(
    trackedScreen: TrackedScreen,
    trackViewModel: TrackScreenViewModel = hiltViewModel<TrackScreenViewModel>()
) {
    // Keyed on Unit, so recompositions and a changed trackedScreen send nothing; only re-entering
    // the composition sends again.
    LaunchedEffect(Unit) {
        trackViewModel.sendScreenView(trackedScreen)
    }
}
