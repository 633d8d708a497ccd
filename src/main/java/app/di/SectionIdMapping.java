/*
 * Builds a table from each SectionId ordinal to a fixed number from 1 to 12, so code can look up a
 * small number for a constant by its ordinal. Each listed constant gets the number of its position
 * below.
 */
package app.di;

import com.cyrolio.audio.auto.SectionId;

public abstract class SectionIdMapping {
    /**
     * Indexed by ordinal. Any ordinal not set below holds 0, which matches none of the numbers 1
     * to 12.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SectionId.values().length];
        // Each store has its own try. A constant absent from the SectionId seen at run time raises
        // NoSuchFieldError, which leaves that slot at 0 and does not stop the stores after it.
        try {
            mapping[SectionId.TOP_NAV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionId.HOME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionId.ON_AIR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionId.ON_DEMAND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionId.FAVOURITE_STATIONS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionId.CONTINUE_LISTENING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionId.RECOMMENDED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionId.LIBRARY_FOLDER_.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionId.LIBRARY_.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionId.RADIO_SHOW_.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionId.PODCAST_SHOW_.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionId.COLLECTION_.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
