/*
 * Describes the JSON shape of one station record for kotlinx.serialization, renaming upstream keys
 * to shorter Kotlin properties and nesting the current track, current episode, streams and split
 * stations as their own serializable classes. Time strings are decoded as raw text and become
 * Instant values only when read.
 */
package com.cyrolio.data.network.lapi.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * Premium and HLS flags arrive as Int, not Boolean; hlsStreamEnabled has no SerialName, so its
 * JSON key is the property name itself.
 */
@Serializable
data class StationDTO(@SerialName("stationId") val id: Int,
                      @SerialName("stationBrandCode") val brandCode: String,
                      @SerialName("stationCode") val code: String,
                      @SerialName("stationName") val name: String,
                      @SerialName("stationStrapline") val slogan: String?,
                      @SerialName("stationListenBarLogo") val imageUrl: String,
                      @SerialName("stationNowPlaying") val nowPlaying: NowPlaying,
                      @SerialName("stationOnAir") val onAir: OnAir,
                      @SerialName("stationStreams") val streams: List<Stream>,
                      @SerialName("stationSplits") val splits: List<Split>,
                      @SerialName("premiumEnabled") val isPremiumEnabled: Int,
                      @SerialName("premiumOnlyStation") val isPremiumOnly: Int,
                      val hlsStreamEnabled: Int
) {
    /**
     * The nested classes keep their JSON key names unchanged, with no SerialName renaming.
     */
    @Serializable
    data class Split(
        val stationId: Int,
        val stationCode: String,
        val stationName: String
    )
    
    /**
     * streamBitRate is the only nullable field here, so a JSON null is accepted for it but not for
     * the others.
     */
    @Serializable
    data class Stream(
        val streamUrl: String,
        val streamType: String,
        val streamQuality: String,
        val streamBitRate: Int?,
        val streamUsersOnly: Boolean,
        val streamPremium: Boolean,
        val streamOblenoEnabled: Boolean
    )
    
    /**
     * episodeStart must be in the ISO-8601 instant format that Instant.parse accepts; otherwise
     * the exception surfaces on first read of episodeStartInstant, not during decoding.
     */
    @Serializable
    data class OnAir(
        val showId: Int?,
        val episodeTitle: String,
        val episodeDescription: String,
        val episodeStart: String,
        val episodeDuration: Long,
        val episodeImageUrl: String,
        val episodeIsSkippable: Boolean
    ) {
        // Parsed on first access; not part of the serialized form
        val episodeStartInstant: Instant by lazy { Instant.parse(episodeStart) }
    }
    
    /**
     * Parsing is deferred as in OnAir, so a malformed nowPlayingTime only fails when
     * nowPlayingTimeInstant is first read.
     */
    @Serializable
    data class NowPlaying(
        val nowPlayingTrackId: Int,
        val nowPlayingTrack: String,
        val nowPlayingArtist: String,
        val nowPlayingImage: String,
        val nowPlayingSmallImage: String,
        val nowPlayingTime: String,
        val nowPlayingDuration: Long,
    ) {
        // Parsed on first access; not part of the serialized form
        val nowPlayingTimeInstant: Instant by lazy { Instant.parse(nowPlayingTime) }
    }
}
