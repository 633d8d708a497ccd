/*
 * Provides one shared EnumSerializer for ExpressionTarget, built from every constant that
 * getEntries returns, with UNKNOWN passed as the default value.
 */
package proactive;

import app.serialization.EnumSerializer;
import zendesk.android.internal.proactivemessaging.model.ExpressionTarget;

public final class ExpressionTargetEntries extends EnumSerializer {
    public static final ExpressionTargetEntries INSTANCE = new ExpressionTargetEntries(ExpressionTarget.getEntries().toArray(new ExpressionTarget[0]), ExpressionTarget.UNKNOWN);

    public ExpressionTargetEntries(Enum[] entries, Enum defaultValue) {
        super(entries, defaultValue);
    }
}
