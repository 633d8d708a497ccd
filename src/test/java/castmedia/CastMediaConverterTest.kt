package castmedia

import com.cyrolio.audio.playback.toMediaItem
import com.cyrolio.domain.player.Playable
import com.google.android.gms.cast.MediaInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class CastMediaConverterTest {
    private fun station() = Playable.Station(
        id = 7, title = "Radio", subtitle = "", url = "http://localhost/radio.aac", image = null,
        isPremium = false, brandCode = "B", stationCode = "RAD", isHlsStream = false,
    )

    @Test
    fun aStationIsCastAsALiveStreamNamedByItsCodeAndComesBackAsTheSameItem() {
        val queueItem = CastMediaConverter.toMediaQueueItem(station().toMediaItem())
        val media = queueItem.media!!
        assertEquals(MediaInfo.STREAM_TYPE_LIVE, media.streamType)
        assertEquals("http://localhost/radio.aac", media.contentId)
        assertEquals("stream", media.customData!!.getString("mediaType"))
        assertEquals("RAD", media.customData!!.getString("mediaId"))
        assertEquals("7", CastMediaConverter.toMediaItem(queueItem).mediaId)
    }

    @Test
    fun anEpisodeIsCastBuffered() {
        val episode = Playable.PodcastEpisode(
            id = 9, title = "Ep", subtitle = "", url = "http://localhost/ep.mp3", image = null, isPremium = false,
            duration = 600, published = java.time.Instant.ofEpochSecond(1_700_000_000), showId = 3, showName = "Show",
        )
        val media = CastMediaConverter.toMediaQueueItem(episode.toMediaItem()).media!!
        assertEquals(MediaInfo.STREAM_TYPE_BUFFERED, media.streamType)
        assertEquals("podcast", media.customData!!.getString("mediaType"))
    }
}
