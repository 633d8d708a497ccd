/*
 * Wraps a DataItemsResult in a new ResultWrapper on every call. Passing any other result type
 * throws ClassCastException.
 */
package wearable2;

import com.google.android.gms.common.api.Result;
import service.client.ResultConverter;
import wearable.DataItemsResult;

public final class ResultWrapConverter implements ResultConverter {
    public static final ResultWrapConverter INSTANCE = new ResultWrapConverter();

    @Override
    public final Object convert(Result r) {
        return new ResultWrapper((DataItemsResult) r);
    }
}
