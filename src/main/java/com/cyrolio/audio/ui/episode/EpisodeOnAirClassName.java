package com.cyrolio.audio.ui.episode;

/**
 * Lazy class key naming {@code EpisodeOnAirViewModel}.
 */
public final class EpisodeOnAirClassName {
    /**
     * Holds the view model's fully qualified name as text, so renaming or moving that class does
     * not update it. EpisodeOnAirClassNameAlt holds the same text, and the two must change
     * together.
     */
    public static String lazyClassKeyName =
        "com.cyrolio.audio.ui.episode.EpisodeOnAirViewModel";
}
