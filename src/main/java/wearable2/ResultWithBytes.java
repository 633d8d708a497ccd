/*
 * Pairs a Status with a byte array as a Result; getStatus and getData return the stored
 * references, so the array is shared with the caller and not copied.
 */
package wearable2;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class ResultWithBytes implements Result {
    public final byte[] data;
    public final Status status;

    public ResultWithBytes(Status status, int i, byte[] data) {
        this.status = status;
        this.data = data;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    public final byte[] getData() {
        return this.data;
    }
}
