/*
 * Provides one shared EnumSerializer for ConditionFunction, built from every constant that
 * getEntries returns, with UNKNOWN passed as the default value.
 */
package proactive;

import app.serialization.EnumSerializer;
import zendesk.android.internal.proactivemessaging.model.ConditionFunction;

public final class ConditionFunctionEntries extends EnumSerializer {
    public static final ConditionFunctionEntries INSTANCE = new ConditionFunctionEntries(ConditionFunction.getEntries().toArray(new ConditionFunction[0]), ConditionFunction.UNKNOWN);

    public ConditionFunctionEntries(Enum[] entries, Enum defaultValue) {
        super(entries, defaultValue);
    }
}
