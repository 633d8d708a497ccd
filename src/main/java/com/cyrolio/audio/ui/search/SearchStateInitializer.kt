/*
 * Returns an initial value by index: a 0.dp state for 15, a false state for 18, otherwise Unit.
 */
package com.cyrolio.audio.ui.search

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp

class SearchStateInitializer(
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            15 -> mutableStateOf(0.dp)
            18 -> mutableStateOf(false)
            else -> Unit
        }
    }
}
