package com.cyrolio.audio.ui.onboarding

import androidx.compose.runtime.MutableState
import app.model.Station

// kind 0 stores the given station, any other kind clears the state
class ValueSetterLambda(
    private val state: MutableState<Station?>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?){
        when (kind) {
            0 -> { state.value = p1 as Station; return }
            else -> { p1 as Boolean
                // The flag's value is ignored; a null or non-Boolean argument throws before the
                // state is cleared.
                state.value = null; return
            }
        }
    }
}
