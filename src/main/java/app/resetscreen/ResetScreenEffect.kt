/*
 * Lifecycle effect result that calls reset on pause or disposal, but only if the shared flag shows
 * the user has not already triggered it.
 */
package app.resetscreen

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class ResetScreenEffect(
    scope: LifecycleResumePauseEffectScope,
    private val reset: () -> Unit,
    private val showState: MutableState<Boolean>
) : LifecyclePauseOrDisposeEffectResult {

    override fun runPauseOrOnDisposeEffect() {
        if (!showState.value) reset()
    }
}
