package com.cyrolio.audio.ui.podcasts;

/**
 * Fully qualified name of PodcastShowsViewModel, held as text; renaming the class leaves it stale.
 */
public final class PodcastShowsViewModelKeyRef {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.podcasts.PodcastShowsViewModel";
}
