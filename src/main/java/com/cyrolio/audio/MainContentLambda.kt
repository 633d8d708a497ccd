/*
 * Implements the composable bodies of the main activity as Function2 instances, selected by kind.
 * Kind 0 remembers the current intent state and registers a new-intent effect. It then picks
 * exactly one screen, in this order: reset, platform outage, debug drawer, or the root nav graph.
 * Kind 1 wraps the app content in the theme. Any other kind renders the nav graph from an intent
 * state passed in as owner, which is how the debug drawer hosts it. Every start of a replace group
 * must be closed in the same order, or the composer's slot table is corrupted.
 */
package com.cyrolio.audio

import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import com.cyrolio.audio.ui.navigation.RootNavGraph
import app.deferred.TaskDispatcher
import resetscreen.AppResetScreen
import resetscreen.PlatformOutageScreen
import app.theme.RayoTheme

/**
 * Composable bodies for [MainActivity]: the root content (new-intent listener, reset screen,
 * outage screen, debug drawer or [RootNavGraph]), the themed wrapper, and the debug drawer's content.
 */
class MainContentLambda(val owner: Any?, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, int: Int) {
        when (kind) {
            0 -> {
                // The low bits of the changed flags decide skipping: when they report no change
                // and the composer may skip, the whole body is skipped.
                if ((int and 0x3) != 0x2 || !composer.skipping) {
                    composer.startReplaceGroup(-392958160)
                    val intentState = composer.rememberedValue().let {
                        // On first composition this creates a state holding a null intent. Later
                        // compositions reuse the same state object.
                        if (it === Composer.Empty) mutableStateOf<Intent?>(null).also(composer::updateRememberedValue) else it
                    } as MutableState<Intent?>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-392954833)
                    val self = (owner as MainActivity)
                    val emitter = composer.changedInstance(self)
                    var intentEffect = composer.rememberedValue()
                    // The effect lambda is rebuilt whenever the activity instance changes, so it
                    // never captures a stale activity.
                    if (emitter || intentEffect === Composer.Empty) {
                        intentEffect = MainActivityLambda(0, self, intentState)
                        composer.updateRememberedValue(intentEffect)
                    }
                    composer.endReplaceGroup()
                    // Keyed on Unit, the effect runs once when the content enters composition and
                    // is disposed when it leaves.
                    androidx.compose.runtime.DisposableEffect(Unit, intentEffect as Function1<DisposableEffectScope, DisposableEffectResult>, composer, 6)
                    composer.startReplaceGroup(703947704)
                    composer.startReplaceGroup(-392934006)
                    // The reset flag is read once and remembered, so later changes are not seen
                    // by this composition.
                    val remoteResetFlag = composer.rememberedValue().let {
                        if (it === Composer.Empty) self.getViewModel().isResetNeeded.also(composer::updateRememberedValue) else it
                    } as Boolean
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    // The reset screen takes precedence over the outage screen, the debug drawer
                    // and normal navigation.
                    if (remoteResetFlag) {
                        composer.startReplaceGroup(703992406)
                        composer.startReplaceGroup(-392931195)
                        val needsTaskRestart = composer.changedInstance(self)
                        var resetAction = composer.rememberedValue()
                        // Like the effect lambda, the reset action is recreated when the activity
                        // instance changes.
                        if (needsTaskRestart || resetAction === Composer.Empty) {
                            resetAction = TaskDispatcher(self, 9)
                            composer.updateRememberedValue(resetAction)
                        }
                        composer.endReplaceGroup()
                        AppResetScreen((resetAction as () -> Unit), composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(704208631)
                        composer.startReplaceGroup(-392925589)
                        val maintenanceMode = composer.rememberedValue().let {
                            // The outage flag is also captured once, so an outage that starts
                            // later is not reflected until this content is recreated.
                            if (it === Composer.Empty) self.getViewModel().platformOutage.also(composer::updateRememberedValue) else it
                        } as Boolean
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                        if (maintenanceMode) {
                            composer.startReplaceGroup(704250574)
                            PlatformOutageScreen(composer, 0)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(704351727)
                            composer.startReplaceGroup(-392920973)
                            val devToolsEnabled = composer.rememberedValue().let {
                                // The build flag is remembered once, and the flag itself is a
                                // build-time constant.
                                if (it === Composer.Empty) BuildConfig.DEV_SETTINGS_ENABLED.also(composer::updateRememberedValue) else it
                            } as Boolean
                            composer.endReplaceGroup()
                            composer.endReplaceGroup()
                            if (devToolsEnabled) {
                                composer.startReplaceGroup(704403900)
                                // The drawer's content is the kind-2 body, which receives the same
                                // intent state as its owner.
                                com.cyrolio.audio.ui.debug.DebugDrawer(
                                    null,
                                    (rememberComposableLambda(
                                        -1896994175,
                                        true,
                                        MainContentLambda(intentState, 2),
                                        composer,
                                        54
                                    ) as Function2<Composer, Int, Unit>),
                                    composer,
                                    48,
                                    0x1
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(704593000)
                                // Reading the state's value here makes this scope recompose
                                // whenever the consumer stores a new intent.
                                RootNavGraph(intentState.value, null, null, null, composer, 0, 14)
                                composer.endReplaceGroup()
                            }
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if ((int and 0x3) != 0x2 || !composer.skipping) {
                    RayoTheme(
                        false,
                        (rememberComposableLambda(876682788, true, AppContentLambda(owner as MainActivity), composer, 54) as Function2<Composer, Int, Unit>),
                        composer,
                        0x30,
                        0x1
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((int and 0x3) != 0x2 || !composer.skipping) {
                    // Here the intent state comes in as owner rather than being created here.
                    RootNavGraph((owner as MutableState<Intent?>).value, null, null, null, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
