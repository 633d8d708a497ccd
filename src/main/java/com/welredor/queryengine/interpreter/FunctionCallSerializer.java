/*
 * Converts QJson$FunctionCall values to and from a two-element structure: "c", read as a string,
 * and "i", a collection of QJson values handled by QJsonSerializer. Encoding opens a structure,
 * lets the value class's write$Self emit the fields, then closes it. Decoding loops over element
 * indices until the decoder reports -1 and tracks the elements that arrived in a bit mask, which
 * goes with the values to the value class's constructor. The descriptor is built once in the
 * static block and shared through INSTANCE, which QueryDefinitionsSerializer reuses for its
 * queries entries.
 */
package com.welredor.queryengine.interpreter;

import app.network.config.q_2;

import app.serial.b2_2;
import app.serial.j0_2;
import app.serial.o2_2;
import app.serial.z1_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class FunctionCallSerializer implements j0_2 {
    public static final FunctionCallSerializer INSTANCE;
    private static final z1_2 descriptor;

    static {
        FunctionCallSerializer serializer = new FunctionCallSerializer();
        INSTANCE = serializer;
        z1_2 serialDescriptor = new z1_2("com.welredor.queryengine.interpreter.QJson.FunctionCall", serializer, 2);
        // The false flag marks both elements as required, and their index order, 0 then 1, is what
        // the decode loop and childSerializers rely on.
        serialDescriptor.addElement("c", false);
        serialDescriptor.addElement("i", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final q_2 getDescriptor() {
        return descriptor;
    }

    public final void serialize(ev.h_2 encoder, QJson$FunctionCall value) {
        z1_2 serialDesc = descriptor;
        ev.f_2 output = encoder.beginStructure(serialDesc);
        QJson$FunctionCall.write$Self(value, output, serialDesc);
        output.endStructure(serialDesc);
    }

    @Override
    public final void serialize(ev.h_2 encoder, Object value) {
        serialize(encoder, (QJson$FunctionCall) value);
    }

    @Override
    public final QJson$FunctionCall deserialize(ev.g_2 decoder) {
        z1_2 serialDesc = descriptor;
        ev.e_2 input = decoder.beginStructure(serialDesc);
        String name = null;
        Object args = null;
        // Bit mask of the elements read, handed to the generated constructor
        int seenFields = 0;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                name = input.decodeStringElement(serialDesc, 0);
                seenFields |= 1;
            } else if (index == 1) {
                args = input.decodeSerializableElement(serialDesc, 1, new fv.f_2(QJsonSerializer.INSTANCE), args);
                seenFields |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        // An element that never arrives leaves its local null and its bit clear, so input with
        // only "c" yields mask 1 rather than 3.
        return new QJson$FunctionCall(seenFields, name, (List) args, null);
    }

    @Override
    public final bv.d_2[] childSerializers() {
        return new bv.d_2[]{o2_2.INSTANCE, new fv.f_2(QJsonSerializer.INSTANCE)};
    }

    @Override
    public final bv.d_2[] typeParametersSerializers() {
        return b2_2.EMPTY_SERIALIZER_ARRAY;
    }
}
