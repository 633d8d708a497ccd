/*
 * Builds a lookup from ListeningProgressType ordinal to case number: ONDEMAND_EPISODE gives 1,
 * PODCAST_EPISODE gives 2, and every other constant stays 0.
 */
package com.cyrolio.data.db.dao;

import com.cyrolio.domain.model.ListeningProgressType;

public abstract class ListeningProgressTypeMapping {
    // Maps ListeningProgressType ordinals to switch case indices.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ListeningProgressType.values().length];
        // If a constant is absent at runtime, NoSuchFieldError is swallowed and its slot stays 0,
        // so the remaining entries still load.
        try {
            mapping[ListeningProgressType.ONDEMAND_EPISODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ListeningProgressType.PODCAST_EPISODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
