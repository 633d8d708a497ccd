package wearable;

import com.google.android.gms.common.api.Status;

/**
 * Result type that pairs a Status with an int request id.
 */
public interface RequestIdResult extends com.google.android.gms.common.api.v_2 {
    int getRequestId();

    @Override
    Status getStatus();
}
