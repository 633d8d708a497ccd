/*
 * Result pairing a Status with an int request id, both fixed at construction and returned
 * unchanged by the getters. The constructor takes the status first, then the id.
 */
package wearable2;

import com.google.android.gms.common.api.Status;

import wearable.RequestIdResult;

public final class RequestStatusResult implements RequestIdResult {
    public final int requestId;
    public final Status status;

    public RequestStatusResult(Status status, int requestId) {
        this.status = status;
        this.requestId = requestId;
    }

    @Override
    public final int getRequestId() {
        return this.requestId;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
