/*
 * Extracts the count from a DeleteResult's getNumDeleted, returned boxed as an Object. A result of
 * any other type throws ClassCastException.
 */
package wearable2;

import com.google.android.gms.common.api.Result;
import service.client.ResultConverter;
import wearable.DeleteResult;

public final class DeletedCountConverter implements ResultConverter {
    public static final DeletedCountConverter INSTANCE = new DeletedCountConverter();

    @Override
    public final Object convert(Result r) {
        return ((DeleteResult) r).getNumDeleted();
    }
}
