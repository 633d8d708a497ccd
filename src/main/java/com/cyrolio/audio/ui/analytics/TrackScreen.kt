package com.cyrolio.audio.ui.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import com.cyrolio.domain.TrackedScreen

/**
 * Sends a screen view for [screen] once, when this enters the composition.
 */
@Composable
fun TrackScreen(
    screen: TrackedScreen,
    trackViewModel: AnalyticsViewModel = hiltViewModel<AnalyticsViewModel>()
) {
    // Keyed on Unit, so recompositions and a changed screen send nothing; only re-entering
    // the composition sends again.
    LaunchedEffect(Unit) {
        trackViewModel.sendScreenView(screen)
    }
}
