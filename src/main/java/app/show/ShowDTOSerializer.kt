/*
 * Converts ShowDTO to and from a structured format with six elements in a fixed index order, from
 * showid to last_episode_published_at. Decoding loops over the element indices the format reports,
 * stores each value and sets one bit per element in a mask, then passes the mask and the values to
 * ShowDTO's constructor. Encoding opens the structure, lets ShowDTO's own write method emit the
 * fields, and closes it. childSerializers lists one serializer per element index, so it must stay
 * aligned with the descriptor.
 */
package app.show

import com.cyrolio.data.InstantSerializer2
import com.cyrolio.data.network.lapi.dto.ShowDTO
import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ShowDTOSerializer : GeneratedSerializer<ShowDTO> {

    /**
     * The names are the wire names, and their positions are the indices used by decodeElementIndex
     * and childSerializers. All six are added with false, so none is marked optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyrolio.data.network.lapi.dto.ShowDTO", this, 6).apply {
            addElement("showid", false)
            addElement("title", false)
            addElement("shortdesc", false)
            addElement("image_url", false)
            addElement("station_code", false)
            addElement("last_episode_published_at", false)
        }

    override fun deserialize(decoder: Decoder): ShowDTO {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the elements read so far.
        var seen = 0
        var showId = 0
        var title: String? = null
        var shortDesc: String? = null
        var imageUrl: String? = null
        var stationCode: String? = null
        var lastEpisodePublishedAt: Instant? = null
        var reading = true

        while (reading) {
            // Any index outside 0..5 stops decoding with UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    showId = composite.decodeIntElement(descriptor, 0)
                    // Bit i marks element i, so input with only the four non-nullable fields gives
                    // 1|2|4|8 = 0x0F. The mask is passed to the constructor unchanged.
                    seen = seen or 1
                }

                1 -> {
                    title = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    shortDesc = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    imageUrl = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }

                4 -> {
                    // The current value is passed as the previous value. An explicit null decodes
                    // to null and still sets the element's bit.
                    stationCode = composite.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        String.serializer(),
                        stationCode
                    )
                    seen = seen or 0x10
                }

                5 -> {
                    lastEpisodePublishedAt = composite.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        InstantSerializer2,
                        lastEpisodePublishedAt
                    )
                    seen = seen or 0x20
                }

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Fields absent from the input keep their initial values, 0 or null, and their bits stay
        // clear. The last constructor argument is always null.
        return ShowDTO(seen, showId, title, shortDesc, imageUrl, stationCode, lastEpisodePublishedAt, null)
    }

    override fun serialize(encoder: Encoder, value: ShowDTO) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Which fields get written is decided by ShowDTO's write method, and the structure must be
        // opened before it runs and closed after it.
        ShowDTO.`write$Self$data_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // The order matches descriptor indices 0 to 5: an Int, three non-null Strings, then a
        // nullable String and a nullable Instant.
        return arrayOf(
            Int.serializer(),
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            InstantSerializer2.nullable
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // ShowDTO has no type parameters, so the array is empty.
        return EMPTY_SERIALIZER_ARRAY
    }
}
