/*
 * Pairs each filter with a Boolean flag, next to the timed debug actions.
 */
package com.welredor.android.debug

import kotlin.Pair

internal data class DebugUiState(
    val filters: List<Pair<Filter, Boolean>>,
    val debugActions: List<Timed>
)
