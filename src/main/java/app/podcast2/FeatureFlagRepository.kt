package app.podcast2

import com.cyrolio.domain.repository.FeatureFlagRepo

interface FeatureFlagRepository {
    /**
     * Flag getters return plain booleans with no failure path.
     */
    fun fetchAndActivateRemoteConfig()

    /**
     * Generic lookup for any flag, alongside the named getters for specific flags.
     */
    fun getBoolean(flag: FeatureFlagRepo.FeatureFlag): Boolean

    fun getPlatformOutage(): Boolean

    fun getPodcastEpisodesInSearch(): Boolean

    fun getPresentersEnabled(): Boolean

    fun getShouldHideHeritageStations(): Boolean

    fun isExtendedSearchResultsEnabled(): Boolean

    fun isMaterial3CalendarEnabled(): Boolean

    fun isPodcastEnabled(): Boolean

    fun isSearchEnabled(): Boolean

    fun isTracklistEnabled(): Boolean

    fun isTracklistTimestampsEnabled(): Boolean

    fun isZendeskEnabled(): Boolean

    /**
     * Registers listener for updates to one boolean flag.
     */
    fun listenToBooleanRemoteConfigLiveUpdates(flag: FeatureFlagRepo.FeatureFlag, listener: (Boolean) -> Unit)
}
