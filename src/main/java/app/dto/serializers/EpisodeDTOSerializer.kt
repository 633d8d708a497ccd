/*
 * Converts EpisodeDTO to and from a kotlinx.serialization format as an eleven-element structure of
 * Int ids, a name, a Long length and four timestamps handled by InstantSerializer. The descriptor
 * indices, the childSerializers order and the when branches in deserialize match one to one, so
 * adding or moving an element means changing all three. Encoding hands field writing to
 * EpisodeDTO.write$Self inside one structure. Decoding loops over element indices until the
 * decoder reports -1, then builds the DTO from the values and a mask of the elements seen.
 */
package app.dto.serializers

import com.cyrolio.data.InstantSerializer
import com.cyrolio.data.network.api.dto.EpisodeDTO
import java.time.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object EpisodeDTOSerializer : GeneratedSerializer<EpisodeDTO> {
    /**
     * All eleven elements are marked non-optional, and index n here is also index n in
     * childSerializers and in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyrolio.data.network.api.dto.EpisodeDTO", this, 11).apply {
            addElement("id", false)
            addElement("showId", false)
            addElement("showEpisodeId", false)
            addElement("referenceShowId", false)
            addElement("referenceShowEpisodeId", false)
            addElement("name", false)
            addElement("length", false)
            addElement("airedAt", false)
            addElement("expiresAt", false)
            addElement("createdAt", false)
            addElement("updatedAt", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * ins0 is the same InstantSerializer object used in slot 7. Slots 8 and 10 wrap it with
     * nullable because expiresAt and updatedAt may be null, while airedAt and createdAt may not.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val ins0 = InstantSerializer
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            String.serializer(),
            Long.serializer(),
            InstantSerializer,
            InstantSerializer.nullable,
            ins0,
            ins0.nullable
        )
    }

    /**
     * beginStructure opens the composite encoder that write$Self writes into, and endStructure
     * runs last to close it.
     */
    override fun serialize(encoder: Encoder, value: EpisodeDTO) {
        encoder.beginStructure(descriptor).apply {
            EpisodeDTO.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): EpisodeDTO {
        var id: Int
        var showId: Int
        var showEpisodeId: Int
        var refShowId: Int
        var refShowEpisodeId: Int
        var name: String?
        var length: Long
        var airedAt: Instant?
        var expiresAt: Instant?
        var createdAt: Instant?
        var updatedAt: Instant?
        val dec0 = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been decoded
        var bitMask0 = 0
        // Each unread element keeps its start value (0 for Ints, 0L for length, null for
        // references), and its mask bit stays clear.
        var idx = 0
        id = 0
        showId = 0
        showEpisodeId = 0
        refShowId = 0
        refShowEpisodeId = 0
        name = null
        length = 0.toLong()
        airedAt = null
        expiresAt = null
        createdAt = null
        updatedAt = null
        // Elements arrive in decoder order, not index order, and a repeated element overwrites the
        // earlier value.
        while (idx != -1) {
            idx = dec0.decodeElementIndex(descriptor)
            when (idx) {
                0 -> {
                    id = dec0.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    showId = dec0.decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    showEpisodeId = dec0.decodeIntElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    refShowId = dec0.decodeIntElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    refShowEpisodeId = dec0.decodeIntElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    name = dec0.decodeStringElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    length = dec0.decodeLongElement(descriptor, 6)
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    // The current value is passed as previousValue, and this non-nullable call
                    // matches slot 7's plain InstantSerializer.
                    airedAt = dec0.decodeSerializableElement(descriptor, 7, InstantSerializer, airedAt)
                    bitMask0 = bitMask0 or 128
                }

                8 -> {
                    // The nullable decode lets an explicit null be stored for expiresAt, matching
                    // slot 8; updatedAt at index 10 works the same way.
                    expiresAt = dec0.decodeNullableSerializableElement(descriptor, 8, InstantSerializer, expiresAt)
                    bitMask0 = bitMask0 or 256
                }

                9 -> {
                    createdAt = dec0.decodeSerializableElement(descriptor, 9, InstantSerializer, createdAt)
                    bitMask0 = bitMask0 or 512
                }

                10 -> {
                    updatedAt = dec0.decodeNullableSerializableElement(descriptor, 10, InstantSerializer, updatedAt)
                    bitMask0 = bitMask0 or 1024
                }

                -1 -> {
                    Unit
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        dec0.endStructure(descriptor)
        // The mask adds 2^n for each element read, so a fully populated episode gives 2047. It
        // goes first, ahead of the eleven values.
        return EpisodeDTO(
            bitMask0,
            id,
            showId,
            showEpisodeId,
            refShowId,
            refShowEpisodeId,
            name,
            length,
            airedAt,
            expiresAt,
            createdAt,
            updatedAt,
            null,
        )
    }

}
