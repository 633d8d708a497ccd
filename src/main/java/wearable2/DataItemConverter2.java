/*
 * Converts a result into its data item by casting it to DataItemResultApi and calling getDataItem.
 * A result of any other type throws ClassCastException.
 */
package wearable2;

import com.google.android.gms.common.api.Result;
import service.client.ResultConverter;
import wearable.DataItemResultApi;

public final class DataItemConverter2 implements ResultConverter {
    public static final DataItemConverter2 INSTANCE = new DataItemConverter2();

    @Override
    public final Object convert(Result r) {
        return ((DataItemResultApi) r).getDataItem();
    }
}
