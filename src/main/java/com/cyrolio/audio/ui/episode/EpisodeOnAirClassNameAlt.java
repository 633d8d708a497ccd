package com.cyrolio.audio.ui.episode;

/**
 * Second lazy class key naming {@code EpisodeOnAirViewModel}.
 */
public final class EpisodeOnAirClassNameAlt {
    /**
     * Holds the same text as EpisodeOnAirClassName, so the two must change together. Renaming or
     * moving the view model leaves both stale.
     */
    public static String lazyClassKeyName =
        "com.cyrolio.audio.ui.episode.EpisodeOnAirViewModel";
}
