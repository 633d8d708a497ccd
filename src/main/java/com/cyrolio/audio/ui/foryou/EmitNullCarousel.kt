/*
 * Emits a null PlaybackInfo value into the collector.
 */
package com.cyrolio.audio.ui.foryou

import com.cyrolio.audio.playback.PlayerController
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<PlayerController.PlaybackInfo?>.emitNullCarousel() = emit(null)
