/*
 * Switches a suspending block onto the main looper's thread through a Handler-backed dispatcher
 * and returns its result, after which the caller resumes in its own context.
 */
package com.obleno.core.notification

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.withContext

internal suspend fun <T> MainThreadBlockRunner(block: suspend CoroutineScope.() -> T): T {
    return withContext(Handler(Looper.getMainLooper()).asCoroutineDispatcher("MainThreadHandlerDispatcher")) {
        block()
    }
}
