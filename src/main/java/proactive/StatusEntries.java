/*
 * Holds one EnumSerializer for Status, made from all constants getEntries returns, with UNKNOWN
 * passed as the default value.
 */
package proactive;

import app.serialization.EnumSerializer;
import zendesk.android.internal.proactivemessaging.model.Status;

public final class StatusEntries extends EnumSerializer {
    public static final StatusEntries INSTANCE = new StatusEntries(Status.getEntries().toArray(new Status[0]), Status.UNKNOWN);

    public StatusEntries(Enum[] entries, Enum defaultValue) {
        super(entries, defaultValue);
    }
}
