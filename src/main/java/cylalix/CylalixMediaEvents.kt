package cylalix

import com.iab.omid.library.adswizz.adsession.media.InteractionType
import com.iab.omid.library.adswizz.adsession.media.MediaEvents
import com.iab.omid.library.adswizz.adsession.media.PlayerState
import logging.Logger3

/**
 * Every event is a no-op while mediaEvents is null, whether it was given as null or cleared by
 * reset(). Because the property is public, a new MediaEvents can be assigned later.
 */
class CylalixMediaEvents(var mediaEvents: MediaEvents?) {

    init {
        Logger3.d("P:CylalixMediaEvents", "CylalixMediaEvents() called with: mediaEvents = [$mediaEvents]")
    }

    companion object

    /**
     * Forwarded only if mediaEvents is non-null; the log line is written either way.
     */
    fun adUserInteraction(interactionType: InteractionType) {
        Logger3.d("P:CylalixMediaEvents", "adUserInteraction() called with: interactionType = [$interactionType]")
        mediaEvents?.adUserInteraction(interactionType)
    }

    /**
     * Should be invoked once video player resumes playing video after buffering.
     */
    fun bufferFinish(){
        Logger3.d("P:CylalixMediaEvents", "bufferFinish() called")
        mediaEvents?.bufferFinish()
    }

    /**
     * Should be invoked when video player stops to playing video and goes into Buffering state.
     */
    fun bufferStart(){
        Logger3.d("P:CylalixMediaEvents", "bufferStart() called")
        mediaEvents?.bufferStart()
    }

    /**
     * Should be invoked when video player finishes playing whole video.
     */
    fun complete(){
        Logger3.d("P:CylalixMediaEvents", "complete() called")
        mediaEvents?.complete()
    }

    /**
     * Should be invoked when video player has played 25% of whole video duration.
     */
    fun firstQuartile(){
        Logger3.d("P:CylalixMediaEvents", "firstQuartile() called")
        mediaEvents?.firstQuartile()
    }

    /**
     * Should be invoked when video player has played 50% of whole video duration.
     */
    fun midpoint(){
        Logger3.d("P:CylalixMediaEvents", "midpoint() called")
        mediaEvents?.midpoint()
    }

    /**
     * Should be invoked when video player stops playing or is paused.
     */
    fun pause(){
        Logger3.d("P:CylalixMediaEvents", "pause() called")
        mediaEvents?.pause()
    }

    /**
     * Should be invoked when video player is transitioning between states or mode.
     */
    fun playerStateChange(playerState: PlayerState) {
        Logger3.d("P:CylalixMediaEvents", "playerStateChange() called with: playerState = [$playerState]")
        mediaEvents?.playerStateChange(playerState)
    }

    /**
     * Not logged. After this, all events are dropped without any error until mediaEvents is set
     * again.
     */
    fun reset() {
        mediaEvents = null
    }

    /**
     * Should be invoked when video player starts playing.
     */
    fun resume() {
        Logger3.d("P:CylalixMediaEvents", "resume() called")
        mediaEvents?.resume()
    }

    /**
     * Like every other event, it is dropped once reset() has run.
     */
    fun skipped() {
        Logger3.d("P:CylalixMediaEvents", "skipped() called")
        mediaEvents?.skipped()
    }

    /**
     * Should be invoked when video player starts playing.
     * @param duration video duration
     * @param audioPlayerVolume current player volume. If the video is muted, it should be set to 0.
     */
    fun start(duration: Float, audioPlayerVolume: Float) {
        Logger3.d("P:CylalixMediaEvents", "start() called with: duration = [$duration], audioPlayerVolume = [$audioPlayerVolume]")
        mediaEvents?.start(duration, audioPlayerVolume)
    }

    /**
     * Should be invoked when video player has played 75% of whole video duration.
     */
    fun thirdQuartile(){
        Logger3.d("P:CylalixMediaEvents", "thirdQuartile() called")
        mediaEvents?.thirdQuartile()
    }

    /**
     * Should be invoked when video player player's volume changes.
     * @param audioPlayerVolume current player volume. If the video is muted, it should be set to 0.
     */
    fun volumeChange(audioPlayerVolume: Float) {
        Logger3.d("P:CylalixMediaEvents", "volumeChange() called with: audioPlayerVolume = [$audioPlayerVolume]")
        mediaEvents?.volumeChange(audioPlayerVolume)
    }
}
