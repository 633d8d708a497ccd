/*
 * Bundles the io, default and main dispatchers so callers receive them together.
 */
package com.cyrolio.domain

import kotlinx.coroutines.CoroutineDispatcher

data class CoroutineDispatchers(
    val io: CoroutineDispatcher,
    val default: CoroutineDispatcher,
    val main: CoroutineDispatcher,
)
