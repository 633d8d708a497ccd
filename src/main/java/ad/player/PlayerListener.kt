/*
 * Callback interface for player events. Every method has an empty default body, so an
 * implementation overrides only what it needs. PlayerController2 wraps each registered
 * PlayerListener in a PlayerListenerAdapter, which receives the collected player events.
 */
package ad.player

import media.AdErrorInfo
import media.AdMetadata

interface PlayerListener {
    fun onLoading(tracking: Int?) {}
    fun onEnded() {}
    fun onLoadingFinished(tracking: Int?) {}
    fun onBuffering() {}
    fun onBufferingFinished() {}
    fun onVolumeChanged(volume: Float) {}
    fun onVideoSizeChanged(playerId: String, width: Int, height: Int) {}
    fun onPlay() {}
    fun onPause() {}
    fun onResume() {}
    fun onSkipFromPlayer(anError: Error?) {}
    fun onSkipAd(error: Error) {}
    fun onError(identifier: String?, playerError: AdErrorInfo) {}
    fun onMetadata(metadataList: List<AdMetadata>) {}
    fun onSeekToTrackEnd(duration: Int) {}
    fun onTrackChanged(trackIndex: Int) {}
}
