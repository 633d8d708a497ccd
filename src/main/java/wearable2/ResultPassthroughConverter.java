/*
 * Returns its input unchanged after casting it to WearableResult. Any other result type throws
 * ClassCastException.
 */
package wearable2;

import com.google.android.gms.common.api.Result;
import service.client.ResultConverter;
import wearable.WearableResult;

public final class ResultPassthroughConverter implements ResultConverter {
    public static final ResultPassthroughConverter INSTANCE = new ResultPassthroughConverter();

    @Override
    public final Object convert(Result r) {
        return (WearableResult) r;
    }
}
