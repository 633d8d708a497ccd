package com.cyrolio.data.network.lapi.dto

import com.cyrolio.domain.DateFormats
import java.time.Instant
import java.time.LocalDateTime
import app.model.Station
import timezone.TimeZones

// Falls back to the current time when the value cannot be parsed.
internal fun stringToInstant(s: String): Instant = runCatching {
    // Parsed as a local date-time in TimeZones.zoneId. Instant.now() is evaluated even when
    // parsing succeeds.
    LocalDateTime.parse(s, DateFormats.dateTimeFormatter).atZone(TimeZones.zoneId).toInstant()
}.getOrDefault(Instant.now())

/**
 * Integer flags count as set only when equal to 1. premium also needs premiumAllowed: premiumOnly
 * = 1 with premiumAllowed false gives premium false but premiumOnly true.
 */
fun StationDTO.mapToStation(premiumAllowed: Boolean) = Station(
    id = stationId,
    name = name,
    code = code,
    brandCode = brandCode,
    imageUrl = imageUrl,
    slogan = slogan,
    nowPlaying = nowPlaying.mapToNowPlaying(),
    onAir = onAir.mapToOnAir(),
    streams = streams.map { it.mapToStream() },
    splits = splits.map { it.mapToSplit() },
    premium = (premiumEnabled == 1 || premiumOnly == 1) && premiumAllowed,
    premiumOnly = premiumOnly == 1,
    premiumEnabled = premiumEnabled == 1,
    premiumHlsStreamEnabled = hlsStreamEnabled == 1
)

fun StationDTO.Stream.mapToStream() = Station.Stream(
    url = url,
    type = type,
    quality = quality,
    bitRate = bitRate,
    usersOnly = usersOnly,
    premium = premium,
    oblenoEnabled = oblenoEnabled
)

fun StationDTO.Split.mapToSplit() = Station.Split(
    id = stationId,
    name = stationName,
    code = stationCode
)

fun StationDTO.NowPlaying.mapToNowPlaying() = Station.NowPlaying(
    trackId = trackId,
    track = track,
    artist = artist,
    image = image,
    smallImage = smallImage,
    startTimeInstant = nowPlayingTimeInstant,
    duration = duration
)

/**
 * A null showId becomes 0.
 */
fun StationDTO.OnAir.mapToOnAir() = Station.OnAir(
    showId = showId ?: 0,
    showTitle = title,
    imageUrl = imageUrl,
    description = description,
    startTimeInstant = episodeStartInstant,
    duration = duration,
    skippable = skippable
)
