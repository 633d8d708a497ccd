/*
 * Renders the environment picker or the storage actions from a DebugDrawerViewModel, chosen by
 * type. Both branches skip when the composer allows it. Otherwise they remember bound view model
 * references and hand them to AppEnvironment or AppStorage. These references are rebuilt only when
 * the view model instance changes.
 */
package com.cyrolio.audio.ui.debug

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * Debug drawer item showing the environment picker (type 0) or the storage actions (any other type).
 */
class DebugViewModelItem(
    val viewModel: DebugDrawerViewModel,
    val type: Int
) : (LazyItemScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (type) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-275459202)
                    // changedInstance compares the view model by instance, so a new view model
                    // yields a new setEnv reference.
                    val changedInstance = composer.changedInstance(viewModel)
                    var onEnvChanged = composer.rememberedValue()
                    if (changedInstance || onEnvChanged === Composer.Empty) {
                        onEnvChanged = viewModel::setEnv
                        composer.updateRememberedValue(onEnvChanged)
                    }
                    composer.endReplaceGroup()
                    // currentEnv and envs are read straight from the view model on each
                    // composition and are not remembered, so the picker shows whatever they hold
                    // when this item composes.
                    val envs = viewModel.envs
                    AppEnvironment(viewModel.currentEnv, envs, onEnvChanged as (String) -> Unit, composer, 0)
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each callback gets its own replace group and slot, so both stay stable
                    // across recompositions and each cast below matches what was stored there.
                    composer.startReplaceGroup(-275404794)
                    val changedInstance = composer.changedInstance(viewModel)
                    var onClearDataStore = composer.rememberedValue()
                    if (changedInstance || onClearDataStore === Composer.Empty) {
                        onClearDataStore = viewModel::clearDataStore
                        composer.updateRememberedValue(onClearDataStore)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-275401885)
                    val changedInstance1 = composer.changedInstance(viewModel)
                    var onClearSharedPreferences = composer.rememberedValue()
                    if (changedInstance1 || onClearSharedPreferences === Composer.Empty) {
                        onClearSharedPreferences = viewModel::clearSharedPreferences
                        composer.updateRememberedValue(onClearSharedPreferences)
                    }
                    composer.endReplaceGroup()
                    // Both references are cast to (Context) -> Unit, so the matching view model
                    // methods must accept a Context.
                    AppStorage(
                        onClearDataStore as (Context) -> Unit,
                        onClearSharedPreferences as (Context) -> Unit,
                        composer,
                        0
                    )
                }
            }
        }
    }
}
