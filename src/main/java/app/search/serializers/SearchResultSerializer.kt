/*
 * Converts a search result record to and from kotlinx.serialization formats by element index. A
 * seven-element descriptor fixes the key order. serialize wraps the record's own write routine in
 * a structure. deserialize reads elements until the decoder signals the end, recording which
 * arrived in a bit mask given to the record's constructor. Indices in the descriptor,
 * childSerializers and the decode branches must stay aligned.
 */
package app.search.serializers

import com.cyrolio.data.InstantSerializer
import com.cyrolio.data.network.search.dto.SearchResultDTO
import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SearchResultSerializer : GeneratedSerializer<SearchResultDTO> {



    public override val descriptor: SerialDescriptor

    init {
        // Element order defines indices 0 to 6; the count 7 must match the number of addElement
        // calls, and every element is marked non-optional.
        val serialDesc: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.cyrolio.data.network.search.dto.SearchResultDTO", this, 7)
        serialDesc.addElement("name", false)
        serialDesc.addElement("entity_type", false)
        serialDesc.addElement("entity_id", false)
        serialDesc.addElement("is_premium_only", false)
        serialDesc.addElement("image_url", false)
        serialDesc.addElement("expires_at", false)
        serialDesc.addElement("station_codes", false)
        this.descriptor = serialDesc
    }


    /**
     * Empty because the record type takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * The record's write routine must run between beginStructure and endStructure on the same
     * descriptor.
     */
    override fun serialize(encoder: Encoder, value: SearchResultDTO) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        SearchResultDTO.`write$Self$data_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Only indices 5 and 6 are wrapped as nullable, so only expires_at and station_codes accept
     * null; index 6 reuses the record's own list serializer.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val serializers: Array<KSerializer<*>> = SearchResultDTO.childSerializers
        return arrayOf<KSerializer<*>>(
            StringSerializer,
            StringSerializer,
            IntSerializer,
            BooleanSerializer,
            StringSerializer,
            InstantSerializer.nullable,  /* expires_at nullable */
            (serializers[6] as KSerializer<Any>).nullable
        )
    }

    public override fun deserialize(decoder: Decoder): SearchResultDTO {
        // Keys absent from the input keep these starting values: 0, false or null.
        var entityId: Int = 0
        var imageUrl: String? = null
        val serialDesc: SerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor = serialDesc)
        val serializers: Array<KSerializer<*>> = SearchResultDTO.childSerializers
        var entityType: String? = null
        // Bit i is set when element i is decoded. For example, name and entity_id alone give 1 or
        // 4 = 5.
        var seen: Int = 0
        var isPremiumOnly: Boolean = false
        var instant: Instant? = null
        var list: List<String?>? = null
        var decoding: Boolean = true
        var name: String? = null


        while (decoding) {
            // -1 is the decoder's end-of-structure signal; any other index not listed below raises
            // UnknownFieldException.
            val decodeElementIndex: Int = input.decodeElementIndex(serialDesc)
            when (decodeElementIndex) {
                -1 -> {
                    decoding = false
                }

                0 -> {
                    name = input.decodeStringElement(serialDesc, 0)
                    seen = seen or 1
                }

                1 -> {
                    entityType = input.decodeStringElement(serialDesc, 1)
                    seen = seen or 2
                }

                2 -> {
                    entityId = input.decodeIntElement(serialDesc, 2)
                    seen = seen or 4
                }

                3 -> {
                    isPremiumOnly = input.decodeBooleanElement(serialDesc, 3)
                    seen = seen or 8
                }

                4 -> {
                    imageUrl = input.decodeStringElement(serialDesc, 4)
                    seen = seen or 16
                }

                5 -> {
                    // The current value is passed as the previous one for a repeated key, and the
                    // nullable decode lets null through even though InstantSerializer is non-null.
                    instant = input.decodeNullableSerializableElement(
                        serialDesc,
                        5,
                        InstantSerializer,
                        instant
                    )
                    seen = seen or 32
                }

                6 -> {
                    list = input.decodeNullableSerializableElement(serialDesc, 6, serializers[6] as KSerializer<List<String?>>, list)
                    seen = seen or 64
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(serialDesc)
        // The mask comes first, then fields in element order 0 to 6, then a trailing null.
        return SearchResultDTO(
            seen,
            name,
            entityType,
            entityId,
            isPremiumOnly,
            imageUrl,
            instant,
            list,
            null
        )
    }
}
