/*
 * Models a radio station with its streams, regional splits, current track and current show, and
 * picks the streams a player should use. Every derived value is computed once, at construction,
 * from the constructor values. Each of the four stream picks takes the first high-quality stream
 * of the matching type and premium status. useHlsChannel then reports whether either HLS pick
 * exists.
 */
package app.model

import app.util2.DateFormatter
import java.time.Instant

data class Station(
  val id: Int,
  val name: String,
  val stationCode: String?,
  val brandCode: String?,
  val imageUrl: String?,
  val slogan: String?,
  val nowPlaying: NowPlaying?,
  val onAir: OnAir?,
  val streams: List<Stream>,
  val splits: List<Split>,
  val isPremium: Boolean,
  val isPremiumOnly: Boolean,
  val isPremiumEnabled: Boolean,
  val hlsStreamEnabled: Boolean,
) {

  /**
   * Needs both isPremium and hlsStreamEnabled, and is null when no matching stream is found.
   */
  val premiumHlsStream: Stream?
    = if (isPremium && hlsStreamEnabled) streams.firstOrNull { it.streamPremium && it.isTypeHls && it.isQualityHq } else null

  val premiumAdtsStream: Stream?
    = if (isPremium) streams.firstOrNull { it.streamPremium && it.isTypeAdts && it.isQualityHq } else null

  /**
   * Only for non-premium stations, so a premium station with no premium HLS stream gets no HLS
   * pick at all.
   */
  val nonPremiumHlsStream: Stream?
    = if (hlsStreamEnabled && !isPremium) streams.firstOrNull { it.isTypeHls && it.isQualityHq && !it.streamPremium } else null

  /**
   * Has no flag check, so premium stations also get this ADTS pick.
   */
  val nonPremiumAdtsStream: Stream?
    = streams.firstOrNull { it.isTypeAdts && it.isQualityHq && !it.streamPremium }

  val useHlsChannel: Boolean
    = premiumHlsStream != null || nonPremiumHlsStream != null

  // True when the given id is this station or one of its splits.
  fun isCurrentlyPlaying(stationId: Int?): Boolean =
    stationId == id || splits.any { it.stationId == stationId }

  data class Stream(
    val streamUrl: String,
    val streamType: String,
    val streamQuality: String,
    val streamBitRate: Int?,
    val streamUsersOnly: Boolean,
    val streamPremium: Boolean,
    val streamOblenoEnabled: Boolean,
  ) {
    /**
     * These are exact, case-sensitive matches, so "HQ" or "HLS" would not count.
     */
    val isQualityHq: Boolean = streamQuality == "hq"
    val isTypeHls: Boolean = streamType == "hls"
    val isTypeAdts: Boolean = streamType == "adts"
  }

  data class NowPlaying(
    val nowPlayingTrackId: Int,
    val nowPlayingTrack: String,
    val nowPlayingArtist: String,
    val nowPlayingImage: String,
    val nowPlayingSmallImage: String,
    val nowPlayingTime: Instant,
    val nowPlayingDuration: Long,
  ) {
    /**
     * Track "Song" with artist "Band" gives "Song - Band", and an empty artist gives "Song". An
     * empty track gives null whatever the artist is.
     */
    val trackAndArtist: String? = nowPlayingTrack.ifEmpty { null }?.let { "$it${(nowPlayingArtist.ifEmpty { null }?.let { " - $it" }) ?: ""}" }
  }

  data class Split(
    val stationId: Int,
    val stationCode: String,
    val stationName: String,
  ) {
    // Text between the parentheses of the station name, trimmed.
    val trimmedStationName = stationName.substringAfter("(").substringBefore(")").trim()
  }

  data class OnAir(
    val showId: Int,
    val episodeTitle: String,
    val episodeDescription: String,
    val episodeStart: Instant,
    val episodeDuration: Long,
    val episodeImageUrl: String,
    val episodeIsSkippable: Boolean,
  ) {
    /**
     * The plus operator comes from DateFormatter's scope.
     */
    val episodeEnd: Instant = with(DateFormatter) { episodeStart + episodeDuration }
    val startsAndEnds: String = DateFormatter.startsAndEnds(episodeStart, episodeEnd)
    // Empty URLs and the placeholder image count as no image.
    val episodeImageUrlOrNull: String? =
      if (episodeImageUrl.isEmpty() || episodeImageUrl == "https://assets.broadcaster.example/pi/0.jpg") null else episodeImageUrl
  }

}
