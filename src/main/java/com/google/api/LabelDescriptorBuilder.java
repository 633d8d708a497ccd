/*
 * Builds LabelDescriptor messages through the protobuf lite builder, which holds the message being
 * edited in its inherited instance field. Getters read key, description and value type straight
 * from that instance. Every setter and clear method first calls copyOnWrite and then forwards the
 * change to the instance. Each one returns this, so calls can be chained before the message is
 * built.
 */
package com.google.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class LabelDescriptorBuilder extends GeneratedMessageLite.Builder implements LabelDescriptorOrBuilder {
    /**
     * The given message is handed unchanged to the protobuf lite builder base, which uses it as
     * the builder's starting point.
     */
    public LabelDescriptorBuilder(GeneratedMessageLite message) {
        super(message);
    }

    @Override // com.google.api.LabelDescriptorOrBuilder
    public final String getDescription() {
        // Getters do not call copyOnWrite, because reading cannot alter the instance; they see
        // every change made so far.
        return ((LabelDescriptor) this.instance).getDescription();
    }

    @Override // com.google.api.LabelDescriptorOrBuilder
    public final ByteString getDescriptionBytes() {
        return ((LabelDescriptor) this.instance).getDescriptionBytes();
    }

    @Override // com.google.api.LabelDescriptorOrBuilder
    public final String getKey() {
        return ((LabelDescriptor) this.instance).getKey();
    }

    @Override // com.google.api.LabelDescriptorOrBuilder
    public final ByteString getKeyBytes() {
        return ((LabelDescriptor) this.instance).getKeyBytes();
    }

    @Override // com.google.api.LabelDescriptorOrBuilder
    public final LabelDescriptor.ValueType getValueType() {
        return ((LabelDescriptor) this.instance).getValueType();
    }

    @Override // com.google.api.LabelDescriptorOrBuilder
    public final int getValueTypeValue() {
        return ((LabelDescriptor) this.instance).getValueTypeValue();
    }

    public final LabelDescriptorBuilder clearDescription() {
        // copyOnWrite has to come before the change so the builder works on its own mutable
        // instance; without it, an already built message could be changed.
        copyOnWrite();
        ((LabelDescriptor) this.instance).clearDescription();
        return this;
    }

    public final LabelDescriptorBuilder clearKey() {
        copyOnWrite();
        ((LabelDescriptor) this.instance).clearKey();
        return this;
    }

    public final LabelDescriptorBuilder clearValueType() {
        copyOnWrite();
        ((LabelDescriptor) this.instance).clearValueType();
        return this;
    }

    /**
     * The string and ByteString setters below write the same field, so whichever runs last wins.
     */
    public final LabelDescriptorBuilder setDescription(String str) {
        copyOnWrite();
        ((LabelDescriptor) this.instance).setDescription(str);
        return this;
    }

    public final LabelDescriptorBuilder setDescriptionBytes(ByteString byteString) {
        copyOnWrite();
        ((LabelDescriptor) this.instance).setDescriptionBytes(byteString);
        return this;
    }

    public final LabelDescriptorBuilder setKey(String str) {
        copyOnWrite();
        ((LabelDescriptor) this.instance).setKey(str);
        return this;
    }

    public final LabelDescriptorBuilder setKeyBytes(ByteString byteString) {
        copyOnWrite();
        ((LabelDescriptor) this.instance).setKeyBytes(byteString);
        return this;
    }

    /**
     * Takes the enum constant; setValueTypeValue below takes its numeric value instead.
     */
    public final LabelDescriptorBuilder setValueType(LabelDescriptor.ValueType valueType) {
        copyOnWrite();
        ((LabelDescriptor) this.instance).setValueType(valueType);
        return this;
    }

    /**
     * The number is forwarded unchecked here; any validation is left to
     * LabelDescriptor.setValueTypeValue.
     */
    public final LabelDescriptorBuilder setValueTypeValue(int i) {
        copyOnWrite();
        ((LabelDescriptor) this.instance).setValueTypeValue(i);
        return this;
    }
}
