package com.cyrolio.audio

import android.app.ActivityManager
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.resetscreen.AppResetScreen
import app.resetscreen.PlatformOutageScreen
import com.cyrolio.audio.ui.debug.DebugDrawer
import com.cyrolio.audio.ui.navigation.RootNavGraph

/**
 * The activity's root content (written from the lowered MainContentLambda): listens for new
 * intents, then shows, in order, the reset screen if stored data needs a reset, the outage screen
 * during a platform outage, the debug drawer around the nav graph in dev builds, else the nav graph.
 */
@Composable
fun MainActivityContent(viewModel: MainViewModel, playbackStates: MainActivity) {
    // Created on first composition and reused afterwards, so new intents survive recomposition.
    val intentState = remember { mutableStateOf<Intent?>(null) }
    DisposableEffect(Unit) {
        val listener = NewIntentConsumer(intentState)
        playbackStates.addOnNewIntentListener(listener)
        onDispose { playbackStates.removeOnNewIntentListener(listener) }
    }
    // The flags are read once and remembered, so later changes are not seen by this composition.
    val resetNeeded = remember { viewModel.isResetNeeded }
    val platformOutage = remember { viewModel.platformOutage }
    val devToolsEnabled = remember { BuildConfig.DEV_SETTINGS_ENABLED }
    // Until a new intent arrives, the nav graph gets the intent that started the activity.
    val intent = intentState.value ?: playbackStates.intent
    when {
        resetNeeded -> AppResetScreen(reset = {
            playbackStates.getSystemService(ActivityManager::class.java)?.clearApplicationUserData()
        })
        platformOutage -> PlatformOutageScreen()
        devToolsEnabled -> DebugDrawer { RootNavGraph(intent) }
        else -> RootNavGraph(intent)
    }
}
