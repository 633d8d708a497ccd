/*
 * Builds a table, once when the class loads, that turns each listed c_2 constant into a fixed
 * switch case number. A switch over c_2 values can then branch on plain ints by indexing this
 * array with the constant's ordinal. The table is filled in a static block and published through a
 * single public array that callers read. Constants that are not listed, or that are missing from
 * c_2 at run time, keep the array default of 0, which matches no case and falls to the switch's
 * default branch.
 */
package adtracking;

import com.obleno.core.macro.c_2;

// Maps each c_2 ordinal to its case number for switch statements.
public abstract class AdEventTypeMapping {
    /**
     * Indexed by c_2 ordinal; holds 1 to 26 for listed constants and 0 otherwise, for example
     * TIMESTAMP gives 1 and LIMIT_AD_TRACKING gives 26.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() so every ordinal has a slot, including constants that have no case
        // here.
        int[] mapping = new int[c_2.values().length];
        // Each assignment is guarded on its own: if a named constant does not exist at run time,
        // NoSuchFieldError is swallowed, that slot stays 0 and the remaining entries are still
        // filled.
        try {
            mapping[c_2.TIMESTAMP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.CACHE_BUSTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.CONTENT_PLAYHEAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.MEDIA_PLAYHEAD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.BREAK_POSITION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.BLOCKED_AD_CATEGORIES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.AD_COUNT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.TRANSACTION_ID.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.AD_TYPE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.IFA.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.IFA_TYPE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.CLIENT_UA.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.DEVICE_UA.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.SERVER_SIDE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.APP_BUNDLE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.STORE_ID.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.VAST_VERSIONS.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.API_FRAMEWORKS.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.OMID_PARTNER.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.PLAYER_CAPABILITIES.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.PLAYER_STATE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.AD_PLAYHEAD.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.ASSET_URI.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.AD_SERVING_ID.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.ERROR_CODE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.LIMIT_AD_TRACKING.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
