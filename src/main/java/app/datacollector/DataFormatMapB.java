/*
 * Lookup by DataFormatEnum ordinal built at class initialization: JSON maps to 1, PROTOBUF to 2,
 * every other slot is 0.
 */
package app.datacollector;

import com.obleno.datacollector.config.DataFormatEnum;

public abstract class DataFormatMapB {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DataFormatEnum.values().length];
        try {
            mapping[DataFormatEnum.JSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataFormatEnum.PROTOBUF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
