/*
 * Sends requests to open the privacy manager through a shared flow that collectors can only read.
 */
package com.cyrolio.audio

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class PrivacyManagerState {

    private val privacyManagerFlow = MutableSharedFlow<Boolean>()

    val showPrivacyManager: SharedFlow<Boolean> = privacyManagerFlow

    suspend fun openPrivacyManager() {
        // With default settings there is no replay, so an emit made while nothing is collecting is
        // dropped.
        privacyManagerFlow.emit(true)
    }

}
