/*
 * Lookup table from PrimitiveOperation$Op ordinal to switch case number: ADD is 1, MUL 2, MIN 3
 * and MAX 4, so MIN comes before MAX, unlike the declaration order.
 */
package com.welredor.queryengine.state;

public abstract class PrimitiveOperationMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PrimitiveOperation$Op.values().length];
        // If a constant is absent at runtime, the NoSuchFieldError is ignored and its slot stays
        // 0.
        try {
            mapping[PrimitiveOperation$Op.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[PrimitiveOperation$Op.MUL.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[PrimitiveOperation$Op.MIN.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[PrimitiveOperation$Op.MAX.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
