/*
 * Provides a shared EnumSerializer for ExpressionType, constructed from all constants returned by
 * getEntries, with UNKNOWN given as the default value.
 */
package proactive;

import app.serialization.EnumSerializer;
import zendesk.android.internal.proactivemessaging.model.ExpressionType;

public final class ExpressionTypeEntries extends EnumSerializer {
    public static final ExpressionTypeEntries INSTANCE = new ExpressionTypeEntries(ExpressionType.getEntries().toArray(new ExpressionType[0]), ExpressionType.UNKNOWN);

    public ExpressionTypeEntries(Enum[] entries, Enum defaultValue) {
        super(entries, defaultValue);
    }
}
