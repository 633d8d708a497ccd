/*
 * Handles player callbacks for an AdPodcastPlayer. Pause, resume and error each wrap the player in
 * a callable that is handed to PlayerUtils.runIfOnMainThread. On an error or at the end of
 * playback, a playing extended ad is removed first. Every other callback does nothing.
 */
package podcast.playback

import adplayer.PlayerListener
import app.ads.PlayerUtils
import app.podcast.AdPodcastPlayer
import com.ad.core.podcast.a_2
import com.ad.core.podcast.b
import com.ad.core.podcast.c_2

class PodcastPlaybackListener  constructor(val player: AdPodcastPlayer) : PlayerListener {

    override fun onVolumeChanged(newVolume:Float){}

    override fun onPlay() {}

    override fun onPause() {
        PlayerUtils.runIfOnMainThread(b(player, null))
    }

    override fun onResume() {
        PlayerUtils.runIfOnMainThread(c_2(player, null))
    }

    /**
     * The extended ad is removed and its flag reset before the error is passed on, the same
     * cleanup onEnded does.
     */
    override fun onError(error:String) {
        if (player.playingExtendedAd) {
            player.adBreakManager?.removeExtendedAd()
            player.playingExtendedAd = false
        }
        PlayerUtils.runIfOnMainThread(a_2(player, error, null))
    }

    override fun onLoading(int: Int?) {}

    override fun onLoadingFinished(int: Int?) {}

    override fun onSeekToTrackEnd(int: Int) {}

    override fun onBuffering() {}

    override fun onBufferingFinished() {}

    override fun onTrackChanged(int: Int) {}

    /**
     * At the end of playback only the extended-ad cleanup happens; nothing is passed to
     * runIfOnMainThread here.
     */
    override fun onEnded() {
        if (player.playingExtendedAd) {
            player.adBreakManager?.removeExtendedAd()
            player.playingExtendedAd = false
        }
    }
}
