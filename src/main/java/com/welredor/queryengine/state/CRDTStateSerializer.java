/*
 * Serializes CRDTState through an intermediate JSON tree. Encoding converts the state with
 * StateSerializer.toJson and writes the resulting JsonElement. Decoding reads a JsonElement and
 * hands it to CrdtStateParser.parseState. The descriptor, named CRDTState, wraps the JsonElement
 * descriptor, so a serial format sees the same shape it would see for a raw JSON element.
 */
package com.welredor.queryengine.state;

import kotlinx.serialization.json.JsonElement;

import descriptors.NamedSerialDescriptor;
import app.network.config.SerialDescriptor;
import descriptors.SerialDescriptorFactory;
import encoding.Decoder;
import encoding.Encoder;
import serializers.DescriptorSerializer;

public final class CRDTStateSerializer implements DescriptorSerializer {
    public static final CRDTStateSerializer INSTANCE = new CRDTStateSerializer();
    public static final NamedSerialDescriptor descriptor;

    @Override
    public final CRDTState deserialize(Decoder decoder) {
        JsonElement jsonElement = (JsonElement) decoder.decodeSerializableValue(JsonElement.Companion.serializer());
        CrdtStateParser.INSTANCE.getClass();
        return CrdtStateParser.parseState(jsonElement);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public static void getDescriptor$annotations() {
    }

    public final void serialize(Encoder encoder, CRDTState cRDTState) {
        JsonElement json = StateSerializer.toJson(cRDTState);
        encoder.encodeSerializableValue(JsonElement.Companion.serializer(), json);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        serialize(encoder, (CRDTState) obj);
    }

    static {
        descriptor = (NamedSerialDescriptor) SerialDescriptorFactory.SerialDescriptor("CRDTState", JsonElement.Companion.serializer().getDescriptor());
    }
}
