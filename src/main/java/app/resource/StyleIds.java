/*
 * Holds two adjacent mutable int identifiers, 2131952228 and 2131952229, for the two style-named
 * entries.
 */
package app.resource;

public abstract class StyleIds {
    public static int SpinnerDatePicker = 2131952228;
    public static int SpinnerDatePickerDialog = 2131952229;
}
