/*
 * Tracks the item that is playing and turns its in-band metadata URL into now-playing events. Each
 * time the playing item's id changes, the stored URL is cleared, and then every URL set through
 * setMetadataUrl is looked up in the station repository for that item. A new item or a new URL
 * cancels the lookup still in flight. Results are shared as a state flow that starts at null and
 * begins collecting on first subscriber.
 */
package com.cyrolio.audio.playback

import com.cyrolio.domain.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import nowplaying.NowPlayingInfo
import app.podcast2.StationRepository

class InbandMetadataManager(
  private val stationRepo: StationRepository,
  playerController: PlayerController,
  dispatchers: CoroutineDispatchers
) {

  private val url: MutableStateFlow<String?> = MutableStateFlow(null)
  private val scope = CoroutineScope(SupervisorJob() + dispatchers.io)

  val nowPlayingEvents: StateFlow<NowPlayingInfo?> = playerController.playingFlow
    .distinctUntilChangedBy { it.id }
    .onEach {
      // Runs before the new item's lookup subscribes, so a URL set for the previous item is never
      // queried against the new id; the first value seen is therefore null.
      url.value = null
    }.transformLatest { playable ->
      emitAll(
        url.mapLatest {
          // A null or empty URL, or one containing "-1", emits null without calling the
          // repository.
          if (it == null || it.isEmpty() || it.contains("-1")) {
            null
          } else {
            stationRepo.getNowPlayingEvent(playable.id, it)
          }
        }
      )
    }.stateIn(scope, SharingStarted.Lazily, null)

  fun setMetadataUrl(url: String?) {
    this.url.value = url
  }
}
