package wearable;

import com.google.android.gms.common.api.Status;

import java.io.OutputStream;

/**
 * Result type carrying a Status and an OutputStream, with a release method that overrides one
 * declared in a supertype.
 */
public interface OutputStreamResult extends com.google.android.gms.common.api.t_2, com.google.android.gms.common.api.v_2 {
    OutputStream getOutputStream();

    @Override
    Status getStatus();

    @Override
    void release();
}
