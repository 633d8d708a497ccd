/*
 * Stores each new intent in shared Compose state, setting ACTION_VIEW on intents with the rayo
 * scheme.
 */
package com.cyrolio.audio

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.util.Consumer

/**
 * Routes [android.app.Activity.onNewIntent] into [intentState] for the nav graph.
 */
class NewIntentConsumer(val intentState: MutableState<Intent?>) : Consumer<Intent> {
    override fun accept(newIntent: Intent) {
        // The incoming intent is modified in place, not copied, before it is stored.
        val normalized = if (newIntent.data?.scheme == "rayo") {
            newIntent.apply { action = Intent.ACTION_VIEW }
        } else {
            newIntent
        }
        intentState.value = normalized
    }
}
