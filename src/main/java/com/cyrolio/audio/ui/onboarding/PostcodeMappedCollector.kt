/*
 * Forwards each User it receives to the downstream collector as that user's postcode, which may be
 * null.
 */
package com.cyrolio.audio.ui.onboarding

import app.model.User
import kotlinx.coroutines.flow.FlowCollector

internal class PostcodeMappedCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        downstream.emit(value.postcode)
    }
}
