package com.cyrolio.audio.ui.episode;

/**
 * Lazy class key naming {@code EpisodeOnDemandViewModel}.
 */
public final class EpisodeOnDemandClassName {
    /**
     * Holds the view model's fully qualified name as text, so renaming or moving that class does
     * not update it. EpisodeOnDemandClassNameAlt holds the same text, and the two must change
     * together.
     */
    public static String lazyClassKeyName =
        "com.cyrolio.audio.ui.episode.EpisodeOnDemandViewModel";
}
