/*
 * Maps DataFormatEnum ordinals to cases: JSON to 1, PROTOBUF to 2; a constant missing at run time
 * leaves its slot 0 instead of failing initialization.
 */
package app.datacollector;

import com.obleno.datacollector.config.DataFormatEnum;

public abstract class DataFormatMapE {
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
