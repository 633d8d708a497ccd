/*
 * Reads and writes StationUpdate with kotlinx.serialization as a structure of two nullable
 * elements, stationOnAir and stationNowPlaying. Decoding loops over element indices, keeps the
 * latest value for each, records which appeared in a bitmask, then builds the object. Encoding
 * lets StationUpdate write its own fields between beginStructure and endStructure.
 */
package app.station

import com.cyrolio.data.network.lapi.dto.NowPlayingSerializer
import com.cyrolio.data.network.lapi.dto.OnAirSerializer
import com.cyrolio.data.network.lapi.dto.StationDTO
import com.cyrolio.data.network.pusher.dto.StationUpdate
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object StationUpdateSerializer : GeneratedSerializer<StationUpdate> {
    /**
     * The order of addElement calls fixes indices 0 and 1, which deserialize and childSerializers
     * must match; the false flag marks neither element as optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyrolio.data.network.pusher.dto.StationUpdate", this, 2).apply {
        addElement("stationOnAir",false)
        addElement("stationNowPlaying",false)
    }

    /**
     * Listed in descriptor index order and wrapped with nullable so null values decode without
     * error.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            OnAirSerializer.nullable,
            NowPlayingSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): StationUpdate {
        val desc: SerialDescriptor = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)
        var reading: Boolean = true
        // Bit 1 marks stationOnAir and bit 2 stationNowPlaying; input with only stationNowPlaying
        // gives 2, both gives 3, and an absent element leaves its variable null.
        var seenMask = 0
        var onAir: StationDTO.OnAir? = null
        var nowPlaying: StationDTO.NowPlaying? = null
        while (reading) {
            // Index -1 (DECODE_DONE) ends the loop; a repeated key decodes again and replaces the
            // earlier value; any other index throws UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    onAir = input.decodeNullableSerializableElement(desc, 0, OnAirSerializer, onAir)
                    seenMask = seenMask or 1
                }
                1 -> {
                    nowPlaying = input.decodeNullableSerializableElement(desc, 1, NowPlayingSerializer, nowPlaying)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after every element has been read, before the object is built.
        input.endStructure(desc)
        // Synthetic deserialization constructor: seen-fields mask, both fields, no constructor marker
        return StationUpdate(seenMask, onAir, nowPlaying, null)
    }

    override fun serialize(encoder: Encoder, value: StationUpdate) {
        val desc = this.descriptor
        val output = encoder.beginStructure(desc)
        StationUpdate.`write$Self$data_release`(value, output, desc)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
