package com.cyrolio.audio.ui.podcasts;

/**
 * Fully qualified name of PodcastEpisodeViewModel, held as text; renaming the class leaves it
 * stale.
 */
public final class PodcastEpisodeViewModelKeyCache {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.podcasts.PodcastEpisodeViewModel";
}
