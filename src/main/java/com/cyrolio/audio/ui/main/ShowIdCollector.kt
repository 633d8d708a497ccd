/*
 * Emits the show id of each player info downstream; a null info or null show id is skipped.
 */
package com.cyrolio.audio.ui.main

import kotlinx.coroutines.flow.FlowCollector

class ShowIdCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<PlayerUiInfo?> {
    override suspend fun emit(value: PlayerUiInfo?) {
        value?.showId?.let { downstream.emit(it) }
    }
}
