/*
 * Builds a lookup table once at class load, indexed by SearchType ordinal: STATION 1, SHOW 2,
 * PODCAST_SHOW 3, EPISODE 4, PODCAST_EPISODE 5, ALL 6 and COLLECTION 7. The array is sized from
 * the runtime values list, and each entry sits in its own try, so a constant absent at runtime
 * only leaves its slot at 0.
 */
package com.cyrolio.audio.ui.search;

import com.cyrolio.domain.model.SearchType;

// Maps SearchType ordinals to the branch numbers of a when expression
public abstract class SearchTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SearchType.values().length];
        try {
            mapping[SearchType.STATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchType.SHOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchType.PODCAST_SHOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchType.EPISODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchType.PODCAST_EPISODE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchType.ALL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchType.COLLECTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
