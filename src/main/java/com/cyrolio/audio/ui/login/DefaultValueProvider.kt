/*
 * Maps an integer index to a default value: most indices yield Unit, a few yield new Compose state
 * holders or player objects, and any index outside 0 to 28 falls back to a new false boolean
 * state.
 */
package com.cyrolio.audio.ui.login

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import com.cyrolio.audio.ui.main.MaxiPlayerFlagHolder
import com.cyrolio.audio.ui.main.noMiniPlayerPadding
import com.cyrolio.audio.ui.navigation.LocalBottomNavSelectionEvent
import com.cyrolio.design.component.ModalSheetState

/**
 * Supplies a no-op result or an initial state value, chosen by [index].
 */
class DefaultValueProvider(private val index: Int) : () -> Any? {
    /**
     * Each call builds its result anew, so two calls with the same index return separate holders;
     * for example, index 20 called twice gives two independent int states, both starting at 0.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> noMiniPlayerPadding()
            15 -> MaxiPlayerFlagHolder(false)
            16 -> mutableStateOf(ModalSheetState.HIDDEN)
            17 -> Unit
            18 -> Unit
            19 -> {
                // The reference is evaluated but its value is discarded, and this branch yields
                // null.
                LocalBottomNavSelectionEvent
                null
            }
            20 -> mutableIntStateOf(0)
            21 -> mutableIntStateOf(0)
            22 -> mutableStateOf(0.dp)
            23 -> Unit
            24 -> Unit
            25 -> Unit
            26 -> Unit
            27 -> mutableStateOf(false)
            28 -> mutableStateOf(false)
            else -> mutableStateOf(false)
        }
    }
}
