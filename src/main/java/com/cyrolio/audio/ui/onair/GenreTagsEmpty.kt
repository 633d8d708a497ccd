package com.cyrolio.audio.ui.onair

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow block for the genre tags that emits nothing.
 */
internal class GenreTagsEmpty {
    /**
     * Completes without emitting, so downstream collectors receive no genre tags.
     */
    suspend operator fun invoke(collector: FlowCollector<*>): Unit = Unit
}
