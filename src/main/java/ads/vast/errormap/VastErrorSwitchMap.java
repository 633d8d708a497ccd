/*
 * Builds a table that turns each VASTErrorCode into a fixed case number from 1 to 38, so a switch
 * over error codes can branch on these numbers rather than on raw ordinals. The table is filled
 * once in the static initializer, one constant per entry, and then published through the public
 * array; a lookup reads mapping[code.ordinal()] and gets 0 for any constant not listed here.
 */
package ads.vast.errormap;

import com.obleno.common.macro.VASTErrorCode;

public abstract class VastErrorSwitchMap {
    /**
     * Indexed by VASTErrorCode.ordinal(); an entry holds a case number from 1 to 38, or 0 when the
     * constant is not listed below or was absent at run time.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values().length when the class initializes, so every ordinal of the enum in
        // use is a valid index, and constants not listed below simply keep 0.
        int[] mapping = new int[VASTErrorCode.values().length];
        // Each assignment has its own try, so if a listed constant does not exist in the enum at
        // run time, only that entry throws NoSuchFieldError and stays 0 while the remaining
        // entries are still filled.
        try {
            // Example: if XML_PARSING_ERROR has ordinal 0, mapping[0] becomes 1, and a lookup for
            // that code yields case 1.
            mapping[VASTErrorCode.XML_PARSING_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.SCHEME_VALIDATION_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.RESPONSE_NOT_SUPPORTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.TRAFFICKING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.DIFFERENT_LINEARITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.DIFFERENT_DURATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.DIFFERENT_SIZE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.AD_CATEGORY_NOT_PROVIDED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.INLINE_CATEGORY_VIOLATION.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.AD_BREAK_SHORTENED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.GENERAL_WRAPPER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.TIMEOUT_IN_WRAPPER.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.LIMIT_IN_WRAPPER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.INLINE_WITH_NO_AD.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.GENERAL_LINEAR_ERROR.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.FILE_NOT_FOUND.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.TIMEOUT_OF_MEDIA_FILE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.MEDIA_FILE_NOT_SUPPORTED.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.MEDIA_FILE_DISPLAY.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.NO_MEZZANINE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.MEZZANINE_NOT_DOWNLOADED.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.CONDITIONAL_AD_REJECTED.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.INTERACTIVE_UNIT_NOT_EXECUTED.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.VERIFICATION_NOT_EXECUTED.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.MEZZANINE_NOT_MATCHING.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.GENERAL_NON_LINEAR_ERROR.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.NON_LINEAR_CREATIVE_DIMENSIONS_TOO_LARGE.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.UNABLE_TO_FETCH_NON_LINEAR_RESOURCE.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.UNABLE_TO_FIND_SUPPORTED_NON_LINEAR_RESOURCE.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.GENERAL_COMPANION_ADS_ERROR.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.COMPANION_BAD_DIMENSIONS.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.COMPANION_DISPLAY.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.UNABLE_TO_FETCH_COMPANION.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.COMPANION_NOT_FOUND.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            // UNDEFINED gets its own case 36, which keeps it apart from the 0 left for unlisted
            // constants.
            mapping[VASTErrorCode.UNDEFINED.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbering follows the order of this listing, not the enum's ordinals; reordering the
            // enum changes which index is written but not the case numbers stored.
            mapping[VASTErrorCode.GENERAL_VPAID.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VASTErrorCode.GENERAL_INTERACTIVE_CREATIVE_FILE.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry is written; class initialization completes before other
        // threads can use the class, so readers never see a partly built table.
        $EnumSwitchMapping$0 = mapping;
    }
}
