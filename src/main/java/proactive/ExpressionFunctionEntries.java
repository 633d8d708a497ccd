/*
 * Provides a single EnumSerializer instance for ExpressionFunction, built from every constant
 * getEntries returns, with UNKNOWN handed over as the default value.
 */
package proactive;

import app.serialization.EnumSerializer;
import zendesk.android.internal.proactivemessaging.model.ExpressionFunction;

public final class ExpressionFunctionEntries extends EnumSerializer {
    public static final ExpressionFunctionEntries INSTANCE = new ExpressionFunctionEntries(ExpressionFunction.getEntries().toArray(new ExpressionFunction[0]), ExpressionFunction.UNKNOWN);

    public ExpressionFunctionEntries(Enum[] entries, Enum defaultValue) {
        super(entries, defaultValue);
    }
}
