/*
 * Bridges live Remote Config updates to one boolean flag. When an update lists the watched key, it
 * activates the fetched values and then reports the flag's current value through the callback.
 * Errors are only logged.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.util.logError
import com.cyrolio.domain.repository.FeatureFlagRepo
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

class ConfigUpdateListener(
    private val flagKey: String,
    private val repository: RemoteConfigFeatureFlagRepo,
    private val onValueChanged: (Boolean) -> Unit,
    private val flag: FeatureFlagRepo.FeatureFlag
): com.google.firebase.remoteconfig.ConfigUpdateListener {
    override fun onError(error: FirebaseRemoteConfigException) {
        logError(
            "FeatureFlagRepo",
            "ConfigUpdateListener.onError",
            error
        )
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        if (configUpdate.updatedKeys.contains(flagKey)) {
            // Activation must finish before the read, or getBoolean would still return the
            // previously active value. addOnCompleteListener runs on both success and failure, so
            // the callback fires even if activation failed.
            repository.remoteConfig.activate().addOnCompleteListener {
                onValueChanged(repository.getBoolean(flag))
            }
        }
    }
}
