package com.cyrolio.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Custom serializer to handle UK Time to UTC timestamps in format yyyy-MM-dd HH:mm:ss
 */
object InstantSerializer2 : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)

    private val formatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    override fun deserialize(decoder: Decoder): Instant {
        // The text has no zone and must match "yyyy-MM-dd HH:mm:ss" exactly, or parsing throws.
        val value = LocalDateTime.parse(decoder.decodeString(), formatter)
        // The region is read, but UK time is used for every region.
        RegionRepositoryHolder.regionRepo.currentRegion
        // The wall time is read as London time, so 12:00:00 during British Summer Time becomes
        // 11:00:00Z.
        val timeZone = ZoneId.of("Europe/London")
        var ld: ZonedDateTime = ZonedDateTime.of(value, timeZone)
            .withZoneSameInstant(ZoneOffset.UTC)

        return ld.toInstant()
    }

    override fun serialize(encoder: Encoder, value: Instant) {
        // Writes the London wall-clock time with no offset in the string.
        val string: String =
            LocalDateTime.ofInstant(value, ZoneId.of("Europe/London")).format(formatter)
        encoder.encodeString(string)
    }
}
