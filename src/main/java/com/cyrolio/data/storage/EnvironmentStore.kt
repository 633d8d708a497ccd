package com.cyrolio.data.storage

import android.content.SharedPreferences
import com.cyrolio.data.network.ApiEnvironment
import com.cyrolio.data.network.ProductionEnvironment

/**
 * Provides the API environment, which is always [ProductionEnvironment]
 */
class EnvironmentStore(preferences: SharedPreferences) {

    /**
     * Every read yields ProductionEnvironment, whatever was assigned before.
     */
    var environment: ApiEnvironment
        get() = ProductionEnvironment
        set(value) { /* the selection is not stored */ }

    companion object
}
