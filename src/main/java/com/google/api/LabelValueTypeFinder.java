/*
 * Maps a wire number to its LabelDescriptor.ValueType constant by delegating to forNumber.
 */
package com.google.api;

import com.google.protobuf.Internal;

public final class LabelValueTypeFinder implements Internal.EnumLiteMap {
    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return LabelDescriptor.ValueType.forNumber(i);
    }
}
