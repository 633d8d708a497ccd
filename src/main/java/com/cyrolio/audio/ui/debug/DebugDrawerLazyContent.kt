/*
 * Fills the debug drawer's LazyColumn with eleven items in a fixed order: header, environment
 * picker, consent, user, playback, sleep timer, divider, deeplinks, test ad units, build variants
 * and storage. The static entries come from DebugDrawerItems. The six entries that need the view
 * model or shared state are built here and wrapped in ComposableLambdaImpl, each with a fixed key
 * and tracking enabled. The states are only passed through, and each item reads them itself when
 * it composes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyrolio.audio.ui.debug

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.playback.sleeptimer.SleepTimer
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.player.Playable
import app.model.User
import kotlin.time.DurationUnit

/**
 * DebugDrawerSheet builds and remembers this object, and builds a new one whenever the view model
 * or any of these state holders compares as changed.
 */
@Suppress("UnstableApiUsage")
class DebugDrawerLazyContent(
    val viewModel: DebugDrawerViewModel,
    val consentMap: MutableState<Boolean?>,
    val toggleState: MutableState<User?>,
    val playable: MutableState<Playable?>,
    val playbackState: MutableState<PlayerController.PlaybackState?>,
    val position: MutableState<Long?>,
    val playbackError: MutableState<RayoError.PlaybackError?>,
    val playingState: MutableState<Boolean?>,
    val controlsVisible: MutableState<Boolean?>,
    val sleepTimerState: MutableState<SleepTimer.SleepState?>,
    val sleepTimerUnit: MutableState<DurationUnit?>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = DebugDrawerItems.header)
        // The same item classes serve two rows each, and the type argument tells them apart: 0
        // here and 1 for the storage item at the end.
        val environmentItem = DebugViewModelItem(viewModel, 0)
        scope.item(content = ComposableLambdaImpl(-1632519126, true, environmentItem))
        val consentItem = DebugStateItem(viewModel, consentMap, 0)
        scope.item(content = ComposableLambdaImpl(44504201, true, consentItem))
        val userItem = DebugStateItem(viewModel, toggleState, 1)
        scope.item(content = ComposableLambdaImpl(1721527528, true, userItem))
        val playbackItem = DebugPlaybackItem(
            playable,
            playbackState,
            position,
            playbackError,
            playingState,
            controlsVisible
        )
        scope.item(content = ComposableLambdaImpl(-896416441, true, playbackItem))
        val sleepTimerItem = DebugSleepTimerItem(viewModel, sleepTimerState, sleepTimerUnit)
        scope.item(content = ComposableLambdaImpl(780606886, true, sleepTimerItem))
        scope.item(content = DebugDrawerItems.divider)
        scope.item(content = DebugDrawerItems.deeplinks)
        scope.item(content = DebugDrawerItems.testAdUnits)
        scope.item(content = DebugDrawerItems.buildVariants)
        val storageItem = DebugViewModelItem(viewModel, 1)
        scope.item(content = ComposableLambdaImpl(-1893257304, true, storageItem))
    }
}
