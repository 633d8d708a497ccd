package com.cyrolio.audio.ui.debug

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.navigation.NavHostController
import com.cyrolio.audio.ui.main.MaxiPlayerFlagHolder
import com.cyrolio.audio.ui.mylibrary.shows.LibraryItem
import com.cyrolio.audio.ui.navigation.Reselected

/**
 * Single-argument callback bound to [target]. Depending on [fnKind] the argument is stored as the
 * state's value, written onto the held object, or passed on to the callback held in the state.
 */
class StateCallbackLambda(
    private val target: MutableState<Any?>,
    private val fnKind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // The argument is cast according to fnKind. A mismatched type throws ClassCastException.
        when (fnKind) {
            0 -> target.value = value as String
            1 -> target.value = value as Reselected
            2 -> target.value = value as NavHostController
            // The held object is changed in place and the state itself is not reassigned.
            3 -> (target.value as MaxiPlayerFlagHolder).flag = value as Boolean
            4 -> target.value = value as LibraryItem
            // Only the focus flag is stored, not the FocusState.
            5 -> target.value = (value as FocusState).isFocused
            // The argument is ignored and the stored callback is called with no value.
            6 -> (target.value as () -> Unit).invoke()
            else -> (target.value as (Any?) -> Unit).invoke(value)
        }
    }
}
