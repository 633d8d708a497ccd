/*
 * Holds one EnumSerializer for Frequency, built from every constant getEntries returns, with
 * UNKNOWN passed as the default value.
 */
package proactive;

import app.serialization.EnumSerializer;
import zendesk.android.internal.proactivemessaging.model.Frequency;

public final class FrequencyEntries extends EnumSerializer {
    public static final FrequencyEntries INSTANCE = new FrequencyEntries(Frequency.getEntries().toArray(new Frequency[0]), Frequency.UNKNOWN);

    public FrequencyEntries(Enum[] entries, Enum defaultValue) {
        super(entries, defaultValue);
    }
}
