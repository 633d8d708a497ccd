/*
 * Fills a table once at class load, sized to SearchType's runtime values, that gives SHOW 1,
 * EPISODE 2, PODCAST_SHOW 3 and PODCAST_EPISODE 4. Other types, such as STATION or ALL, stay 0,
 * and a constant missing at runtime is skipped by its catch.
 */
package com.cyrolio.audio.ui.search;

import com.cyrolio.domain.model.SearchType;

// Maps SearchType ordinals to the branch numbers of a when expression
public abstract class ResultTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SearchType.values().length];
        try {
            mapping[SearchType.SHOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchType.EPISODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchType.PODCAST_SHOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchType.PODCAST_EPISODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
