/*
 * Provides one shared EnumSerializer for ConditionType, built from all constants getEntries
 * returns, with UNKNOWN passed as the default value.
 */
package proactive;

import app.serialization.EnumSerializer;
import zendesk.android.internal.proactivemessaging.model.ConditionType;

public final class ConditionTypeEntries extends EnumSerializer {
    public static final ConditionTypeEntries INSTANCE = new ConditionTypeEntries(ConditionType.getEntries().toArray(new ConditionType[0]), ConditionType.UNKNOWN);

    public ConditionTypeEntries(Enum[] entries, Enum defaultValue) {
        super(entries, defaultValue);
    }
}
