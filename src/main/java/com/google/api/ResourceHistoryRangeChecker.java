/*
 * Tells protobuf whether a number is a known ResourceDescriptor.History value; INSTANCE is the one
 * shared verifier.
 */
package com.google.api;

import com.google.protobuf.Internal;

public final class ResourceHistoryRangeChecker implements Internal.EnumVerifier {
    public static final ResourceHistoryRangeChecker INSTANCE = new ResourceHistoryRangeChecker();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        // Numbers that forNumber cannot map give null, so they return false.
        return ResourceDescriptor.History.forNumber(i) != null;
    }
}
