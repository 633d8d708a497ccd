/*
 * Stores a Date as ISO-8601 text with an offset. Encoding always writes UTC, and decoding accepts
 * any offset, mapping it back to the same instant.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

internal object DateSerializer : KSerializer<Date> {

    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    override val descriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) {
        // Fixing the zone to UTC makes the offset print as "Z" whatever the device's default zone
        // is.
        val time = ZonedDateTime.ofInstant(value.toInstant(), ZoneOffset.UTC)
        encoder.encodeString(formatter.format(time))
    }

    override fun deserialize(decoder: Decoder): Date {
        // Text without an offset fails to parse, and Date.from drops any precision below
        // milliseconds.
        val time = ZonedDateTime.parse(decoder.decodeString(), formatter)
        return Date.from(time.toInstant())
    }
}
