/*
 * Turns a DataFormatEnum ordinal into a case number: 1 for JSON, 2 for PROTOBUF, 0 for anything
 * else or a constant absent at run time.
 */
package app.datacollector;

import com.obleno.datacollector.config.DataFormatEnum;

public abstract class DataFormatMapC {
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
