/*
 * Builds a table from TextFieldOptions ordinals to case numbers 1 through 6, for switches over
 * that enum. The numbers go to NORMAL, PASSWORD, PASSWORD_VISIBLE, NUMBERS, EMAIL and POSTCODE, in
 * that order.
 */
package com.cyrolio.design.component;

public abstract class TextFieldOptionsMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // There is one slot per enum constant present at run time. A listed constant that no
        // longer exists raises NoSuchFieldError, which is caught so the rest still fill, and
        // unlisted constants keep 0. For example, if EMAIL has ordinal 4, slot 4 holds 5.
        int[] mapping = new int[TextFieldOptions.values().length];
        try {
            mapping[TextFieldOptions.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TextFieldOptions.PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TextFieldOptions.PASSWORD_VISIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TextFieldOptions.NUMBERS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TextFieldOptions.EMAIL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TextFieldOptions.POSTCODE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
