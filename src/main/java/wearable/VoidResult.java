package wearable;

import com.google.android.gms.common.api.Status;

/**
 * Result type declaring only getStatus, which overrides the supertype's.
 */
public interface VoidResult extends com.google.android.gms.common.api.v_2 {
    @Override
    Status getStatus();
}
