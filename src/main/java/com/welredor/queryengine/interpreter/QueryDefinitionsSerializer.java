/*
 * Converts QueryDefinitions to and from an eight-element structure. The structure holds a queries
 * map whose values go through FunctionCallSerializer, several lookup collections, event segments,
 * state-sync replays and optional QJson subexpressions. Encoding wraps the value class's
 * write$Self between beginStructure and endStructure. Decoding reads elements in whatever order
 * the decoder yields their indices, stores each one in a local and sets one mask bit per element.
 * It then passes the mask and the cast locals to the value class's constructor. The descriptor is
 * built once in the static block and shared through INSTANCE.
 */
package com.welredor.queryengine.interpreter;

import app.network.config.q_2;

import app.serial.b2_2;
import app.serial.j0_2;
import app.serial.o2_2;
import app.serial.t0_2;
import app.serial.y0_2;
import app.serial.z1_2;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

public final class QueryDefinitionsSerializer implements j0_2 {
    public static final QueryDefinitionsSerializer INSTANCE;
    private static final z1_2 descriptor;

    static {
        QueryDefinitionsSerializer serializer = new QueryDefinitionsSerializer();
        INSTANCE = serializer;
        z1_2 serialDescriptor = new z1_2("com.welredor.queryengine.interpreter.QueryDefinitions", serializer, 8);
        serialDescriptor.addElement("queries", false);
        serialDescriptor.addElement("literalsLookup", false);
        serialDescriptor.addElement("eventsLookup", false);
        serialDescriptor.addElement("propertiesLookup", false);
        // Index 4 is flagged optional and, like index 7, is decoded with the nullable variant, so
        // the input may omit it or carry null.
        serialDescriptor.addElement("ahoCorasickLookup", true);
        serialDescriptor.addElement("eventSegments", false);
        serialDescriptor.addElement("stateSyncReplays", false);
        serialDescriptor.addElement("subexpressionsLookup", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final q_2 getDescriptor() {
        return descriptor;
    }

    public final void serialize(ev.h_2 encoder, QueryDefinitions value) {
        z1_2 serialDesc = descriptor;
        ev.f_2 output = encoder.beginStructure(serialDesc);
        QueryDefinitions.write$Self(value, output, serialDesc);
        output.endStructure(serialDesc);
    }

    @Override
    public final void serialize(ev.h_2 encoder, Object value) {
        serialize(encoder, (QueryDefinitions) value);
    }

    @Override
    public final QueryDefinitions deserialize(ev.g_2 decoder) {
        z1_2 serialDesc = descriptor;
        ev.e_2 input = decoder.beginStructure(serialDesc);
        Object subexpressionsLookup = null;
        boolean reading = true;
        // Bit mask of the elements read, handed to the generated constructor
        int seenFields = 0;
        Object literalsLookup = null;
        Object queries = null;
        Object eventsLookup = null;
        Object propertiesLookup = null;
        Object ahoCorasickLookup = null;
        Object eventSegments = null;
        Object stateSyncReplays = null;
        while (reading) {
            // Each index sets bit 1 << index, so reading every element yields mask 255, and a
            // payload without ahoCorasickLookup and subexpressionsLookup yields 255 - 16 - 128 =
            // 111.
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Each case passes the current local back in as the previous value, so a
                    // repeated index hands the decoder what the earlier occurrence produced.
                    queries = input.decodeSerializableElement(serialDesc, 0, new y0_2(o2_2.INSTANCE, FunctionCallSerializer.INSTANCE), queries);
                    seenFields |= 1;
                    break;
                case 1:
                    literalsLookup = input.decodeSerializableElement(serialDesc, 1, new fv.f_2(o2_2.INSTANCE), literalsLookup);
                    seenFields |= 2;
                    break;
                case 2:
                    eventsLookup = input.decodeSerializableElement(serialDesc, 2, new fv.f_2(o2_2.INSTANCE), eventsLookup);
                    seenFields |= 4;
                    break;
                case 3:
                    propertiesLookup = input.decodeSerializableElement(serialDesc, 3, new fv.f_2(new fv.f_2(o2_2.INSTANCE)), propertiesLookup);
                    seenFields |= 8;
                    break;
                case 4:
                    // Three nested wrappers are used here. The outer two are the same
                    // single-argument wrapper as the plain lookups, and the innermost is the
                    // two-argument wrapper that queries uses and whose result is cast to Map.
                    ahoCorasickLookup = input.decodeNullableSerializableElement(serialDesc, 4, new fv.f_2(new fv.f_2(new y0_2(o2_2.INSTANCE, t0_2.INSTANCE))), ahoCorasickLookup);
                    seenFields |= 16;
                    break;
                case 5:
                    eventSegments = input.decodeSerializableElement(serialDesc, 5, new y0_2(o2_2.INSTANCE, new fv.f_2(o2_2.INSTANCE)), eventSegments);
                    seenFields |= 32;
                    break;
                case 6:
                    stateSyncReplays = input.decodeSerializableElement(serialDesc, 6, new fv.f_2(o2_2.INSTANCE), stateSyncReplays);
                    seenFields |= 64;
                    break;
                case 7:
                    subexpressionsLookup = input.decodeNullableSerializableElement(serialDesc, 7, new fv.f_2(QJsonSerializer.INSTANCE), subexpressionsLookup);
                    seenFields |= 128;
                    break;
                default:
                    // Any index outside 0 to 7 aborts decoding with UnknownFieldException before
                    // endStructure runs.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        // Locals for elements that never arrived are still null here, and only the mask tells the
        // constructor which ones were read.
        return new QueryDefinitions(seenFields, (Map) queries, (List) literalsLookup, (List) eventsLookup, (List) propertiesLookup, (List) ahoCorasickLookup, (Map) eventSegments, (List) stateSyncReplays, (List) subexpressionsLookup, null);
    }

    @Override
    public final bv.d_2[] childSerializers() {
        // Positions must follow descriptor indices 0 to 7. The two nullable wrappers sit at 4 and
        // 7, the optional elements, and match the serializers used in deserialize.
        return new bv.d_2[]{new y0_2(o2_2.INSTANCE, FunctionCallSerializer.INSTANCE), new fv.f_2(o2_2.INSTANCE), new fv.f_2(o2_2.INSTANCE), new fv.f_2(new fv.f_2(o2_2.INSTANCE)), cv.a_2.getNullable(new fv.f_2(new fv.f_2(new y0_2(o2_2.INSTANCE, t0_2.INSTANCE)))), new y0_2(o2_2.INSTANCE, new fv.f_2(o2_2.INSTANCE)), new fv.f_2(o2_2.INSTANCE), cv.a_2.getNullable(new fv.f_2(QJsonSerializer.INSTANCE))};
    }

    @Override
    public final bv.d_2[] typeParametersSerializers() {
        return b2_2.EMPTY_SERIALIZER_ARRAY;
    }
}
