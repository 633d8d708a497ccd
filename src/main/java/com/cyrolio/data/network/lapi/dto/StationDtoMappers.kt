/*
 * Converts station DTOs from the network layer into the app's Station model, with one mapper for
 * each nested type. mapToStation is the entry point: it calls the now-playing, on-air, stream and
 * split mappers for its nested parts. It also turns the DTO's integer flags into booleans by
 * testing each for 1. stringToInstant is a separate helper that parses London-time strings.
 */
package com.cyrolio.data.network.lapi.dto

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import app.model.Station

// Falls back to the current time when the value cannot be parsed.
internal fun stringToInstant(s: String): Instant = runCatching {
    // Parsed as a UK local date-time ("yyyy-MM-dd HH:mm:ss"). Instant.now() is evaluated even
    // when parsing succeeds.
    LocalDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(ZoneId.of("Europe/London")).toInstant()
}.getOrDefault(Instant.now())

/**
 * isPremium needs a premium flag equal to 1 and also premiumAllowed; for example, isPremiumOnly =
 * 1 with premiumAllowed = false gives isPremium false while isPremiumOnly stays true. Any flag
 * value other than 1 reads as false.
 */
fun StationDTO.mapToStation(premiumAllowed: Boolean) = Station(
    id = id,
    name = name,
    stationCode = code,
    brandCode = brandCode,
    imageUrl = imageUrl,
    slogan = slogan,
    nowPlaying = nowPlaying.mapToNowPlaying(),
    onAir = onAir.mapToOnAir(),
    streams = streams.map { it.mapToStream() },
    splits = splits.map { it.mapToSplit() },
    isPremium = (isPremiumEnabled == 1 || isPremiumOnly == 1) && premiumAllowed,
    isPremiumOnly = isPremiumOnly == 1,
    isPremiumEnabled = isPremiumEnabled == 1,
    hlsStreamEnabled = hlsStreamEnabled == 1
)

fun StationDTO.Stream.mapToStream() = Station.Stream(
    streamUrl = streamUrl,
    streamType = streamType,
    streamQuality = streamQuality,
    streamBitRate = streamBitRate,
    streamUsersOnly = streamUsersOnly,
    streamPremium = streamPremium,
    streamOblenoEnabled = streamOblenoEnabled
)

fun StationDTO.Split.mapToSplit() = Station.Split(
    stationId = stationId,
    stationName = stationName,
    stationCode = stationCode
)

/**
 * The time is taken from the DTO's nowPlayingTimeInstant rather than from a raw string field.
 */
fun StationDTO.NowPlaying.mapToNowPlaying() = Station.NowPlaying(
    nowPlayingTrackId = nowPlayingTrackId,
    nowPlayingTrack = nowPlayingTrack,
    nowPlayingArtist = nowPlayingArtist,
    nowPlayingImage = nowPlayingImage,
    nowPlayingSmallImage = nowPlayingSmallImage,
    nowPlayingTime = nowPlayingTimeInstant,
    nowPlayingDuration = nowPlayingDuration
)

/**
 * A null showId becomes 0.
 */
fun StationDTO.OnAir.mapToOnAir() = Station.OnAir(
    showId = showId ?: 0,
    episodeTitle = episodeTitle,
    episodeImageUrl = episodeImageUrl,
    episodeDescription = episodeDescription,
    episodeStart = episodeStartInstant,
    episodeDuration = episodeDuration,
    episodeIsSkippable = episodeIsSkippable
)
