/*
 * Maps each auth state to a Boolean: true only for OnboardingRequested, false for every other
 * state.
 */
package com.cyrolio.audio.ui.foryou

import app.model.AuthState
import app.model.OnboardingRequested
import kotlinx.coroutines.flow.FlowCollector

class ForYouViewModelOnboardingCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<AuthState> {

    override suspend fun emit(value: AuthState) {
        downstream.emit(value is OnboardingRequested)
    }
}
