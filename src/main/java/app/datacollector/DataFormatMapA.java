/*
 * Table indexed by DataFormatEnum ordinal: JSON gives 1, PROTOBUF gives 2, and any other or
 * missing constant gives 0; filled once during class initialization.
 */
package app.datacollector;

import com.obleno.datacollector.config.DataFormatEnum;

public abstract class DataFormatMapA {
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
