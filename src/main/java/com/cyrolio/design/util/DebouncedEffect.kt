/*
 * Effect body for DisposableEffect: launches a coroutine that waits debounceMs and then writes
 * newValue into valueState. The returned JobDisposable cancels that coroutine if the effect is
 * disposed first.
 */
package com.cyrolio.design.util

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncedEffect<T>(
    private val scope: CoroutineScope,
    private val debounceMs: Long,
    private val valueState: MutableState<T>,
    private val newValue: T,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // this.scope picks the coroutine scope field, not the parameter.
        val job = this.scope.launch {
            delay(debounceMs)
            valueState.value = newValue
        }
            return JobDisposable(job)
    }
}
