/*
 * Serves feature flags from Firebase Remote Config. The constructor installs bundled defaults and
 * a fetch throttle. fetchAndActivateRemoteConfig pulls server values, and every getter reads the
 * currently active value by the flag's key. Live updates go through ConfigUpdateListener, which
 * activates new values and reads back through getBoolean on this same instance.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.R
import com.cyrolio.domain.repository.FeatureFlagRepo
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import app.podcast2.FeatureFlagRepository

class RemoteConfigFeatureFlagRepo : FeatureFlagRepository {

    /**
     * ConfigUpdateListener calls activate on this shared instance, which is why it is internal
     * rather than private.
     */
    internal val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    init {
        // The XML defaults answer getBoolean until fetched values are activated. A key missing
        // from both the defaults and the server reads as false.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // Add an explicit minimum fetch interval
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(300) // 5 minutes
            .build()
        // Neither setDefaultsAsync nor setConfigSettingsAsync is awaited, so the constructor
        // returns before the defaults and the 300-second fetch interval are guaranteed to be in
        // place.
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    override fun fetchAndActivateRemoteConfig() {
       // Fetched values reach the getters only once activated. The empty listener ignores the
       // outcome, so a failed fetch leaves the previous values active.
       remoteConfig.fetchAndActivate().addOnCompleteListener { }
    }

    override fun getBoolean(featureFlag: FeatureFlagRepo.FeatureFlag): Boolean {
        return remoteConfig.getBoolean(featureFlag.flag)
    }

    override fun getPlatformOutage(): Boolean {
        return getBoolean(FeatureFlagRepo.FeatureFlag.PLATFORM_OUTAGE)
    }

    override fun getPodcastEpisodesInSearch(): Boolean {
        return getBoolean(FeatureFlagRepo.FeatureFlag.PODCAST_EPISODES_IN_SEARCH)
    }

    override fun getPresentersEnabled(): Boolean {
        return getBoolean(FeatureFlagRepo.FeatureFlag.PRESENTERS_ENABLED)
    }

    override fun getShouldHideHeritageStations(): Boolean {
        return getBoolean(FeatureFlagRepo.FeatureFlag.HERITAGE_STATIONS_HIDDEN)
    }

    override fun isMaterial3CalendarEnabled(): Boolean {
        return getBoolean(FeatureFlagRepo.FeatureFlag.MATERIAL3_CALENDAR_ENABLED)
    }

    /**
     * TRACKLIST_HIDDEN, ZENDESK_HIDDEN and TRACKLIST_TIMESTAMPS_HIDDEN are stored as hiding flags,
     * so these three getters negate them. A remote true disables the feature, and a missing key
     * enables it.
     */
    override fun isTracklistEnabled(): Boolean {
        return !getBoolean(FeatureFlagRepo.FeatureFlag.TRACKLIST_HIDDEN)
    }

    override fun isZendeskEnabled(): Boolean {
        return !getBoolean(FeatureFlagRepo.FeatureFlag.ZENDESK_HIDDEN)
    }

    override fun isTracklistTimestampsEnabled(): Boolean {
        return !getBoolean(FeatureFlagRepo.FeatureFlag.TRACKLIST_TIMESTAMPS_HIDDEN)
    }

    override fun isExtendedSearchResultsEnabled(): Boolean {
        return getBoolean(FeatureFlagRepo.FeatureFlag.EXTENDED_SEARCH_RESULTS_ENABLED)
    }

    override fun isPodcastEnabled(): Boolean {
        return getBoolean(FeatureFlagRepo.FeatureFlag.PODCAST_ENABLED)
    }

    override fun isSearchEnabled(): Boolean {
        return getBoolean(FeatureFlagRepo.FeatureFlag.SEARCH_ENABLED)
    }


    /**
     * Each call registers another listener that watches only this flag's key. It passes the
     * freshly activated value to onValueChanged.
     */
    override fun listenToBooleanRemoteConfigLiveUpdates(
        flag: FeatureFlagRepo.FeatureFlag,
        onValueChanged: (value: Boolean) -> Unit
    ) {
        remoteConfig.addOnConfigUpdateListener(
            ConfigUpdateListener(
                flagKey = flag.flag,
                repository = this,
                onValueChanged = onValueChanged,
                flag = flag
            )
        )
    }
}
