/*
 * Implements the playercore PlayerListener and forwards to an ad.player.PlayerListener, with
 * listenerType choosing which path is live. Under AD_PLAYER every direct callback is passed on,
 * some reshaped on the way. Under MEDIA_PLAYER_STATE direct callbacks are dropped, and only events
 * handed to processPlayerEvents reach the out listener, through PlayerEventMapper and filtered by
 * urls. Any other listener type forwards nothing on either path.
 */
package app.player2

import com.obleno.core.listener.ListenerType
import playercore.AdErrorInfo
import playercore.AdMetadata
import playercore.AdPlayer
import playercore.PlayerEvent
import playercore.PlayerListener

/**
 * Adapter class from the player playerListener to the out event listener,
 * to abstact the use of one type to the other
 * @param outEventListener event listener that will receive all the callbacks from the in listener
 * @param listenerType Main listener type, use for forwarding the right callbacks to the out outputListener
 */
class PlayerListenerAdapter(
    val outEventListener: ad.player.PlayerListener,
    val listenerType: ListenerType,
    val urls: List<String>,
    val playerId: String = "None",
) : PlayerListener {

    /**
     * This method is not part of the PlayerListener interface, so the owner must call it for each
     * event; urls matter only on this path.
     */
    fun processPlayerEvents(playerEvent: PlayerEvent) {
        when (listenerType) {
            ListenerType.MEDIA_PLAYER_STATE -> PlayerEventMapper.mapEventToCallback(outEventListener, playerEvent, urls)
            else -> return
        }
    }

    /**
     * This and every callback below forwards only for AD_PLAYER and returns silently otherwise.
     */
    override fun onBuffering() {
        when (listenerType) {
            ListenerType.AD_PLAYER -> outEventListener.onBuffering()
            else -> return
        }
    }

    override fun onBufferingFinished() {
        when (listenerType) {
            ListenerType.AD_PLAYER -> outEventListener.onBufferingFinished()
            else -> return
        }
    }

    override fun onEnded() {
        when (listenerType) {
            ListenerType.AD_PLAYER -> outEventListener.onEnded()
            else -> return
        }
    }

    override fun onError(error: String) {
        when (listenerType) {
            // The bare message becomes an Exception inside GeneralLinearError; no ad info is
            // available here, so adInfo is null.
            ListenerType.AD_PLAYER -> outEventListener.onError(
                adInfo = null,
                error = AdErrorInfo.GeneralLinearError(Exception(error)),
            )
            else -> return
        }
    }

    /**
     * A null index is forwarded unchanged.
     */
    override fun onLoading(index: Int?) {
        when (listenerType) {
            ListenerType.AD_PLAYER -> outEventListener.onLoading(index)
            else -> return
        }
    }

    override fun onLoadingFinished(index: Int?) {
        when (listenerType) {
            ListenerType.AD_PLAYER -> outEventListener.onLoadingFinished(index)
            else -> return
        }
    }

    override fun onMetadata(metadataList: List<AdMetadata>) {
        when (listenerType) {
            ListenerType.AD_PLAYER -> outEventListener.onMetadata(metadataList)
            else -> return
        }
    }

    override fun onPause() {
        when (listenerType) {
            ListenerType.AD_PLAYER -> outEventListener.onPause()
            else -> return
        }
    }

    override fun onPlay() {
        when (listenerType) {
            ListenerType.AD_PLAYER -> outEventListener.onPlay()
            else -> return
        }
    }

    override fun onResume() {
        when (listenerType) {
            ListenerType.AD_PLAYER -> outEventListener.onResume()
            else -> return
        }
    }

    /**
     * Progress is passed through in milliseconds as received.
     */
    override fun onSeekToTrackEnd(progressInMillis: Int) {
        when (listenerType) {
            ListenerType.AD_PLAYER -> outEventListener.onSeekToTrackEnd(progressInMillis)
            else -> return
        }
    }

    override fun onSkipAd(error: Error) {
        when (listenerType) {
            ListenerType.AD_PLAYER -> outEventListener.onSkipAd(error)
            else -> return
        }
    }

    override fun onTrackChanged(index: Int) {
        when (listenerType) {
            ListenerType.AD_PLAYER -> outEventListener.onTrackChanged(index)
            else -> return
        }
    }

    override fun onVideoSizeChanged(
        player: AdPlayer,
        width: Int,
        height: Int,
    ) {
        when (listenerType) {
            // The AdPlayer argument is dropped, and the adapter's playerId, "None" unless set,
            // identifies the source instead.
            ListenerType.AD_PLAYER -> outEventListener.onVideoSizeChanged(
                playerId,
                width,
                height,
            )
            else -> return
        }
    }

    override fun onVolumeChanged(volume: Float) {
        when (listenerType) {
            ListenerType.AD_PLAYER -> outEventListener.onVolumeChanged(volume)
            else -> return
        }
    }
}
