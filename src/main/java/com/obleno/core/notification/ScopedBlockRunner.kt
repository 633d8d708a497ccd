/*
 * Runs a suspending block directly with the receiver scope as its receiver, without switching
 * dispatcher, and returns its result.
 */
package com.obleno.core.notification

import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> CoroutineScope.ScopedBlockRunner(block: suspend CoroutineScope.() -> T) = block()
