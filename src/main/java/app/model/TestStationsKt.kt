/*
 * Provides a fixed sample station for tests and previews, and converts any station into player
 * metadata. The conversion turns empty strings and a zero track id into null, so the player sees
 * absent values rather than blanks.
 */
package app.model

import com.cyrolio.domain.player.Playable
import java.time.LocalDateTime
import java.time.Month
import java.time.ZoneOffset

/**
 * The now-playing time and the episode start are the same instant, so the sample track and episode
 * begin together; the four trailing booleans are passed by position and are all false.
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
        episodeTitle = "Non stop music",
        episodeDescription = "Music. Non-stop.",
        episodeStart = LocalDateTime.of(
            2012, Month.APRIL, 2, 15, 33, 20,
        ).toInstant(ZoneOffset.UTC),
        episodeDuration = 10800L,
        episodeImageUrl = "https://assets.example/pi/1.jpg",
        episodeIsSkippable = true,
    ),
    streams = listOf(
        Station.Stream(
            streamUrl = "https://stream.example/sampleradiohigh.aac?direct=true",
            streamType = "adts",
            streamQuality = "hq",
            streamBitRate = 128,
            streamUsersOnly = false,
            streamPremium = false,
            streamOblenoEnabled = true,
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
 * Reads show, episode, track and image fields through onAir and nowPlaying with safe calls, so a
 * station lacking either yields nulls for those fields, while the station name and id are always
 * set.
 */
fun Station.toMetadata(): Playable.Station.Metadata {
    // Each takeIf runs on the possibly-null value: a track id of 0 becomes null, and an episode
    // title of null or "" becomes null; episodeImageUrlOrNull and the episode start and end pass
    // through unchanged.
    return Playable.Station.Metadata(
        showId = this.onAir?.showId,
        stationName = this.name,
        episodeName = this.onAir?.episodeTitle.takeIf { !it.isNullOrEmpty() },
        trackId = this.nowPlaying?.nowPlayingTrackId.takeIf { it != 0 },
        trackName = this.nowPlaying?.nowPlayingTrack.takeIf { !it.isNullOrEmpty() },
        artistName = this.nowPlaying?.nowPlayingArtist.takeIf { !it.isNullOrEmpty() },
        episodeImageUrl = this.onAir?.episodeImageUrlOrNull,
        trackImageUrl = this.nowPlaying?.nowPlayingImage.takeIf { !it.isNullOrEmpty() },
        stationId = this.id,
        episodeStart = this.onAir?.episodeStart,
        episodeEnd = this.onAir?.episodeEnd,
    )
}
