package ads.manager

import com.ad.core.cache.AssetQuality
import com.ad.core.cache.CachePolicy
import player.AdPlayer
import player.MediaPlayerState

/**
 * Sets up the initial state of [AdManager]
 * @property adPlayerInstance custom ad player instance
 * @property mediaPlayerStateInstance custom media player state instance
 * @property cachePolicy defines a set of [CachePolicy] for ad caching configuration
 * @property assetQuality desired max quality values for caching
 * @property enqueueEnabled flag to enable enqueueing
 * @property videoViewId Id of container view for the video layer
 * @property maxBitRate Target bit rate for the adaptive streaming
 * @property timeoutIntervalForResources Deadline for a resource to load
 * @property automaticallyManageAudioFocus Flag to automatically manage audio focus (without user losing control to resume playback)
 */
class AdManagerSettings(
    adPlayerInstance: AdPlayer?,
    mediaPlayerStateInstance: MediaPlayerState?,
    cachePolicy : Set<CachePolicy>,
    assetQuality : AssetQuality,
    enqueueEnabled : Boolean,
    videoViewId : Int?,
    maxBitRate : Int?,
    timeoutIntervalForResources : Double?,
    automaticallyManageAudioFocus : Boolean,
) {
    /**
     * These two are taken directly from the matching constructor arguments.
     */
    val adPlayerInstance: AdPlayer? = adPlayerInstance
    val mediaPlayerStateInstance: MediaPlayerState? = mediaPlayerStateInstance
    val cachePolicy : Set<CachePolicy>
    val assetQuality : AssetQuality
    val enqueueEnabled : Boolean
    val videoViewId : Int?
    val maxBitRate : Int?
    val timeoutIntervalForResources : Double?
    val automaticallyManageAudioFocus : Boolean


    /**
     * Each remaining val is assigned exactly once here from its constructor argument, with no
     * validation or copying. Null videoViewId, maxBitRate or timeoutIntervalForResources are
     * stored as null.
     */
    init {
        this.cachePolicy = cachePolicy
        this.assetQuality = assetQuality
        this.enqueueEnabled = enqueueEnabled
        this.videoViewId = videoViewId
        this.maxBitRate = maxBitRate
        this.timeoutIntervalForResources = timeoutIntervalForResources
        this.automaticallyManageAudioFocus = automaticallyManageAudioFocus
    }

    /**
     * Log labels mediaPlayerInstance and maxBitrate differ from the property names, so searches
     * must use these spellings.
     */
    override fun toString(): String {
        return "AdManagerSettings (" +
                "adPlayerInstance = $adPlayerInstance, " +
                "mediaPlayerInstance=$mediaPlayerStateInstance, " +
                "cachePolicy = $cachePolicy, assetQuality = $assetQuality, " +
                "enqueueEnabled = $enqueueEnabled, " +
                "videoViewId = $videoViewId, " +
                "maxBitrate = $maxBitRate, " +
                "timeoutIntervalForResources = $timeoutIntervalForResources, " +
                "automaticallyManageAudioFocus = $automaticallyManageAudioFocus)"
    }
}
