/*
 * Result type carrying a Status and an InputStream, with a release method that overrides one
 * declared in a supertype.
 */
package wearable;

import com.google.android.gms.common.api.Status;

import java.io.InputStream;

public interface InputStreamResult extends com.google.android.gms.common.api.t_2, com.google.android.gms.common.api.v_2 {
    InputStream getInputStream();

    @Override
    Status getStatus();

    @Override
    void release();
}
