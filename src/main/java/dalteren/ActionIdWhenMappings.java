/*
 * Builds a table, indexed by Action.ActionId ordinal, giving each listed action id a branch number
 * from 1 to 12 in the order written below. This lets a switch test fixed small numbers instead of
 * ordinals, which depend on the enum's declaration order. Any slot not filled keeps the array
 * default 0, which matches none of the numbered branches.
 */
package dalteren;

import com.obleno.dalteren.internal.action.Action;

public abstract class ActionIdWhenMappings {
    /**
     * For example, if NAVIGATE had ordinal 0, slot 0 would hold 3. A constant added to ActionId
     * but not listed below reads 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    // Maps each action id ordinal to its branch index; constants missing at runtime are skipped.
    static {
        // The array is sized from values().length at runtime, so every ordinal present then fits.
        int[] mapping = new int[Action.ActionId.values().length];
        try {
            mapping[Action.ActionId.CALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Action.ActionId.BROWSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Action.ActionId.NAVIGATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Action.ActionId.DOWNLOAD_PASS_FILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Action.ActionId.DOWNLOAD_IMAGE_FILE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Action.ActionId.SEND_EMAIL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Action.ActionId.CALENDAR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Action.ActionId.SKIP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Action.ActionId.PLAY_MEDIA_FILE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Action.ActionId.PERMISSION.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Action.ActionId.IN_APP_NOTIFICATION_DISMISS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Action.ActionId.NONE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        // The field is assigned only after all twelve entries are attempted.
        $EnumSwitchMapping$0 = mapping;
    }
}
