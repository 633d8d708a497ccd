/*
 * Converts PageViewDto to and from a structured encoding with three required string elements:
 * pageTitle, navigatorLanguage and userAgent. The descriptor is built once in init and shared by
 * serialize and deserialize. serialize opens a structure and hands the writing of the fields to
 * PageViewDto.write$Self. deserialize reads elements by index in whatever order the decoder gives
 * them and records which ones arrived before it calls the constructor.
 */
package app.pageview

import app.network.config.SerialDescriptor
import plugin.EMPTY_SERIALIZER_ARRAY
import app.serial.GenericSerializer
import app.serial.PluginGeneratedSerialDescriptor
import app.serial.StringSerializer
import serializers.DescriptorSerializer
import encoding.CompositeDecoder
import encoding.CompositeEncoder
import encoding.Decoder
import encoding.Encoder
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import zendesk.android.internal.frontendevents.pageviewevents.model.PageViewDto

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object PageViewDtoSerializer : GenericSerializer<PageViewDto> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor =
            PluginGeneratedSerialDescriptor(
                "zendesk.android.internal.frontendevents.pageviewevents.model.PageViewDto",
                PageViewDtoSerializer,
                3
            )
        // The order of these declarations fixes the indices 0, 1 and 2 that deserialize switches
        // on and that childSerializers lists.
        serialDescriptor.addElement("pageTitle", isOptional = false)
        serialDescriptor.addElement("navigatorLanguage", isOptional = false)
        serialDescriptor.addElement("userAgent", isOptional = false)
        descriptor = serialDescriptor
    }

    override fun serialize(
        encoder: Encoder,
        value: PageViewDto,
    ) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // write$Self emits the fields between beginStructure and endStructure, which must wrap it
        // in this order.
        PageViewDto.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PageViewDto {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var decoderLoop = true
        // One bit per decoded element, checked by the deserialization constructor
        var seenFields = 0
        val pageTitle: String?
        val navigatorLanguage: String?
        val userAgent: String?
        var decodedPageTitle: String? = null
        var decodedNavigatorLanguage: String? = null
        var decodedUserAgent: String? = null
        while (decoderLoop) {
            // An index outside 0 to 2 aborts with UnknownFieldException. A repeated index
            // overwrites the earlier value, and its bit stays set because OR is idempotent.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoderLoop = false
                0 -> {
                    decodedPageTitle = compositeDecoder.decodeStringElement(descriptor, 0)
                    // Example: a payload with only pageTitle and userAgent yields seenFields 1 or
                    // 4 = 5, with bit 2 clear and navigatorLanguage still null.
                    seenFields = seenFields or 1
                }

                1 -> {
                    decodedNavigatorLanguage = compositeDecoder.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }

                2 -> {
                    decodedUserAgent = compositeDecoder.decodeStringElement(descriptor, 2)
                    seenFields = seenFields or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // This is reached only after DECODE_DONE, so every element the decoder supplied has been
        // read.
        compositeDecoder.endStructure(descriptor)
        pageTitle = decodedPageTitle
        navigatorLanguage = decodedNavigatorLanguage
        userAgent = decodedUserAgent
        return PageViewDto(seenFields, pageTitle, navigatorLanguage, userAgent, null)
    }

    /**
     * The order matches the descriptor indices, with one string serializer per element.
     */
    override fun childSerializers(): Array<DescriptorSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, StringSerializer)

    override fun typeParametersSerializers(): Array<DescriptorSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
