package wearable;

import com.google.android.gms.common.api.Status;

/**
 * Result type whose only member is getStatus, overridden from a supertype.
 */
public interface StatusResult extends com.google.android.gms.common.api.v_2 {
    @Override
    Status getStatus();
}
