/*
 * Returns state that takes newValue only once it has stayed unchanged for delayMs, through a
 * DebouncedEffect keyed on the value.
 */
package com.cyrolio.design.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

@Composable
fun <T> rememberDebouncedState(
    newValue: T,
    delayMs: Long = 300,
): State<T> {
    val valueState = remember { mutableStateOf(newValue) }
    val scope = rememberCoroutineScope()
    val externalEffect = remember(scope, delayMs, newValue) {
        DebouncedEffect(scope, delayMs, valueState, newValue)
    }
    // Each new key disposes the prior effect and its pending write, so a, b and c arriving within
    // 300 ms store only c.
    DisposableEffect(newValue, externalEffect)
    return valueState
}
