/*
 * Lets kotlinx.serialization store an Instant as a string: serialize writes UTC with millisecond
 * precision, deserialize reads any ISO zoned date-time string back to an Instant.
 */
package com.cyrolio.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Custom serializer to handle UTC timestamps in format yyyy-MM-dd'T'HH:mm:app.concurrent.SSSX
 */
object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)

    private val formatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX")

    /**
     * Parsing uses the ISO zoned format rather than the formatter, so strings from serialize,
     * which end in Z because pattern X prints Z for a zero offset, read back.
     */
    override fun deserialize(decoder: Decoder): Instant {
        return ZonedDateTime.parse(decoder.decodeString()).toInstant()
    }

    override fun serialize(encoder: Encoder, value: Instant) {
        val string: String =
            ZonedDateTime.ofInstant(value, ZoneOffset.UTC).format(formatter)
        encoder.encodeString(string)
    }
}
