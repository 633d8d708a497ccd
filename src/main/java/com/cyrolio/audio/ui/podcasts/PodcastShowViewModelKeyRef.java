package com.cyrolio.audio.ui.podcasts;

/**
 * Fully qualified name of PodcastShowViewModel, held as text; renaming the class leaves it stale.
 */
public final class PodcastShowViewModelKeyRef {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.podcasts.PodcastShowViewModel";
}
