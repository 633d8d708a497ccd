/*
 * Maps TagData.TagType ordinals to case numbers at class load: NO_ICON to 1, FILTER to 2, HEART to
 * 3 and PLUS_AND_CHECK to 4. The array is sized by values().length, so unlisted constants keep 0.
 */
package com.cyrolio.design.component;

public abstract class TagTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TagData.TagType.values().length];
        // Each assignment has its own try, so a NoSuchFieldError leaves only that one slot at 0.
        try {
            mapping[TagData.TagType.NO_ICON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TagData.TagType.FILTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TagData.TagType.HEART.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TagData.TagType.PLUS_AND_CHECK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
