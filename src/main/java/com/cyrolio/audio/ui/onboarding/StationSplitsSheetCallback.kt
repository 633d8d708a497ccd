package com.cyrolio.audio.ui.onboarding

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.Station

/**
 * Click handler of the station splits sheet. Actions 0 and 1 hide the sheet and run [callback]
 * once hiding has completed; any other action confirms the selected split, if there is one,
 * and resets the selection.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class StationSplitsSheetCallback(
    private val owner: Any,
    private val state: Any,
    private val callback: Function<Unit>,
    private val action: Int,
) : () -> Unit {

    /**
     * The casts depend on action. Actions 0 and 1 need a CoroutineScope owner and a SheetState.
     * Other actions need a StationSplitsViewModel owner and a MutableState. A wrong owner or state
     * type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (action) {
            0 -> {
                (owner as CoroutineScope).launch { (state as SheetState).hide() }
                    .invokeOnCompletion { if (!(state as SheetState).isVisible) (callback as () -> Unit)() }
            }
            1 -> {
                (owner as CoroutineScope).launch { (state as SheetState).hide() }
                    .invokeOnCompletion { if (!(state as SheetState).isVisible) (callback as () -> Unit)() }
            }
            else -> {
                // The selection is reset even when no split was selected.
                val value = (state as MutableState<Station.Split?>).value
                if (value != null) {
                    (callback as (Station.Split) -> Unit)(value)
                }
                (owner as StationSplitsViewModel).resetSelection()
            }
        }
    }
}
