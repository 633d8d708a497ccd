/*
 * Tells protobuf whether a number is a known LabelDescriptor.ValueType; INSTANCE is the one shared
 * verifier.
 */
package com.google.api;

import com.google.protobuf.Internal;

public final class LabelValueTypeRangeChecker implements Internal.EnumVerifier {
    public static final LabelValueTypeRangeChecker INSTANCE = new LabelValueTypeRangeChecker();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        // Numbers that forNumber cannot map give null, so they return false.
        return LabelDescriptor.ValueType.forNumber(i) != null;
    }
}
