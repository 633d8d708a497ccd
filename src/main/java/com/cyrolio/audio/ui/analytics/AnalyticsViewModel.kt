/*
 * Passes screen views from composables on to the injected EventTracker, and keeps no state of its
 * own.
 */
package com.cyrolio.audio.ui.analytics

import androidx.lifecycle.ViewModel
import com.cyrolio.data.EventTracker
import com.cyrolio.domain.TrackedScreen
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model used by [TrackScreen] to send screen views.
 */
@HiltViewModel
class AnalyticsViewModel @Inject constructor(
    private val director: EventTracker
): ViewModel() {

    fun sendScreenView(trackedScreen: TrackedScreen) {
        // No extra dimensions are attached to any screen view sent from here.
        director.sendScreenView(
            screen = trackedScreen,
            dimensions = emptyList()
        )
    }

}
