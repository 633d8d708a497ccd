package com.cyrolio.audio.ui.episode;

/**
 * Second lazy class key naming {@code EpisodeOnDemandViewModel}.
 */
public final class EpisodeOnDemandClassNameAlt {
    /**
     * Holds the same text as EpisodeOnDemandClassName, so the two must change together. Renaming
     * or moving the view model leaves both stale.
     */
    public static String lazyClassKeyName =
        "com.cyrolio.audio.ui.episode.EpisodeOnDemandViewModel";
}
