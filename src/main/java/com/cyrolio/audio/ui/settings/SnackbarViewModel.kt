/*
 * Base ViewModel that shows one short-lived snackbar at a time. showSnackbar writes into a private
 * state flow. The public flow re-emits each new value, waits for its duration and then emits null,
 * and a newer value cancels any wait still pending.
 */
package com.cyrolio.audio.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrolio.design.component.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

abstract class SnackbarViewModel : ViewModel() {

    private val _snackbar = MutableStateFlow<Snackbar?>(null)

    // Shows the latest snackbar for its duration, then clears it again
    val snackbar: StateFlow<Snackbar?> = _snackbar.transformLatest {
        it?.let {
            emit(it)
            delay(it.duration)
        }
        // This also runs for a null input, so clearSnackbarMessages leads to an immediate null.
        emit(null)
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    fun clearSnackbarMessages() {
        _snackbar.value = null
    }

    fun showSnackbar(snackbar: Snackbar) {
        viewModelScope.launch {
            _snackbar.value = snackbar
        }
    }
}
