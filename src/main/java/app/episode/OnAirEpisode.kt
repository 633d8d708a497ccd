/*
 * Holds the display data for an episode being broadcast live: the shared Episode fields plus a
 * start and end time. isStillLive checks a moment against that window.
 */
package app.episode

import com.cyrolio.design.util.UiState
import java.time.Instant

data class OnAirEpisode(
    override val duration: Long?,
    override val imageUrl: String?,
    override val title: String?,
    override val description: String?,
    override val showName: String?,
    override val showId: Int?,
    override val showImage: String?,
    override val stationImage: String?,
    override val isPlaying: Boolean,
    override val isPremium:Boolean,
    override val isPremiumEnabled: Boolean,
    override val tracks: UiState<List<UiState<EpisodeTrackListItemData>>>,
    val durationString:String?,
    val startTime: Instant?,
    val endTime: Instant?
): Episode {

    /**
     * The default takes the current clock; passing a fixed instant gives a repeatable check.
     */
    fun isStillLive(now : Instant = Instant.now()): Boolean{
        // A missing start or end time makes the comparison throw, which counts as not live
        return try {
            // Both bounds are exclusive, so at exactly startTime or endTime the episode counts as
            // not live.
            now.isAfter(startTime) && now.isBefore(endTime)
        } catch (e:Exception) {
            false
        }
    }
}
