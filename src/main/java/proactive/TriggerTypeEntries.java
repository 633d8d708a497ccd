/*
 * Holds one shared EnumSerializer for TriggerType, built from every constant returned by
 * getEntries, with UNKNOWN as the default value.
 */
package proactive;

import app.serialization.EnumSerializer;
import zendesk.android.internal.proactivemessaging.model.TriggerType;

public final class TriggerTypeEntries extends EnumSerializer {
    public static final TriggerTypeEntries INSTANCE = new TriggerTypeEntries(TriggerType.getEntries().toArray(new TriggerType[0]), TriggerType.UNKNOWN);

    public TriggerTypeEntries(Enum[] entries, Enum defaultValue) {
        super(entries, defaultValue);
    }
}
