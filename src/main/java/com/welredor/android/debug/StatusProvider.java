/*
 * Supplies a human-readable status as a single string.
 */
package com.welredor.android.debug;

public interface StatusProvider {
    String getStatusString();
}
