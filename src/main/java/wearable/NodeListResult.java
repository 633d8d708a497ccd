package wearable;

import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * Result type that pairs a Status with a list of Node objects.
 */
public interface NodeListResult extends com.google.android.gms.common.api.v_2 {
    List<Node> getNodes();

    @Override
    Status getStatus();
}
