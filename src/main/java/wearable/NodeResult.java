package wearable;

import com.google.android.gms.common.api.Status;

/**
 * Result type that pairs a Status with a single Node.
 */
public interface NodeResult extends com.google.android.gms.common.api.v_2 {
    Node getNode();

    @Override
    Status getStatus();
}
