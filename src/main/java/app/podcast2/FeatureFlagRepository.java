package app.podcast2;

import com.cyrolio.domain.repository.FeatureFlagRepo$FeatureFlag;

import functions.l_2;

public interface FeatureFlagRepository {
    /**
     * Flag getters return plain booleans with no failure path.
     */
    void fetchAndActivateRemoteConfig();

    /**
     * Generic lookup for any flag, alongside the named getters for specific flags.
     */
    boolean getBoolean(FeatureFlagRepo$FeatureFlag flag);

    boolean getPlatformOutage();

    boolean getPodcastEpisodesInSearch();

    boolean getPresentersEnabled();

    boolean getShouldHideHeritageStations();

    boolean isExtendedSearchResultsEnabled();

    boolean isMaterial3CalendarEnabled();

    boolean isPodcastEnabled();

    boolean isSearchEnabled();

    boolean isTracklistEnabled();

    boolean isTracklistTimestampsEnabled();

    boolean isZendeskEnabled();

    /**
     * Registers listener for updates to one boolean flag.
     */
    void listenToBooleanRemoteConfigLiveUpdates(FeatureFlagRepo$FeatureFlag flag, l_2 listener);
}
