/*
 * Pulls a metadata URL out of timed metadata that the local player finds inside the stream and
 * passes it to the InbandMetadataManager. Only onMetadata does anything. Every other
 * Player.Listener callback is overridden with an empty body, which matches the library's own
 * default, so the class reacts to metadata and nothing else. The URL from an ICY entry is
 * preferred, with an ID3 URL link frame as the fallback.
 */
package app.player

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.Timeline
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.media3.extractor.metadata.id3.UrlLinkFrame
import com.cyrolio.audio.playback.InbandMetadataManager

class InbandMetadataListener(private val metadataManager: InbandMetadataManager) :
    Player.Listener {

    /**
     * Both onCues overloads, both onPositionDiscontinuity overloads, onLoadingChanged and
     * onPlayerStateChanged are overridden like the rest, so none of them adds behavior.
     */
    override fun onCues(cueGroup: CueGroup) { /* ignore */ }

    override fun onPositionDiscontinuity(reason: Int) { /* ignore */ }

    override fun onCues(cues: MutableList<Cue>) { /* ignore */ }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        /* ignore */
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) { /* ignore */
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) { /* ignore */
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) { /* ignore */
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) { /* ignore */ }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) { /* ignore */
    }

    /**
     * onEvents follows the individual callbacks for the same batch. Leaving it empty keeps
     * onMetadata as the only place where metadata is handled.
     */
    override fun onEvents(player: Player, events: Player.Events) { /* ignore */ }

    override fun onIsLoadingChanged(isLoading: Boolean) { /* ignore */ }

    override fun onIsPlayingChanged(isPlaying: Boolean) { /* ignore */
    }

    override fun onLoadingChanged(isLoading: Boolean) { /* ignore */ }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) { /* ignore */
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {/* ignore */}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) { /* ignore */ }

    override fun onMetadata(metadata: Metadata) {
        // Copies the entries into a list by index over 0 until length(). An empty Metadata
        // therefore yields an empty list, and both lookups below return null.
        val entries = (0 until metadata.length()).map { metadata.get(it) }
        // Only the first entry of each type counts; later IcyInfo or UrlLinkFrame entries in the
        // same Metadata are ignored.
        val icyContent = entries.filterIsInstance<IcyInfo>().firstOrNull()
        val mpegTsContent = entries.filterIsInstance<UrlLinkFrame>().firstOrNull()
        // IcyInfo.url wins even when a UrlLinkFrame is present. The UrlLinkFrame is used only when
        // there is no IcyInfo or its url is null.
        val metadataLink = icyContent?.url
            ?: mpegTsContent?.url

        // Called on every metadata event, including with null when neither source gives a URL. The
        // manager therefore sees each update, not only changes.
        metadataManager.setMetadataUrl(metadataLink)
    }

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int
    ) { /* ignore */
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) { /* ignore */
    }

    override fun onPlaybackStateChanged(playbackState: Int) { /* ignore */ }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) { /* ignore */
    }

    override fun onPlayerError(error: PlaybackException) { /* ignore */
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) { /* ignore */ }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) { /* ignore */ }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) { /* ignore */
    }

    override fun onRenderedFirstFrame() { /* ignore */ }

    override fun onRepeatModeChanged(repeatMode: Int) { /* ignore */ }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) { /* ignore */ }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) { /* ignore */ }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) { /* ignore */ }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) { /* ignore */ }

    override fun onSurfaceSizeChanged(width: Int, height: Int) { /* ignore */ }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) { /* ignore */ }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) { /* ignore */
    }

    override fun onTracksChanged(tracks: Tracks) { /* ignore */
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) { /* ignore */
    }

    override fun onVolumeChanged(volume: Float) { /* ignore */ }
}
