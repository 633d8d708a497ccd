/*
 * Renders either the consent row or the user row from one shared MutableState, and type chooses
 * both the branch and the cast of the state's value. Each branch remembers bound view model
 * references, each in its own replace group, so the callbacks stay the same objects until the view
 * model instance changes. It then passes them, with the current value, to ConsentInfo or UserInfo.
 */
package com.cyrolio.audio.ui.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.model.User

/**
 * Debug drawer item showing the consent state (type 0) or the user (any other type) held in [state].
 */
class DebugStateItem(
    val viewModel: DebugDrawerViewModel,
    val state: MutableState<*>,
    val type: Int
) : (LazyItemScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The type must match the state's content: 0 needs a Boolean? value and any other type
        // needs a User? value, as DebugDrawerLazyContent passes them. A non-null value of another
        // type makes the cast throw.
        when (type) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading the value here subscribes this item to the state, so a change
                    // recomposes just this row.
                    val consent = state.value as Boolean?
                    composer.startReplaceGroup(-275451076)
                    val changedInstance = composer.changedInstance(viewModel)
                    var onConsentAction = composer.rememberedValue()
                    if (changedInstance || onConsentAction === Composer.Empty) {
                        onConsentAction = viewModel::setConsent
                        composer.updateRememberedValue(onConsentAction)
                    }
                    composer.endReplaceGroup()
                    // A separate group keeps the second remembered callback in its own slot, so
                    // the setConsent and setConsentManager references are not mixed up.
                    composer.startReplaceGroup(-275448642)
                    val changedInstance1 = composer.changedInstance(viewModel)
                    var onConsentManagerAction = composer.rememberedValue()
                    if (changedInstance1 || onConsentManagerAction === Composer.Empty) {
                        onConsentManagerAction = viewModel::setConsentManager
                        composer.updateRememberedValue(onConsentManagerAction)
                    }
                    composer.endReplaceGroup()
                    ConsentInfo(
                        consent,
                        onConsentAction as (Boolean) -> Unit,
                        onConsentManagerAction as () -> Unit,
                        composer,
                        0
                    )
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val user = state.value as User?
                    composer.startReplaceGroup(-275441605)
                    val changedInstance = composer.changedInstance(viewModel)
                    var onUserAction = composer.rememberedValue()
                    if (changedInstance || onUserAction === Composer.Empty) {
                        onUserAction = viewModel::setUser
                        composer.updateRememberedValue(onUserAction)
                    }
                    composer.endReplaceGroup()
                    UserInfo(user, onUserAction as (User?) -> Unit, composer, 0)
                }
            }
        }
    }
}
