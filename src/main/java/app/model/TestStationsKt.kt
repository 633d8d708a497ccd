package app.model

import com.cyrolio.domain.player.Playable
import java.time.LocalDateTime
import java.time.Month
import java.time.ZoneOffset

/**
 * The four trailing booleans are positional, so they bind by order to the Station parameters that
 * follow splits.
 */
val TEST_STATION = Station(
    id = 1,
    name = "Sample Radio",
    stationCode = "smr",
    brandCode = "UK_SAMPLE",
    imageUrl = "https://via.placeholder.com/200",
    slogan = "Real music matters.",
    nowPlaying = Station.NowPlaying(
        nowPlayingTrackId = 123,
        nowPlayingTrack = "Yesterday",
        nowPlayingArtist = "The Beatles",
        nowPlayingImage = "https://genrandom.com/cats/",
        nowPlayingSmallImage = "https://genrandom.com/cats/",
        nowPlayingTime = LocalDateTime.of(
            2012, Month.APRIL, 2, 15, 33, 20,
        ).toInstant(ZoneOffset.UTC),
        nowPlayingDuration = 189L,
    ),
    onAir = Station.OnAir(
        showId = 1234,
        episodeName = "Non stop music",
        episodeTitle = "Music. Non-stop.",
        episodeStart = LocalDateTime.of(
            2012, Month.APRIL, 2, 15, 33, 20,
        ).toInstant(ZoneOffset.UTC),
        episodeDuration = 10800L,
        episodeImage = "https://assets.example/pi/1.jpg",
        isNetwork = true,
    ),
    streams = listOf(
        Station.Stream(
            url = "https://stream.example/sampleradiohigh.aac?direct=true",
            type = "adts",
            bitrateType = "hq",
            bitrate = 128,
            isMobileOnly = false,
            isWebOnly = false,
            default = true,
        ),
    ),
    splits = listOf(
        Station.Split(123, "stationCode1", "stationName1"),
        Station.Split(124, "stationCode2", "stationName2"),
        Station.Split(125, "stationCode3", "stationName3"),
    ),
    false,
    false,
    false,
    false,
)

/**
 * Blank text becomes null: a track of "" gives trackName null, and a trackId of 0 gives trackId
 * null. A missing onAir or nowPlaying also yields null, because takeIf on null returns null.
 */
fun Station.toMetadata(): Playable.Station.Metadata {
    return Playable.Station.Metadata(
        showId = this.onAir?.showId,
        stationName = this.name,
        episodeName = this.onAir?.episodeName.takeIf { !it.isNullOrEmpty() },
        trackId = this.nowPlaying?.trackId.takeIf { it != 0 },
        trackName = this.nowPlaying?.track.takeIf { !it.isNullOrEmpty() },
        artistName = this.nowPlaying?.artist.takeIf { !it.isNullOrEmpty() },
        episodeImageUrl = this.onAir?.episodeImageUrlOrNull,
        trackImageUrl = this.nowPlaying?.image.takeIf { !it.isNullOrEmpty() },
        stationId = this.id,
        episodeStart = this.onAir?.episodeStart,
        episodeEnd = this.onAir?.episodeEnd,
    )
}
