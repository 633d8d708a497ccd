/*
 * Builds a Status from a status code, taking its message text from
 * WearableStatusCodes.getStatusCodeString.
 */
package wearable2;

import com.google.android.gms.common.api.Status;

import wearable.WearableStatusCodes;

public abstract class StatusFactory {
    public static Status fromStatusCode(int i) {
        return new Status(i, WearableStatusCodes.getStatusCodeString(i), null, null);
    }
}
