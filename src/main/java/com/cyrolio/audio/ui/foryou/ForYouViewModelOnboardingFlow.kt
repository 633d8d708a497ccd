/*
 * Cold flow: each collection subscribes to the auth-state upstream anew and passes every state
 * through the onboarding collector, yielding one Boolean per state.
 */
package com.cyrolio.audio.ui.foryou

import app.model.AuthState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForYouViewModelOnboardingFlow(
    private val upstream: Flow<AuthState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            ForYouViewModelOnboardingCollector(collector)
        )
    }
}
