/*
 * A single shared status object whose status string is always the fixed text Succeeded.
 */
package com.welredor.android.debug;

public final class SucceededStatus implements StatusProvider {
    public static final int $stable = 0;
    public static final SucceededStatus INSTANCE = new SucceededStatus();

    @Override
    public final String getStatusString() {
        return "Succeeded";
    }
}
