/*
 * Cancels the wrapped coroutine job when the owning DisposableEffect is disposed.
 */
package com.cyrolio.design.util

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

class JobDisposable(
    private val job: Job,
) : DisposableEffectResult {
    override fun dispose() {
        job.cancel()
    }
}
