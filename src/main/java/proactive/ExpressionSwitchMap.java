/*
 * Builds two lookup tables from enum ordinal to a small case number, one for ExpressionFunction
 * and one for ExpressionTarget, both filled once when the class loads.
 */
package proactive;

import zendesk.android.internal.proactivemessaging.model.ExpressionFunction;
import zendesk.android.internal.proactivemessaging.model.ExpressionTarget;

public abstract class ExpressionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The array is sized by the constant count at runtime; EQUALS through UNKNOWN get 1 to 5,
        // and any slot not assigned stays 0.
        int[] is = new int[ExpressionFunction.values().length];
        // Each assignment is wrapped on its own, so a constant absent at runtime throws
        // NoSuchFieldError and leaves only its slot at 0 while the rest still fill.
        try {
            is[ExpressionFunction.EQUALS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ExpressionFunction.NOT_EQUALS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ExpressionFunction.CONTAINS_ANY_STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ExpressionFunction.CONTAINS_NONE_STRING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ExpressionFunction.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
        // Targets follow the same scheme: PATH 1, PAGE_TITLE 2, USER_TYPE 3, LANGUAGE 4, UNKNOWN
        // 5.
        int[] is1 = new int[ExpressionTarget.values().length];
        try {
            is1[ExpressionTarget.PATH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ExpressionTarget.PAGE_TITLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ExpressionTarget.USER_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ExpressionTarget.LANGUAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ExpressionTarget.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = is1;
    }
}
