/*
 * Converts Instant to and from a UTC date-time string in the yyyy-MM-dd HH:mm:ss pattern, so
 * fractions of a second are dropped when writing.
 */
package com.cyrolio.domain

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(serialName = "Instant", kind = PrimitiveKind.STRING)
    /**
     * The pattern has no zone or offset, so both directions treat the text as UTC.
     */
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    override fun deserialize(decoder: Decoder): Instant {
        // Parsing throws if the text does not match the pattern exactly.
        return LocalDateTime.parse(decoder.decodeString(), formatter).toInstant(ZoneOffset.UTC)
    }

    override fun serialize(encoder: Encoder, value: Instant) {
        val string = LocalDateTime.ofInstant(value, ZoneOffset.UTC).format(formatter)
        encoder.encodeString(string)
    }
}
